/*
 * Sends POST requests through the shared mailbox and reports every failure to the caller's
 * callback as an error code, a message and -1.
 */
package app.core;

import tw.com.norvato.lib.wallet.IllegalWalletStateException;

public class WalletRequestSender {
	private WalletClient walletHandler = null;

	private int requestFlags = 0;
	
	public WalletRequestSender(WalletClient handler) {
		this.walletHandler = handler;
		requestFlags = 0;
	}

	public void postRequest(Mailbox.MailRequestType type, String nonce, ResultCallback5 callback) {
		Mailbox mailbox = Logger4.getMailbox();
		// Both the handler and the mailbox must exist. Otherwise NOT_CONNECTED is reported with an
		// empty message and no request is sent.
		if(walletHandler == null || mailbox == null) {
			callback.onError(ErrorCode.NOT_CONNECTED, "", -1);
		}
		else {
			try {
				mailbox.sendRequest(type, Mailbox.HttpMethod.post, nonce, callback);
			} catch (IllegalWalletStateException e) {
				e.printStackTrace();
				callback.onError(ErrorCode.ILLEGAL_STATE, e.toString() + "", -1);
			} catch (Exception e) {
				e.printStackTrace();
				callback.onError(ErrorCode.UNKNOWN, e.toString() + "", -1);
			}
		}
	}

	public void postRequestWithoutTag (Mailbox.MailRequestType type, ResultCallback5 callback) {
		// An empty string is passed as the nonce.
		postRequest(type, "", callback);
	}
}

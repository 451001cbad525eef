package app.core;

import java.util.Locale;

import lombok.SneakyThrows;
import tw.com.norvato.lib.wallet.presenter.ScriptErrorException;

/**
 * Session to interact with SE for single task
 */
public final class SecureElementSession3 extends AbstractTask {

	private final SessionHandle loader;
	final String aid;

	/**
	 * The channel loader is enabled at construction, before any AID selection.
	 */
	SecureElementSession3(WalletBundle bundle, byte[] aid) {
		this.loader = new SessionHandle(bundle);
		this.aid = ByteUtils.toHex(aid);

		this.loader.setAidCheckEnabled(true);
	}

	/**
	 * Selects the AID; throws if it cannot be selected.
	 *
	 * @return true when the AID was selected
	 */
	@Override
	@SneakyThrows
	public boolean isDone() {
		// Selection happens on every call, not once; failure logs the select response and throws
		// rather than returning false.
		if (!loader.openChannelWithAID(aid)) {
			ErrorLogger2.logFailure(String.format(Locale.ENGLISH, "Cannot select AID:%s in dataLoader, response:%s", aid, loader.getSelectResponse()));
			// Thrown undeclared via SneakyThrows, so callers of isDone see a checked exception
			// they did not declare.
			throw new ScriptErrorException("");
		}
		return true;
	}

	@Override
	public void run() {
		// run closes the service instead of doing work, so it ends the session.
		loader.closeService();
	}

	/**
	 * Send a command and return the response
	 *
	 * @param cmd String
	 */
	public String exchange(String cmd) {
		return loader.exchange(cmd);
	}

	public boolean queryCRSWithAID(String aid) {
		return loader.queryCRSWithAID(aid);
	}

	public String queryMifareId() {
		return loader.queryMifareId();
	}

	public boolean isActivatedM4M() {
		return loader.isActivatedM4M();
	}
}

/*
 * Handles one wallet message when run. It checks the JSON, finds the store for the message's
 * paymentAppInstanceId, and picks its context: the current MdesCore session's token if the ids
 * match, else a card manager built from that store. It then checks the store's owner id against
 * expectedValue, turns the payload into a string, and calls the WalletContext operation chosen by
 * messageType. It reads the shared static MdesCore.instance and WalletContext.state without
 * locking. Caught exceptions go through invokeExceptionMethod, which may rethrow them unchecked.
 */
package tw.com.norvato.lib.token.wallet.mdes.v2;

import android.util.Log;

import core.KeyCodec;
import tw.com.norvato.lib.token.utils.device.ErrorReporter;
import tw.com.norvato.lib.token.utils.HexCodec;
import tw.com.norvato.lib.token.utils.ReportUtils;
import tw.com.norvato.lib.token.utils.TextUtils2;
import tw.com.norvato.lib.token.wallet.VISARootException;
import tw.com.norvato.lib.token.wallet.mdes.v2.storage.BaseStore;
import tw.com.norvato.lib.token.wallet.mdes.v2.cipher.oaep.EncryptedPayload;
import tw.com.norvato.lib.token.wallet.mdes.v2.cipher.oaep.MessagePayload;
import tw.com.norvato.lib.token.wallet.mdes.v2.WalletContext.SessionState;
import tw.com.norvato.lib.token.wallet.mdes.v2.crypto.MdesTokenService.DecryptionException;

final class WalletTokenTask implements Runnable {
	/**
	 * Compared with store.getOwnerId() and must be non-null; a mismatch ends run quietly.
	 */
	final String expectedValue;
	final String json;

	WalletTokenTask(final String json, final String expectedValue) {
		this.json = json;
		this.expectedValue = expectedValue;
	}

	@Override
	public void run() {

		// Used as the tag of every ReportUtils.reportEvent call in this method.
		final String reportTag = decodeString('\u39a4', 161, 3).intern();

		decodeString('\0', 0, 7).intern();

		// A null or empty json ends the run before any parsing.
		if (TextUtils2.isEmpty(json)) {
			decodeString('\0', 7, 16).intern();
			return;
		}

		final MessagePayload msg = MessagePayload.fromJson(json);
		if (msg == null) {
			decodeString('\0', 23, 30).intern();
			return;
		}

		// A message whose instance id has no store is dropped.
		final BaseStore store = BaseStore.find(msg.paymentAppInstanceId);
		if (store == null) {
			decodeString('\0', 53, 35).intern();
			return;
		}

		SerialCardManager cardManager = null;
		TokenHandler handler = null;
		boolean isDigitalizedCard;

		// the message belongs to the token of the current core session
		if (MdesCore.instance != null && MdesCore.instance.session.getTokenId().equals(msg.paymentAppInstanceId)) {
			isDigitalizedCard = true;

			// Otherwise handler stays null, and the record operations receive null.
			if (WalletContext.state == SessionState.ACTIVE) {
				handler = WalletContext.findHandler(MdesCore.instance);
			}
		} else {
			decodeString('\0', 88, 27).intern();
			isDigitalizedCard = false;

			//setup SerialCardManager
			try {
				// Both catch blocks end the run even if invokeExceptionMethod returns normally.
				cardManager = WalletContext.findManager(store);
			} catch (final DecryptionException exception) {
				invokeExceptionMethod(DecryptionException.class, exception);
				return;
			} catch (final Exception exception) {
				invokeExceptionMethod(Exception.class, exception);
				return;
			}

			if (WalletContext.state == SessionState.ACTIVE) {
				try {
					// A new handler is built only while the session is ACTIVE; its failure ends
					// the run.
					handler = new TokenHandler();
				} catch (final VISARootException exception) {
					invokeExceptionMethod(VISARootException.class, exception);
					return;
				}
			}
		}

		decodeString('\ufa29', 115, 22).intern();

		if (!expectedValue.equals(store.getOwnerId())) {
			decodeString('\u2e16', 137, 23).intern();
			return;
		}

		// This branch reads the payload as hex and converts the bytes with the platform default
		// charset.
		if (decodeString('\u6a09', 160, 1).intern().equals(msg.messageType)) {
			final String dec;

			try {
				dec = new String(HexCodec.decodeBytes(msg.payload));
			} catch (final Exception exception) {
				invokeExceptionMethod(Exception.class, exception);
				// Reached only when invokeExceptionMethod returned without throwing.
				ReportUtils.reportEvent(reportTag, decodeString('\u3805', 164, 16).intern() + Log.getStackTraceString(exception));
				return;
			}
			WalletContext.processPayload(dec, cardManager, isDigitalizedCard);
		} else {
			final byte b_encrypt[];
			final String dec;
			// A payload that does not parse is reported and dropped.
			final EncryptedPayload ep = EncryptedPayload.parse(msg.payload);
			if (ep == null) {
				ErrorReporter.report(decodeString('\u9848', 180, 18).intern());
				return;
			}

			try {
				// The store's public key is encoded by KeyCodec before use. The resulting bytes
				// become dec in the default charset.
				b_encrypt = ep.encrypt(KeyCodec.encode(store.getPublicKey()));
			} catch (final Exception exception) {
				invokeExceptionMethod(Exception.class, exception);
				ReportUtils.reportEvent(reportTag, Log.getStackTraceString(exception));
				ErrorReporter.report(decodeString('\0', 198, 27).intern());
				return;
			}
			dec = new String(b_encrypt);

			decodeString('\u51fa', 225, 15).intern();

			// Only the first matching message type runs. An unmatched type ends the run with no
			// effect.
			if (decodeString('\0', 240, 1).intern().equals(msg.messageType)) {
				try {
					WalletContext.updateRecord(cardManager, isDigitalizedCard, store, msg.paymentAppInstanceId, dec);
				} catch (final VISARootException exception) {
					invokeExceptionMethod(VISARootException.class, exception);
					ReportUtils.reportEvent(reportTag, Log.getStackTraceString(exception));
				}
			} else if (decodeString('\u7ee2', 241, 2).intern().equals(msg.messageType)) {
				try {
					WalletContext.addRecord(handler, isDigitalizedCard, msg.paymentAppInstanceId, dec);
				} catch (final VISARootException exception) {
					invokeExceptionMethod(VISARootException.class, exception);
					ReportUtils.reportEvent(reportTag, Log.getStackTraceString(exception));
					return;
				}
			} else if (decodeString('\u2856', 243, 2).intern().equals(msg.messageType)) {
				try {
					WalletContext.removeRecord(handler, isDigitalizedCard, msg.paymentAppInstanceId, dec);
				} catch (final VISARootException exception) {
					invokeExceptionMethod(VISARootException.class, exception);
					ReportUtils.reportEvent(reportTag, Log.getStackTraceString(exception));
				}
			} else if (decodeString('\0', 245, 2).intern().equals(msg.messageType)) {
				// The last four operations are not wrapped in try, so their exceptions leave run.
				WalletContext.clearRecord(isDigitalizedCard, msg.paymentAppInstanceId, dec);
			} else if (decodeString('\uaa2f', 247, 1).intern().equals(msg.messageType)) {
				WalletContext.syncRecord(isDigitalizedCard, store, msg.paymentAppInstanceId, dec);
			} else if (decodeString('\0', 248, 2).intern().equals(msg.messageType)) {
				WalletContext.replaceRecord(isDigitalizedCard, store, msg.paymentAppInstanceId, dec);
			} else if (decodeString('\u52a0', 250, 4).intern().equals(msg.messageType)) {
				WalletContext.refreshRecord(isDigitalizedCard, msg.paymentAppInstanceId, dec);
			}
		}
	}

	// Looks up a no-argument method by its encoded name on the given exception type and invokes it
	private static void invokeExceptionMethod(final Class<?> type, final Throwable error) {
		try {
			// A null parameter list means a no-argument method, invoked on error. A failure's
			// cause is rethrown if present, else the failure itself, so an
			// InvocationTargetException is unwrapped.
			type.getMethod(decodeText((byte) -1, (byte) 0, (short) 0), (Class<?>[]) null).invoke(error, (Object[]) null);
		} catch (final Throwable thrown) {
			final Throwable cause = thrown.getCause();
			if (cause != null) {
				throw WalletTokenTask.<RuntimeException>sneakyThrow(cause);
			}
			throw WalletTokenTask.<RuntimeException>sneakyThrow(thrown);
		}
	}

	/**
	 * Each char is the table entry at offset+i, XORed with i*decodeSeed truncated to 16 bits and
	 * with key. At i=0 the seed term drops out, leaving entry^key.
	 */
	private static String decodeString(char key, int offset, int length) {
		char[] chars = new char[length];
		for (int i = 0; i < length; ) {
			chars[i] = (char) (decodeChars[offset + i] ^ i * decodeSeed ^ key);
			++i;
		}
		return new String(chars);
	}

	@SuppressWarnings("deprecation")
	private static String decodeText(byte start, byte lengthStep, short base) {
		// With lengthStep 0 the output is 15 bytes. With start -1, index becomes 4 before the
		// first write. The first byte is base*2+112, and each later byte adds the table entry at
		// the next index.
		int length = 15 - lengthStep * 3;
		int count = 0;
		int index = start + 4;
		byte[] b_in = decodeBytes;
		int value = base * 2 + 112;
		byte[] out = new byte[length];
		if (b_in == null) {
			value += length;
		}
		while (true) {
			index++;
			out[count++] = (byte) value;
			if (count == length) {
				// This deprecated constructor puts each byte in the low half of a char with a zero
				// high byte.
				return new String(out, 0);
			}
			value += b_in[index];
		}
	}

	/**
	 * Must run before decodeString is used; the static initializer calls it first.
	 */
	static void initDecodeTables() {
		decodeChars = new char[]{};
		decodeSeed = 7104031838132348398L;
	}

	private static long decodeSeed;
	private static char[] decodeChars;
	private static final byte[] decodeBytes;

	static {
		initDecodeTables();
		decodeBytes = new byte[]{};
	}

	/**
	 * The cast to the type parameter is erased, so any Throwable is thrown without a
	 * checked-exception declaration. The RuntimeException return type lets callers write throw.
	 */
	private static <throwable extends Throwable> RuntimeException sneakyThrow(Throwable t) throws throwable {
		throw (throwable) t;
	}

}

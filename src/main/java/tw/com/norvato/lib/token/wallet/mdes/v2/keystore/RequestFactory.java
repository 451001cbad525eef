/*
 * Builds the keystore's crypto components by overriding the two ComponentFactory creation methods.
 * createSession passes a file name to newMessage, which builds a SessionKeyCipher, and
 * createRegistry passes it to newDocument, which builds a SecretKeyStore. Every method also
 * rewrites the two static counters, which all instances share, so each call changes the values the
 * next call starts from.
 */
package tw.com.norvato.lib.token.wallet.mdes.v2.keystore;

import tw.com.norvato.lib.token.wallet.mdes.v2.crypto.ComponentFactory;
import tw.com.norvato.lib.token.wallet.mdes.v2.crypto.SecureChannel;
import tw.com.norvato.lib.token.wallet.mdes.v2.crypto.SecureSession;

public final class RequestFactory extends ComponentFactory {
	/**
	 * Every write stores a small sum modulo 128, so both counters stay within 0 to 127.
	 */
	private static int counterA = 0;
	private static int counterB = 1;

	@Override
	public SecureSession createSession(String fileName) {
		int tmpA = counterB + 107; counterA = tmpA % 128;
		// Both cases call newMessage, so parity only moves the counters; from the start state,
		// counterB 1 gives tmpA 108, counterA 108 and case 'W'.
		switch (tmpA % 2 != 0 ? ')' : 'W') {
		default:
			return newMessage(fileName);
		case 'W':
			return newMessage(fileName);
		}
	}

	@Override
	public SecureChannel createRegistry(String fileName) {
		int tmpA = counterB + 87; counterA = tmpA % 128; if (tmpA % 2 == 0) { ; }
		// The store is built before the second counter update, so that update cannot change the
		// result.
		SecretKeyStore result = newDocument(fileName);
		int tmpB = counterA + 85; counterB = tmpB % 128; if (tmpB % 2 != 0) { ; }
		return result;
	}

	protected SessionKeyCipher newMessage(String fileName) {
		SessionKeyCipher result = new SessionKeyCipher(fileName);
		int tmpA = counterB + 49; counterA = tmpA % 128;
		switch (tmpA % 2 != 0 ? 0 : 1) {
		case 1:
			return result;
		default:
			// dereferences null and throws NullPointerException
			((RequestFactory) null).hashCode();
			return result;
		}
	}

	protected SecretKeyStore newDocument(String fileName) {
		SecretKeyStore result = new SecretKeyStore(fileName);
		int tmpA = counterA + 103; counterB = tmpA % 128;
		switch (tmpA % 2 == 0 ? 'C' : 5) {
		case 'C':
			// dereferences null and throws NullPointerException
			((RequestFactory) null).hashCode();
			return result;
		default:
			return result;
		}
	}
}

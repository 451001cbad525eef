/*
 * Holds one session's values as public fields that start as empty strings or zero, with a copy
 * constructor, a token check and a labeled text form. The token check, the text form and
 * decodeString all step two static counters, lastState and currentState. These counters are shared
 * by every instance, so the parity tests in each method depend on the order of all earlier calls.
 * Each label in the text form comes from decodeString, which builds characters from the static
 * lookupTable.
 */
package app.core;

import android.text.TextUtils;

public class SessionInfo2 {

	public int		statusCode, retryCount;
	public String	sessionId, userName, region, locale, platform;
	public String	deviceId;
	public String	clientVersion;
	public String	authToken;
	public String	token;

	/**
	 * Starts every string as empty rather than null, so a fresh instance prints blanks rather than
	 * null in toString.
	 */
	public SessionInfo2() {
		statusCode = 0;
		retryCount = 0;
		sessionId = "";
		userName = deviceId = authToken = "";
		region = locale = clientVersion = platform = token = "";
	}

	// Copies every field except the token, which stays empty.
	public SessionInfo2(SessionInfo2 sessionInfo2) {
		statusCode = 0;
		retryCount = 0;
		sessionId = userName = deviceId = authToken = "";
		region = locale = clientVersion = platform = token = "";
		statusCode = sessionInfo2.statusCode;
		retryCount = sessionInfo2.retryCount;
		sessionId = sessionInfo2.sessionId;
		userName = sessionInfo2.userName;
		deviceId = sessionInfo2.deviceId;
		authToken = sessionInfo2.authToken;
		region = sessionInfo2.region;
		locale = sessionInfo2.locale;
		clientVersion = sessionInfo2.clientVersion;
		platform = sessionInfo2.platform;
	}

	/**
	 * Returns true when token is neither null nor empty, as TextUtils.isEmpty decides, and
	 * advances the shared counters along the way.
	 */
	public boolean hasToken() {
		boolean flag;
		int i = lastState;
		// The sum (i & 0x1d) + (i | 0x1d) equals i + 29; from lastState 0 it gives 29, stored as
		// currentState, and 29 is odd, so the first branch runs.
		int j = (i & 0x1d) + (i | 0x1d);
		currentState = j % 128;
		if (j % 2 != 0) {
			flag = !TextUtils.isEmpty(token);
		} else {
			boolean empty = TextUtils.isEmpty(token);
			// always throws a NullPointerException
			int length = ((Object[]) null).length;
			flag = !empty;
		}
		if (flag) {
			int i1 = currentState;
			// (a ^ b) + ((a & b) << 1) also equals a + b, so from currentState 29 this stores 58
			// in lastState; the false path below adds 63 instead, giving 92.
			int j1 = (i1 ^ 0x1d) + ((i1 & 0x1d) << 1);
			lastState = j1 % 128;
			int k1 = j1 % 2;
			return flag;
		}
		int i1 = currentState + 64 - 1;
		lastState = i1 % 128;
		return flag;
	}

	@Override
	public String toString() {
		int xor = 2;
		int oxr = xor % 2;
		// Each label comes from decodeString using its own length and offset into lookupTable, and
		// is followed by the matching field; a two-character piece ends the text after platform.
		StringBuffer buffer = (new StringBuffer())
				.append(decodeString(18, '\0', 0).intern())
				.append((new StringBuilder()).append(
						decodeString(9, '\u24CA', 18).intern()).append(token)
						.toString())
				.append((new StringBuilder()).append(
						decodeString(10, '\u7FB8', 27).intern()).append(
						statusCode).toString())
				.append((new StringBuilder()).append(
						decodeString(11, '\uEBCC', 37).intern()).append(
						retryCount).toString())
				.append((new StringBuilder()).append(
						decodeString(9, '\0', 48).intern()).append(sessionId)
						.toString())
				.append((new StringBuilder())
						.append(decodeString(12, '\0', 57).intern())
						.append(userName).toString())
				.append((new StringBuilder()).append(
						(new StringBuilder()).append(
								decodeString(13, '\0', 69).intern()).append(
								deviceId).toString()).toString())
				.append((new StringBuilder()).append(
						decodeString(16, '\u0E6B', 82).intern()).append(
						authToken).toString())
				.append((new StringBuilder()).append(
						decodeString(17, '\0', 98).intern()).append(region)
						.toString())
				.append((new StringBuilder()).append(
						decodeString(16, '\u9D2E', 115).intern()).append(locale)
						.toString())
				.append((new StringBuilder()).append(
						decodeString(13, '\0', 131).intern())
						.append(clientVersion).toString());
		int i2 = lastState;
		// Adds 111 to lastState and keeps the result below 128 as currentState.
		int k2 = (i2 ^ 0x6f) + ((i2 & 0x6f) << 1);
		currentState = k2 % 128;
		String s = buffer.append(
						(new StringBuilder()).append(
								decodeString(15, '\0', 144).intern()).append(
								platform).toString()).append(
						decodeString(2, '\u7D8F', 159).intern()).toString();
		// Only an odd j2 enters the branch below.
		int j2 = currentState + 91;
		lastState = j2 % 128;
		if (j2 % 2 != 0) {
			// always throws an ArithmeticException
			int zero = 71 / 0;
		}
		return s;
	}

	/**
	 * Both counters last for the whole process and are read and written by every instance and by
	 * decodeString.
	 */
	private static int					lastState				= 0;
	private static int					currentState			= 1;
	private static long					xorKey					= -8829728253057004083L;
	private static char					lookupTable[]			= {};

	// Decodes length characters of the lookup table starting at offset.
	@SuppressWarnings("unused")
	private static String decodeString(int length, char key, int offset) {
		int i1 = 2;
		int j1 = i1 % 2;
		char ac[] = null;
		int i = -1;
		int l1;
		int value;
		// The parity of currentState + 11 picks the first index: 0 when even, 1 when odd, in which
		// case ac[0] stays the null character.
		value = currentState + 11;
		lastState = value % 128;
		l1 = value % 2;
		switch (l1 == 0 ? 0 : 1) {
		case 0:

			ac = new char[length];
			i = 0;
			break;

		case 1:

			ac = new char[length];
			i = 1;
			break;
		}
		i1 = 2;
		for (j1 = i1 % 2; i < length; j1 = 2 % 2) {
			// The parity of currentState + 109 picks the step. An odd value multiplies key by the
			// entry at offset >>> i and jumps the index by 33. An even value XORs the entry at
			// offset + i with i * xorKey and key, then moves to the next index.
			int j = currentState + 109;
			lastState = j % 128;
			if (j % 2 != 0) {
				ac[i] = (char) (int) (key * ((long) lookupTable[offset >>> i] ^ (long) i
						* xorKey));
				i += 33;
			} else {
				ac[i] = (char) (int) ((long) lookupTable[offset + i]
						^ (long) i * xorKey ^ (long) key);
				i++;
			}
			int k = lastState;
			int node1 = k + 109;
			// Adds 109 to lastState, which sets the parity that the next round's check reads.
			currentState = node1 % 128;
			int node2 = node1 % 2;

		}
		return new String(ac);

	}
}

/*
 * Verifies an RSA signature over a message by getting a Signature engine through reflection and
 * passing it, with the key, message and signature stream, to SignatureVerifier. The static
 * initializer must run initChars, initFlags and initBytes before anything else, because every name
 * used later is built from the tables they install. These names include the algorithm, the class
 * and method looked up reflectively, and the method invoked on a caught exception. The state
 * counters are shared by most methods: each step advances one of them modulo 128 and uses its
 * parity to choose a branch. Exceptions from decoding, lookup or verification go to a reflectively
 * invoked no-argument method of that exception, after which verify returns false.
 */
package tw.com.norvato.lib.token.utils.signature;

import java.io.InputStream;
import java.security.KeyFactory;
import java.security.Signature;
import java.security.interfaces.RSAPublicKey;

public final class RsaVerifier {
	/**
	 * Assigned exactly once, at the end of the static initializer; it stays null when decoding or
	 * the reflective lookup fails and the failure handler returns normally.
	 */
	private static final KeyFactory keyFactory;

	/**
	 * Table read by decodeTable; each output char is an entry of this array minus tableShift.
	 */
	private static char[] charTable;

	private static boolean indexReverse;

	private static boolean tableRef;

	private static boolean numOffset;

	private static char[] charTable2;

	private static boolean strReverse;

	/**
	 * Read by decodeBytes and indexed directly by the static initializer and verify to derive
	 * seeds and sizes for decodeBytes; initBytes installs it before first use.
	 */
	private static byte[] asciiTable = null;

	private static int tableShift;

	// Counters that steer the choice between branches
	private static int stateA;

	private static int stateB;

	private static int stateC;

	private static int stateD;

	private static int charShift;

	/**
	 * Set by initBytes to 57 or 32; ORed with 0x1a to give the start index for the decoded method
	 * name.
	 */
	private static int asciiShift;

	static {
		// The three init calls must come first, since decodeChars, decodeTable and decodeBytes
		// read the tables and flags they set.
		try {
			stateA = 0;
			stateB = 1;

			initChars();

			stateC = 0;
			stateD = 1;
			initFlags();

			initBytes();

			KeyFactory factory = null;
			Exception failure = null;
			String algorithm = null;

			try {
				// The decodeTable result supplies the bytes that decodeChars maps through
				// charTable2 to form the algorithm name passed to the factory method below.
				algorithm = decodeChars(null, null, 127,
					decodeTable(127, new byte[] {}, null, null).intern()).intern();
			} catch (Exception e) {
				failure = e;
			}

			if (failure == null) {
				int n = stateB + 45;
				stateA = n % 128;
				if (n % 2 == 0) {
					int m = stateD + 103;
					stateC = m % 128;
				} else {
					int m = stateD / 91;
					stateC = m - 26290;
				}

				// Looks up the factory by reflection
				try {
					// Class.forName loads a class whose name is decoded from asciiTable, and
					// getMethod finds a public method on it taking one String; invoking it with a
					// null receiver means it is static, and the result is cast to KeyFactory.
					byte first = asciiTable[60];
					factory = (KeyFactory) Class.forName(
						decodeBytes(first, (byte) (first | 0x21), (byte) (asciiTable[15] - 1)))
						.getMethod(
							decodeBytes((byte) (asciiTable[60] + 1), (byte) (asciiShift | 0x1a), asciiTable[26]),
							String.class)
						.invoke(null, algorithm);

					int m = stateA + 115;
					stateB = m % 128;
				} catch (Throwable thrown) {
					// Method.invoke wraps an exception from the target in
					// InvocationTargetException, so getCause recovers it; rethrowing inside the
					// try lets the Exception handler record it, while an Error reaches the outer
					// handler.
					Throwable cause = thrown.getCause();

					if (cause != null) {
						int m = stateB + 3;
						stateA = m % 128;
						int k = stateA + 67;
						stateB = k % 128;
						try {
							if (k % 2 == 0) {
								// always throws ArithmeticException
								int quotient = 33 / 0;
							}
							throw cause;
						} catch (Exception e) {
							failure = e;
						}
					} else {
						int m = stateA + 45;
						stateB = m % 128;
						try {
							throw thrown;
						} catch (Exception e) {
							failure = e;
						}
					}
				}
			}

			// A recorded failure is passed to a no-argument public method of Exception, found by a
			// decoded name; an exception from that call is unwrapped and rethrown.
			if (failure != null) {
				try {
					Exception.class.getMethod(
						decodeBytes(asciiTable[26], asciiTable[24], (byte) -asciiTable[37]),
						(Class<?>[]) null).invoke(failure, (Object[]) null);
				} catch (Throwable thrown) {
					Throwable cause = thrown.getCause();

					if (cause != null) {
						throw cause;
					}
					throw thrown;
				}
				int n = stateC + 73;
				stateD = n % 128;
			}

			// Assigned outside the inner try blocks so the final field gets one assignment;
			// factory is still null on the failure path.
			keyFactory = factory;
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	private RsaVerifier() {
		
	}

	/**
	 * @param rsaPublicKey The RSA public key
	 * @return whether the signature is verified; false when verification fails with an exception
	 */
	public static boolean verify(
		RSAPublicKey rsaPublicKey,
		final byte[] message, final InputStream signatureBytes) {
		try {
			int n = stateA + 39;
			stateB = n % 128;
			int m = stateC + 57;
			stateD = m % 128;
			// Counter parity picks the offset for decodeChars, 21 when even and 127 when odd,
			// which changes which charTable2 entries form the algorithm name.
			boolean shortOffset = m % 2 == 0;
			if (shortOffset) {
				int k = stateB + 47;
				stateA = k % 128;
			}

			Exception failure = null;
			String algorithm = null;

			try {
				algorithm = decodeChars(null, null, shortOffset ? 21 : 127,
					decodeTable(127, new byte[] {}, null, null).intern()).intern();
			} catch (Exception e) {
				failure = e;
			}

			Signature signature = null;

			if (failure == null) {
				int k = stateD + 117;
				stateC = k % 128;

				// Looks up the signature by reflection
				try {
					// Uses the same seed as the static initializer but one less as the size, so a
					// different class name is decoded; the method name uses identical arguments,
					// and the result is cast to Signature.
					byte first = asciiTable[60];
					byte second = (byte) (asciiTable[15] - 1);
					signature = (Signature) Class.forName(
						decodeBytes(first, second, (byte) (second - 1)))
						.getMethod(
							decodeBytes((byte) (asciiTable[60] + 1), (byte) (asciiShift | 0x1a), asciiTable[26]),
							String.class)
						.invoke(null, algorithm);
				} catch (Throwable thrown) {
					try {
						Throwable cause = thrown.getCause();

						if (cause != null) {
							throw cause;
						}

						int j = stateA + 55;
						stateB = j % 128;
						if (j % 2 == 0) {
							// deliberately throws NullPointerException
							((Object) null).hashCode();
						}
						throw thrown;
					} catch (Exception e) {
						failure = e;
					}
				}
			}

			if (failure == null) {
				try {
					// Any Exception from SignatureVerifier falls through to the same handling as a
					// failed lookup.
					return SignatureVerifier.verifySignature(
						signature, rsaPublicKey, message, signatureBytes);
				} catch (Exception e) {
					failure = e;
				}
			}

			try {
				Exception.class.getMethod(
					decodeBytes(asciiTable[26], asciiTable[24], (byte) -asciiTable[37]),
					(Class<?>[]) null).invoke(failure, (Object[]) null);
				// Reached only when the failure handler returns normally, so a recorded exception
				// yields false rather than propagating.
				return false;
			} catch (Throwable thrown) {
				Throwable cause = thrown.getCause();

				if (cause != null) {
					throw cause;
				}

				int j = stateB + 43;
				stateA = j % 128;
				if (j % 2 != 0) {
					// always throws ArithmeticException
					int quotient = 57 / 0;
				}
				throw thrown;
			}
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	// Decodes a string from table indexes given as characters, ints or the bytes of asciiStr
	private static String decodeChars(String indexStr, int[] indexes, int tableOffset, String asciiStr) {
		// With numOffset set by initFlags, a call returns from the first decoding loop below; the
		// steps before it only advance counters and convert inputs to arrays.
		try {
			int n = stateB + 51;
			stateA = n % 128;
			boolean tracked;
			if (n % 2 == 0) {
				int m = stateD + 89;
				stateC = m % 128;
				tracked = m % 2 != 0;
			} else {
				int m = stateD >>> 79;
				stateC = m / 982;
				tracked = m * 3 != 0;
			}

			if (tracked) {
				int m = stateB + 99;
				stateA = m % 128;
				if (asciiStr != null) {
					int k = stateB + 103;
					stateA = k % 128;
				} else {
					int k = stateA + 19;
					stateB = k % 128;
				}
			} else if (asciiStr != null) {
				int k = stateA + 39;
				stateB = k % 128;
			}

			byte[] ascii = null;

			if (asciiStr != null) {
				int m = stateC + 39;
				stateD = m % 128;
				if (m % 2 == 0) {
					int k = stateB + 9;
					stateA = k % 128;
				}
				// The bytes come from a charset whose name decodeTable yields, and each byte
				// becomes an index into charTable2.
				ascii = asciiStr.getBytes(decodeTable(127, new byte[] {}, null, null).intern());
			}

			char[] chars = null;

			if (indexStr != null) {
				int m = stateD + 73;
				stateC = m % 128;
				chars = indexStr.toCharArray();
				if (m % 2 != 0) {
					// deliberately throws NullPointerException
					((Object) null).hashCode();
				}
			}

			char[] table = charTable2;
			int offset = charShift;

			if (numOffset) {
				int length = ascii.length;
				char[] result = new char[length];

				for (int i = 0; i < length; i++) {
					// Bytes are read from the end, so output is reversed; with tableOffset 127 and
					// charShift 86, a byte of 3 reads table[130] and emits that char minus 86.
					result[i] = (char) (table[ascii[length - 1 - i] + tableOffset] - offset);
				}

				String res = new String(result);

				int m = stateD + 79;
				stateC = m % 128;

				return res;
			}

			int next = stateB + 111;
			stateA = next % 128;
			if (next % 2 != 0) {
				// deliberately throws NullPointerException
				((Object) null).hashCode();
			}

			if (strReverse) {
				int length = chars.length;
				char[] result = new char[length];

				for (int i = 0; i < length; i++) {
					result[i] = (char) (table[chars[length - 1 - i] - tableOffset] - offset);
				}

				return new String(result);
			}

			int last = stateA + 55;
			stateB = last % 128;

			int count = indexes.length;
			char[] decoded = new char[count];

			for (int i = 0; i < count; i++) {
				decoded[i] = (char) (table[indexes[count - 1 - i] - tableOffset] - offset);
			}

			return new String(decoded);
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	// Decodes a string from indexes into charTable
	private static String decodeTable(int shift, byte[] indexBytes, char[] indexChars, int[] indexes) {
		char[] table = charTable;
		int offset = tableShift;

		// initChars sets indexReverse, so calls take this branch: indexBytes are read back to
		// front, raised by shift, and each looked-up char is lowered by tableShift.
		if (indexReverse) {
			int length = indexBytes.length;
			char[] result = new char[length];

			for (int i = 0; i < length; i++) {
				int n = stateA + 121;
				stateB = n % 128;
				result[i] = (char) (table[indexBytes[length - 1 - i] + shift] - offset);
			}

			return new String(result);
		}

		if (!tableRef) {
			int length = indexes.length;
			char[] result = new char[length];
			int i = 0;

			while (i < length) {
				int n = stateB + 39;
				stateA = n % 128;
				if (n % 2 == 0) {
					result[i] = (char) (table[indexes[length - 1 - i] - shift] - offset);
					i++;
				} else {
					result[i] = (char) (table[indexes[(length >>> 1) - i] << shift] + offset);
					i += 43;
				}
			}

			return new String(result);
		}

		int next = stateB + 93;
		stateA = next % 128;

		int count = indexChars.length;
		char[] decoded = new char[count];

		for (int i = 0; i < count; i++) {
			decoded[i] = (char) (decoded.length > 0 ? table[indexChars[count - 1 - i] - shift] - offset : 0);
		}

		return new String(decoded);
	}

	// Decodes a string by walking asciiTable
	@SuppressWarnings("deprecation")
	private static String decodeBytes(byte seed, int start, short size) {
		// Parity of this step chooses the start value and output length: odd gives 112 - 3*seed
		// and size + 11, even gives 48 % (2 / seed) and size + 40.
		int n = stateC + 109;
		stateD = n % 128;

		int pos = 0;
		int value;
		// index is incremented before each read, so the first table byte used is table[start + 5],
		// and one table byte is consumed per output byte after the first.
		int index = start + 4;
		int length;
		byte[] table = asciiTable;
		byte[] out;

		if (n % 2 != 0) {
			value = 112 - seed * 3;
			length = size + 11;
			out = new byte[length];
			if (table == null) {
				int m = stateA + 65;
				stateB = m % 128;
			}
		} else {
			value = 48 % (2 / seed);
			length = size + 40;
			out = new byte[length];
			if (table == null) {
				int m = stateB + 89;
				stateA = m % 128;
				int k = stateA + 71;
				stateB = k % 128;
			}
		}

		if (table == null) {
			int m = stateC + 9;
			stateD = m % 128;
			value = length + -index - 3;
			int k = stateD + 101;
			stateC = k % 128;
		}

		while (true) {
			index++;
			out[pos++] = (byte) value;

			if (pos == length) {
				// The String(byte[], int) constructor uses each byte as the low eight bits of a
				// char with high byte zero, so no charset is involved.
				return new String(out, 0);
			}

			byte next = table[index];
			int m = stateB + 31;
			stateA = m % 128;
			// Each new value is the previous one minus the table byte minus 3, truncated when
			// stored; a value of 106 followed by a table byte of 5 gives 98.
			value = value + -next - 3;
			int k = stateD + 101;
			stateC = k % 128;
		}
	}

	/**
	 * Sets the table, flags and shift decodeTable reads, touching no counters.
	 */
	static void initChars() {
		charTable = new char[] {};
		tableRef = true;
		indexReverse = true;
		tableShift = 94;
	}

	/**
	 * strReverse is set too, but numOffset is tested first, so decodeChars uses its byte branch.
	 */
	static void initFlags() {
		int n = stateA + 61;
		stateB = n % 128;

		strReverse = true;
		charShift = 86;
		numOffset = true;
		charTable2 = new char[] {};

		int m = stateB + 75;
		stateA = m % 128;
	}

	/**
	 * Installs asciiTable and picks asciiShift from the parity of the counter steps, which moves
	 * the start index of the decoded method names.
	 */
	private static void initBytes() {
		int n = stateB + 97;
		stateA = n % 128;
		int m = stateA + 111;
		stateB = m % 128;

		boolean alternate;
		if (m % 2 != 0) {
			int k = stateC + 15;
			stateD = k % 128;
			alternate = k % 2 == 0;
		} else {
			int k = stateC << 60;
			stateD = k / 6282;
			alternate = k - 5 == 0;
		}

		if (alternate) {
			asciiTable = new byte[] {};
			asciiShift = 57;
		} else {
			asciiTable = new byte[] {};
			asciiShift = 32;
		}

		int last = stateB + 59;
		stateA = last % 128;
	}

	// Rethrows any throwable without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The cast to T is erased at run time, so any Throwable is thrown unchanged; the method
		// never returns, and the RuntimeException return type lets callers write throw
		// sneakyThrow(t).
		throw (T) thrown;
	}
}

/*
 * Builds a fault whose message is decoded at construction time from packed character tables, then
 * mixed against a key string, and whose retry hook turns its own message into a CryptoException.
 * The static initializer fills the tables, keys and seed bytes before any instance exists, so
 * decodeChars, decodeXor and decodeBytes always see initialized data. Four static counters are
 * stepped on most calls, and their parity picks between branches. onRetry reads the message
 * reflectively through a method name produced by decodeBytes and rethrows any failure unchecked.
 */
package com.sylatix.faults;

import app.core.ArrayMixer;
import com.sylatix.payment.core.error.CryptoException;

public final class EncodedErrorFactory extends BaseFaultException {

	/**
	 * Each decodeChars call supplies one decodeXor argument: the first becomes the mixing state
	 * offset by the int, the second the key array perturbed by the char, and the third the payload
	 * whose length sets the message length.
	 */
	public EncodedErrorFactory(ErrorCode errorCode) {
		super(errorCode, decodeXor(decodeChars((byte) 22, -1997888115, (short) 0, 51640984, -2381).intern(), -1116125289,
				'ﮤ', decodeChars((byte) 105, -1997849249, (short) 0, 51640987, -2381).intern(),
				decodeChars((byte) -31, -1997846885, (short) 0, 51640990, -2302).intern()).intern());
	}

	@Override
	public final void onRetry() {
		try {
			int i2 = 2 % 2;
			int i = stateB + 55;
			stateA = i % 128;
			int i3 = i % 2;
			String message;
			try {
				// decodeBytes(0, 0, 0) yields a 10-byte name, looked up as a no-argument Throwable
				// method and invoked on this instance.
				message = (String) Throwable.class.getMethod(decodeBytes(0, 0, 0), null).invoke(this, (Object[]) null);
			} catch (Throwable th) {
				// Reflection wraps errors from the invoked method in an InvocationTargetException,
				// so its cause is rethrown to surface the real error; without a cause the
				// reflective failure itself propagates.
				Throwable cause = th.getCause();
				if (cause != null) {
					int i4 = stateB + 115;
					stateA = i4 % 128;
					int i5 = i4 % 2;
					throw cause;
				}
				int i6 = stateA + 41;
				stateB = i6 % 128;
				if (i6 % 2 == 0) {
					// Deliberately dereferences null and throws a NullPointerException
					((EncodedErrorFactory) null).superHashCode();
				}
				throw th;
			}
			throw new CryptoException(message);
		} catch (Throwable undeclared) {
			// sneakyThrow lets checked throwables leave onRetry, which declares none.
			throw sneakyThrow(undeclared);
		}
	}

	/**
	 * All three strings must be non-null because their arrays are dereferenced below. Output
	 * length equals str3's length, and each output char is the str3 char XORed with one
	 * mixing-state char and the three key fields.
	 */
	private static String decodeXor(String str, int i, char c, String str2, String str3) {
		int i2 = 2 % 2;
		int i3 = stateA + 43;
		stateB = i3 % 128;
		char[] charArray = null;
		if (str3 != null) {
			int i4 = stateD + 71;
			stateC = i4 % 128;
			if (i4 % 2 == 0) {
				int i5 = stateB + 1;
				stateA = i5 % 128;
				int i6 = 2 % 2;
			}
			charArray = str3.toCharArray();
		}
		char[] charArray2 = str2 != null ? str2.toCharArray() : null;
		char[] charArray3 = null;
		if (str != null) {
			int i7 = stateD + 17;
			stateC = i7 % 128;
			charArray3 = str.toCharArray();
			int i8 = stateB + 43;
			stateA = i8 % 128;
			int i9 = i8 % 2;
		}
		// Working on clones leaves the callers' arrays untouched while ArrayMixer.mix changes the
		// state.
		char[] clone = charArray2.clone();
		char[] clone2 = charArray3.clone();
		clone[0] = (char) (c ^ clone[0]);
		clone2[2] += (char) i;
		int length = charArray.length;
		char[] cArr = new char[length];
		int i10 = 0;
		while (true) {
			if (i10 >= length) {
				int i11 = stateB + 73;
				stateA = i11 % 128;
				return new String(cArr);
			}
			ArrayMixer.mix(clone, clone2, i10);
			// The index (i10 + 3) % 4 picks state slot 3 for the first char, then 0, 1, 2, 3 and
			// so on. The XOR is computed as a long and the cast keeps its low 16 bits.
			cArr[i10] = (char) (charArray[i10] ^ clone[(i10 + 3) % 4] ^ keyLong ^ keyInt ^ keyChar);
			i10++;
		}
	}

	/**
	 * Length is tableShift + i3 unless that sum is -1, in which case it is read from the table.
	 * For the constructor, i3 of -2381 gives 4 and -2302 gives 83.
	 */
	private static String decodeChars(byte b, int i, short s, int i2, int i3) {
		int i4 = 2 % 2;
		StringBuilder sb = new StringBuilder();
		int length = tableShift + i3;
		boolean fromTable;
		if (length == -1) {
			int i5 = stateA + 35;
			stateB = i5 % 128;
			int i6 = i5 % 2;
			fromTable = true;
			int i7 = stateA + 49;
			stateB = i7 % 128;
			int i8 = i7 % 2;
		} else {
			fromTable = false;
		}
		if (fromTable) {
			// The length is read from the table itself
			if (byteTable != null) {
				length = (byte) (byteTable[tableOffset + i2] + tableShift);
			} else {
				length = (short) (shortTable[tableOffset + i2] + tableShift);
			}
		}
		// A zero or negative length returns an empty string.
		if (length > 0) {
			// The walk runs backwards from the end of the run. For i2 51640984 with length 4,
			// index starts at 2 and reads entries 2, 1, 0.
			int index = i2 + length - 2 + tableOffset + (fromTable ? 1 : 0);
			char c = (char) (charBase + i);
			sb.append(c);
			for (int i9 = 1; i9 < length; i9++) {
				if (byteTable != null) {
					int i10 = stateB + 13;
					stateA = i10 % 128;
					if (i10 % 2 == 0) {
						c = (char) (((byte) (byteTable[index--] + s) ^ b) + c);
					} else {
						int previous = index;
						index += 17;
						c %= (byte) (byteTable[previous] * s) | b;
					}
				} else {
					c = (char) ((((short) (shortTable[index--] + s)) ^ b) + c);
				}
				sb.append(c);
				int i11 = stateB + 67;
				stateA = i11 % 128;
				int i12 = i11 % 2;
			}
		}
		return sb.toString();
	}

	/**
	 * The static initializer calls this while stateB is 1, so i2 is 32 and the even branch runs
	 * without throwing.
	 */
	static void initState() {
		int i = 2 % 2;
		int i2 = stateB + 31;
		stateA = i2 % 128;
		if (i2 % 2 != 0) {
			keyInt = 1345449970;
			keyLong = 0;
			keyChar = 0;
			// Deliberately dereferences null and throws a NullPointerException
			((EncodedErrorFactory) null).superHashCode();
			return;
		}
		keyInt = 1345449970;
		keyLong = 0;
		keyChar = 0;
		int i4 = stateA + 17;
		stateB = i4 % 128;
		int i5 = i4 % 2;
	}

	/**
	 * Produces lengthSeed * 3 + 10 bytes. The first byte is 103 - 2 * valueSeed, and each later
	 * byte is the previous one minus the next seed byte minus 7. With zero seeds it reads
	 * seedBytes[4] through [12], the last element.
	 */
	private static String decodeBytes(int lengthSeed, int offsetSeed, int valueSeed) {
		int i3 = 2 % 2;
		int value = 103 - valueSeed * 2;
		int length = lengthSeed * 3 + 10;
		byte[] seed = seedBytes;
		int outIndex = -1;
		int seedIndex = 3 - offsetSeed * 2;
		byte[] out = new byte[length];
		int last = length - 1;
		boolean started;
		if (seed == null) {
			int i11 = stateA + 87;
			stateB = i11 % 128;
			started = i11 % 2 == 0;
		} else {
			started = true;
		}
		decode: {
			int current;
			if (started) {
				outIndex++;
				seedIndex++;
				out[outIndex] = (byte) value;
				if (outIndex == last) {
					break decode;
				}
				int i12 = stateA + 57;
				stateB = i12 % 128;
				current = value;
				value = seed[seedIndex];
				if (i12 % 2 == 0) {
					// Deliberately dereferences null and throws a NullPointerException
					((EncodedErrorFactory) null).superHashCode();
				}
			} else {
				current = last;
			}
			while (true) {
				current = current + -value - 7;
				int i12 = stateA + 33;
				stateB = i12 % 128;
				boolean evenStep;
				if (i12 % 2 == 0) {
					int i14 = stateC - 63;
					stateD = i14 >> 84;
					evenStep = i14 >> 4 == 0;
				} else {
					int i14 = stateC + 101;
					stateD = i14 % 128;
					evenStep = i14 % 2 == 0;
				}
				if (evenStep) {
					int i14 = stateB + 67;
					stateA = i14 % 128;
				} else {
					int i14 = stateA + 5;
					stateB = i14 % 128;
				}
				outIndex++;
				seedIndex++;
				out[outIndex] = (byte) current;
				if (outIndex == last) {
					break;
				}
				int i14 = stateA + 57;
				stateB = i14 % 128;
				value = seed[seedIndex];
				if (i14 % 2 == 0) {
					// Deliberately dereferences null and throws a NullPointerException
					((EncodedErrorFactory) null).superHashCode();
				}
			}
		}
		// The hibyte constructor maps each byte to a char whose high byte is 0.
		String result = new String(out, 0);
		int i11 = stateC + 107;
		stateD = i11 % 128;
		if (i11 % 2 == 0) {
			int i12 = stateB + 67;
			stateA = i12 % 128;
			int i13 = stateB + 99;
			stateA = i13 % 128;
		}
		return result;
	}

	// Rethrows any throwable without declaring it
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

	private int superHashCode() {
		return super.hashCode();
	}

	private static final byte[] seedBytes;

	private static int seedOffset;

	/**
	 * decodeChars prefers byteTable when it is non-null; initTables fills only shortTable.
	 */
	private static short[] shortTable;

	private static byte[] byteTable;

	private static int charBase;

	/**
	 * Added to decodeChars' i2 argument, it turns the constructor's large arguments into table
	 * indexes.
	 */
	private static int tableOffset;

	private static int tableShift;

	private static long keyLong;

	private static char keyChar;

	private static int keyInt;

	// Counters stepped on each call; their parity steers the branches above
	private static int stateA;

	private static int stateB;

	private static int stateC;

	private static int stateD;

	static {
		// Counters are seeded before initTables and initState, and initState depends on stateB
		// being 1 here.
		stateA = 0;
		stateB = 1;
		initTables();
		stateC = 0;
		stateD = 1;
		initState();
		byte[] bArr = {106, -40, -125, -114, -5, -22, 32, -31, -21, -7, 11, -13, -5};
		seedBytes = bArr;
		seedOffset = 112;
		int i = stateB + 17;
		stateA = i % 128;
		int i2 = i % 2;
		int i3 = 2 % 2;
		int i4 = stateA + 13;
		stateB = i4 % 128;
		int i5 = i4 % 2;
		int i6 = stateD + 9;
		stateC = i6 % 128;
		if (i6 % 2 != 0) {
			int i7 = 2 % 2;
		}
	}

	static void initTables() {
		// This offset maps the constructor's i2 values 51640984, 51640987 and 51640990 to table
		// starts 0, 3 and 6.
		tableOffset = -51640984;
		tableShift = 2385;
		shortTable = new short[]{22, 22, 22, 26711, 11039, -7908, -19099, 20265, 21036, -12454, 12165, -20676, 2825,
				10350, 4423, 10927, 32534, 9057, -28832, 30472, -18127, -16895, -5315, 5959, 10771, 30254, 25560, -8343,
				-7124, -29972, 16569, 26062, -10017, 7286, 27733, -19287, 6804, 10371, 30685, -25676, -13692, -24688,
				16458, 26518, 32591, -10387, 27702, -20525, 10236, -19091, 30607, 22683, -22950, -21870, -12878, -23986,
				9424, -30411, -24474, -31644, 16094, -29988, 569, -2799, 7903, -11315, 11173, -21466, -5167, -18532,
				-21018, -3757, 17541, 4563, -6724, -24592, -2394, 21071, 20712, 6242, 5364, 25790, 11788, -26240, 30870,
				-13799, -14423, -23445, 0, 0, 0};
		charBase = 1997888115;
	}
}

package tw.com.norvato.lib.token.wallet.mdes.v2.storage;

import com.sylatix.mpsdk.componentinterface.A0110100.A1001011;
import java.nio.ByteBuffer;

import net.sqlcipher.database.SQLiteDatabase;

final class CardDataStore extends BaseStore {
	private static long seed;
	private static char[] charBuffer;
	private static char[] ivChars;
	private static long counter;
	static int counterA;
	static int counterB;
	static int counterC;
	static int counterD;
	private static byte[] keyBytes;
	private String currentKey;

	TokenDatabase config;

	@Override
	public synchronized A1001011 lookupCard(BaseStore.Action op, String key) {
		try {
			TokenDatabase database;
			SQLiteDatabase db;
			StringBuilder sb;
			counterD = (counterC + 113) % 128;
			// Each action other than QUERY prefixes the key with its own decoded string, so one
			// record key maps to different rows per action; any other action looks up the key
			// unchanged.
			switch (op) {
				default:
					break;
				case TRANSACT:
					key = decodeCharString('\000', 643, 10).intern() + key;
					break;
				case SEND:
					sb = new StringBuilder();
					key = sb.append(decodeCharString('\000', 278, 5).intern()).append(key).toString();
					counterA = (counterB + 67) % 128;
					counterC = (counterD + 91) % 128;
					break;
				case DELETE: {
					key = decodeCharString('\u2f7b', 273, 5).intern() + key;
					counterA = (counterB + 105) % 128;
					int step = counterC + 25;
					counterD = step % 128;
					boolean advance;
					if (step % 2 == 0) {
						advance = true;
					} else {
						int next = counterB + 95;
						counterA = next % 128;
						advance = next % 2 != 0;
					}
					if (advance) {
						counterA = (counterB + 99) % 128;
					}
					break;
				}
				case QUERY:
					return null;
			}

			database = config;
			db = openDatabase();

			return database.findRecord(db, key);
		} catch (Throwable thrown) {
			throw rethrowUnchecked(thrown);
		}
	}

	/**
	 * Reads ivChars and counter, so initKeys must have run first; before that ivChars is null and
	 * the read throws NullPointerException.
	 */
	private static String decodeCharString(char key, int offset, int length) {
		// The start index and the decoding step depend on the shared counters.
		int probe = counterA + 69;
		counterB = probe % 128;
		boolean decided;
		if (probe % 2 == 0) {
			int shifted = counterC >> 55;
			counterD = shifted % 31214;
			decided = shifted * 3 == 0;
		} else {
			int next = counterC + 35;
			counterD = next % 128;
			decided = next % 2 == 0;
		}
		int i;
		if (decided) {
			i = 1;
		} else {
			int next = counterA + 29;
			counterB = next % 128;
			i = next % 2 == 0 ? 1 : 0;
		}
		char[] chars = new char[length];

		counterC = (counterD + 29) % 128;

		while (i < length) {
			counterA = (counterB + 91) % 128;
			int step = counterC + 103;
			counterD = step % 128;
			if (step % 2 != 0) {
				counterB = (counterA + 91) % 128;
				counterB = (counterA + 75) % 128;

				chars[i] = (char) (int) (ivChars[offset + i] ^ i * counter ^ key);
				i++;
				counterA = (counterB + 117) % 128;
			} else {
				chars[i] = (char) (int) (ivChars[offset << i] ^ i - counter ^ key);
				i += 94;
			}
		}
		return new String(chars);
	}

	/**
	 * Reads charBuffer and seed, which initKeys depends on; it cannot use ivChars because it is
	 * what fills them.
	 */
	private static String decodeChars(int length, char key, int offset) {
		counterA = (counterB + 49) % 128;
		char[] chars = new char[length];

		int i2 = 0;
		while (i2 < length) {
			int step = counterB + 39;
			counterA = step % 128;
			if (step % 2 != 0) {
				long value = charBuffer[offset << i2];
				long index = i2;
				chars[i2] = (char) (int) (value - (index - seed) & key);
				i2 += 88;
			} else {
				chars[i2] = (char) (int) (charBuffer[offset + i2] ^ i2 * seed ^ key);
				i2++;
			}
			counterB = (counterA + 119) % 128;
		}

		return new String(chars);
	}

	private static String decodeByteString(int length, byte key, short type) {
		int branch = counterC + 89;
		counterD = branch % 128;

		byte[] source;
		byte[] buffer;
		int j = 0;
		int position;
		int value;
		int last;
		if (branch % 2 == 0) {
			source = keyBytes;
			int size = length + 19;
			position = key + 18;
			value = 103 >> 4 - type;
			buffer = new byte[size];
			last = size + 100;
			if (source == null) {
				counterA = (counterB + 79) % 128;
			} else {
				counterB = (counterA + 27) % 128;
			}
		} else {
			counterA = (counterB + 7) % 128;
			source = keyBytes;
			int size = length + 8;
			position = key + 4;
			value = 116 - type * 2;
			buffer = new byte[size];
			last = size - 1;
			if (source == null) {
				counterB = (counterA + 63) % 128;
			}
		}
		if (source == null) {
			int step = counterD + 101;
			counterC = step % 128;
			if (step % 2 == 0) {
				counterB = (counterA + 41) % 128;
			}
			value = position + value - 3;
		}

		while (true) {
			buffer[j] = (byte) value;
			if (j++ == last) {
				// This constructor sets each char's high byte to zero, so every byte becomes one
				// char in the range 0 to 255.
				return new String(buffer, 0);
			}
			position++;
			byte delta = source[position];
			counterD = (counterC + 21) % 128;
			value = value + delta - 3;
		}
	}

	/**
	 * Must run before any decodeCharString call, because it sets both ivChars and counter.
	 */
	static void initKeys() {
		try {
			counterA = (counterB + 107) % 128;

			// The 1306 decoded chars become 1306 bytes in the named charset and are read back as
			// 653 big-endian chars, two bytes each; a charset giving any other byte count would
			// leave tmp short or overflow it.
			char[] tmp = new char[653];
			// The charset name comes from the 10 chars that follow the first 1306 in charBuffer.
			ByteBuffer.wrap(decodeChars(1306, '\000', 0).intern().getBytes(decodeChars(10, '\u240c', 1306).intern()))
					.asCharBuffer()
					.get(tmp, 0, tmp.length);

			ivChars = tmp;

			counter = -4320741202857979309L;

			counterA = (counterB + 1) % 128;
		} catch (Throwable thrown) {
			throw rethrowUnchecked(thrown);
		}
	}
}

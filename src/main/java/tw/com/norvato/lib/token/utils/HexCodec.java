/*
 * Static helpers for turning bytes into hexadecimal text and back, plus small array and collection
 * utilities. Format patterns, separators and padding are not written as literals but rebuilt at
 * run time: buildKeyString picks characters from the shared charTable by reversed indices, and
 * unmaskString then xors each one with its position, the first character and xorKey. The static
 * initializer must set charTable, the index flags, shiftKey and xorKey before any of these helpers
 * run. Byte decoding and byte-to-text conversion go to ByteCodec with a mode number.
 */
package tw.com.norvato.lib.token.utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class HexCodec {
	/**
	 * Set by initCharTable and read only by buildKeyString, together with the two flags and
	 * shiftKey.
	 */
	private static char[] charTable;
	private static boolean useCharIndices;
	/**
	 * Because each unmasked result is cast to char, only the low 16 bits of this key change the
	 * output.
	 */
	private static long xorKey;
	private static boolean useByteIndices;
	private static int shiftKey;
	/**
	 * Read by unpackTable and by the index expressions in parseHex.
	 */
	private static final byte[] tableBytes;
	private static int reserved;

	static {
		// Runs once at class load, so every static method sees the table, flags and keys already
		// set.
		initCharTable();
		initXorKey();
		tableBytes = new byte[]{};
		reserved = 125;
	}

	private HexCodec() {}

	/**
	 * The first character only serves as a key and is not copied, so the result is one character
	 * shorter and the input must not be empty.
	 */
	private static String unmaskString(final String encoded) {
		char[] chars = encoded.toCharArray();
		char key = chars[0];
		char[] result = new char[chars.length - 1];

		// Each character after the first is unmasked with its position, the first character and the xor key.
		for (int i = 1; i < chars.length; i++) {
			result[i - 1] = (char) (chars[i] ^ i * key ^ xorKey);
		}

		return new String(result);
	}

	/**
	 * Only one index array is read. With useByteIndices set true by initCharTable, the byte branch
	 * is taken and the null char and int arrays are never touched. Byte indices add seed while
	 * char and int indices subtract it, and each picked character is lowered by shiftKey.
	 */
	private static String buildKeyString(final int seed, byte[] byteIndices, char[] charIndices, int[] intIndices) {
		char[] table = HexCodec.charTable;
		int shift = shiftKey;

		// Indices are read in reverse order and looked up in the shared character table.
		if (useByteIndices) {
			char[] result = new char[byteIndices.length];
			for (int i = 0; i < result.length; i++) {
				int index = byteIndices[result.length - 1 - i] + seed;
				result[i] = (char) (table[index] - shift);
			}
			return new String(result);
		} else if (!useCharIndices) {
			char[] result = new char[intIndices.length];
			for (int i = 0; i < result.length; i++) {
				int index = intIndices[result.length - 1 - i] - seed;
				result[i] = (char) (table[index] - shift);
			}
			return new String(result);
		} else {
			char[] result = new char[charIndices.length];
			for (int i = 0; i < result.length; i++) {
				int index = charIndices[result.length - 1 - i] - seed;
				result[i] = (char) (table[index] - shift);
			}
			return new String(result);
		}
	}

	/**
	 * Builds 31 - extra1 * 16 bytes, so extra1 = 1 gives 15. The first byte is 112 - extra2 * 6
	 * and the table is read from data * 14 + 4.
	 */
	private static String unpackTable(int data, byte extra1, short extra2) {
		int index = data * 14 + 4;
		byte[] table = tableBytes;
		int value = 112 - extra2 * 6;
		byte[] buffer = new byte[31 - extra1 * 16];
		int position = 0;
		int lastIndex = buffer.length - 1;

		int delta;
		// With no table, the first byte is not written and the start index serves as the first
		// delta.
		if (table == null) {
			delta = index;
		} else {
			buffer[position] = (byte) value;
			// The post-increment test ends the loop once the last slot has been filled.
			if (position++ == lastIndex) {
				return new String(buffer, 0);
			}
			delta = table[index];
		}

		// Each following byte is derived from the previous one and the next table entry.
		while (true) {
			value = value - delta + 2;
			index++;
			buffer[position] = (byte) value;
			if (position++ == lastIndex) {
				break;
			}
			delta = table[index];
		}

		// This String constructor widens each byte into a char with a zero high byte.
		return new String(buffer, 0);
	}

	public static byte[] decodeBytes(final String encoded) {
		return ByteCodec.decode(encoded, 0);
	}

	public static String bytesToText(final byte[] data) {
		if (data == null) {
			return null;
		}
		return ByteCodec.encode(data, 2);
	}

	public static String encodeHex(byte[] bytes) {
		return hexDump(bytes, 0, bytes.length);
	}

	/**
	 * Formats each byte from start up to but not including terminator. Terminator must not be
	 * below start, because the builder capacity would be negative.
	 */
	public static String hexDump(byte[] bytes, int start, int terminator) {
		StringBuilder result = new StringBuilder((terminator - start) * 2);
		if (bytes == null) {
			result.append("");
		} else {
			for (; start < terminator; start++) {
				result.append(String.format(unmaskString(buildKeyString(127, new byte[]{},
						null, null).intern()).intern(), Byte.valueOf(bytes[start])));
			}
		}
		return result.toString();
	}

	/** Hex of the length bytes of bytes that start at offset. */
	public static String formatBytes(byte[] bytes, int offset, int length) {
		return hexDump(bytes, offset, offset + length);
	}

	public static String encodeHexDump(byte[] bytes) {
		// A null array is treated as the empty range 0 to 0.
		int terminator = bytes == null ? 0 : bytes.length;
		return encodeHexRange(bytes, 0, terminator);
	}

	public static String encodeHexRange(byte[] bytes, final int start, final int terminator) {
		StringBuilder builder = new StringBuilder();
		builder.append(hexDump(bytes, start, terminator));
		// A non-null array gets the byte count, terminator - start, between two rebuilt pieces.
		if (bytes != null) {
			builder.append(unmaskString(buildKeyString(127, new byte[]{}, null, null).intern()).intern())
					.append(terminator - start)
					.append(unmaskString(buildKeyString(127, new byte[]{}, null, null).intern()).intern());
		} else {
			builder.append(unmaskString(buildKeyString(127, new byte[]{}, null, null).intern()).intern());
		}
		return builder.toString();
	}

	/**
	 * Returns the same instance when it is non-null, otherwise a new empty mutable list.
	 */
	public static <T> List<T> nonNullList(final List<T> list) {
		List<T> target = list == null ? new ArrayList<T>() : list;
		return target;
	}

	public static <T> Set<T> nonNullSet(Set<T> set) {
		Set<T> target = set == null ? new HashSet<T>() : set;
		return target;
	}

	/**
	 * Arrays.asList gives a fixed-size view backed by the array.
	 */
	public static <T> List<T> toList(T[] items) {
		List<T> list;
		if (items == null) {
			list = new ArrayList<T>();
		} else {
			list = Arrays.asList(items);
		}
		return list;
	}

	public static byte[] parseHex(final String hex) {
		if (hex == null) {
			return new byte[0];
		}

		// This is the length divided by two, rounded up. For example, "abc" gives 1 + 1 = 2.
		int length = hex.length() / 2 + (hex.length() % 2 == 1 ? 1 : 0);
		byte[] result = new byte[length];

		// An odd-length input is padded at the front before parsing pairs of digits.
		String val = hex.length() % 2 == 1 ? unmaskString(buildKeyString(127, new byte[]{},
				null, null).intern()).intern()
				+ hex
				: hex;
		for (int i = 0; i < val.length(); i += 2) {
			try {
				// Each pair of digits is read in base 16 and masked to one byte.
				result[i / 2] = (byte) (Integer.parseInt(val.substring(i, i + 2), 16) & 0xff);
			} catch (NumberFormatException ex) {
				// Reports the parse failure through a method resolved by name on the exception.
				try {
					Class.forName(unpackTable((byte) -tableBytes[31], (byte) tableBytes[4], (byte) -tableBytes[31]))
							.getMethod(unpackTable((byte) tableBytes[4], (byte) -tableBytes[31], (byte) tableBytes[4]),
									(Class<?>[]) null)
							.invoke(ex, (Object[]) null);
				} catch (Throwable failure) {
					// Reflection wraps what the invoked method throws, so its cause is rethrown
					// when there is one.
					Throwable thrown = failure.getCause();
					if (thrown != null) {
						throw rethrow(thrown);
					}
					throw rethrow(failure);
				}
				return null;
			}
		}
		return result;
	}

	public static byte[] concat(final byte[] lhs, final byte[] rhs) {
		// Both arrays must be non-null. With lengths 3 and 2, the result has 5 bytes and rhs
		// starts at offset 3.
		byte[] destination = new byte[lhs.length + rhs.length];
		if (lhs.length != 0) {
			System.arraycopy(lhs, 0, destination, 0, lhs.length);
		}
		if (rhs.length != 0) {
			System.arraycopy(rhs, 0, destination, lhs.length, rhs.length);
		}
		return destination;
	}

	/**
	 * Zeroes the array in place, and a null array is ignored.
	 */
	public static void wipe(byte[] bytes) {
		if (bytes != null) {
			for (int i = 0; i < bytes.length; i++) {
				bytes[i] = 0;
			}
		}
	}

	static void initCharTable() {
		charTable = new char[]{};
		useCharIndices = true;
		useByteIndices = true;
		shiftKey = 187;
	}

	static void initXorKey() {
		xorKey = 2320523711244879055L;
	}

	public static byte[] truncate(byte[] bytes, int size) {
		// Always returns a new copy of the first min(length, size) bytes.
		int length = bytes.length > size ? size : bytes.length;
		byte[] result = HexCodec.copyRange(bytes, 0, length);
		return result;
	}

	public static byte[] copyRange(byte[] bytes, int startIndex, int endIndex) {
		// An endIndex past the array's length pads the copy with zeros.
		return Arrays.copyOfRange(bytes, startIndex, endIndex);
	}

	// Rethrows any throwable without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// The generic cast is unchecked after erasure, so a checked throwable passes through
		// without a throws clause.
		throw (T) thrown;
	}
}

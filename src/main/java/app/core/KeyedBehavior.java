/*
 * Constructs a ViewBehavior from a parent context and a URL locator, passing the superclass a
 * string rebuilt from an embedded byte table and the flag true. The private decode routine builds
 * that string one character at a time, each from the previous one.
 */
package app.core;

public class KeyedBehavior extends ViewBehavior {
	private static short[] encodedWide;
	// Rolling counters; their parity selects between equivalent code paths.
	private static int counter = 0;
	private static int lastCounter = 1;
	private static int indexOffset = -1815123806;
	private static byte[] encoded = new byte[]{(byte) -40, (byte) -125, (byte) 0, (byte) -62, (byte) 60};
	private static int lengthOffset = 45;
	private static int charOffset = -1446779647;

	public KeyedBehavior(ParentContext parentContext, UrlLocator urlLocator) {
		super(parentContext, urlLocator, decode((byte) -61, 1446779759, (short) 0, 1815123806, -46).intern(), true);
	}

	// Rebuilds an embedded string from the tables above.
	private static String decode(byte mask, int firstChar, short shift, int tableIndex, int lengthDelta) {
		StringBuilder builder = new StringBuilder();
		// The length is lengthOffset plus the caller's delta.
		int length = lengthOffset + lengthDelta;
		// a length of -1 means the real length is stored in the table
		boolean fromTable = length == -1;
		if (fromTable) {
			if (encoded != null) {
				int step = counter + 35;
				lastCounter = step % 128;
				// The stored entry plus lengthOffset is narrowed back to a byte, so it wraps
				// within -128..127; a result of zero or less yields an empty string.
				length = (byte) (encoded[indexOffset + tableIndex] + lengthOffset);
			} else {
				length = (short) (encodedWide[indexOffset + tableIndex] + lengthOffset);
			}
		}
		if (length > 0) {
			int step = lastCounter + 103;
			counter = step % 128;
			// Reading starts at the string's last table entry and walks backwards through index--,
			// using one entry for each character after the first.
			int index = tableIndex + length - 2 + indexOffset;
			if (fromTable) {
				int next = counter + 7;
				lastCounter = next % 128;
				// When the length came from the table, the start index moves one further when the
				// rolling counter is odd, so the static counter state affects which entries are
				// read.
				index += next % 2 == 0 ? 0 : 1;
			}
			// The first character comes only from charOffset plus firstChar, with int overflow
			// wrapping; it does not come from the table.
			char c = (char) (charOffset + firstChar);
			builder.append(c);
			for (int n = 1; n < length; n++) {
				int loopStep = counter + 9;
				lastCounter = loopStep % 128;
				if (encoded != null) {
					int readStep = counter + 31;
					lastCounter = readStep % 128;
					// Each character is the previous one plus (entry + shift, narrowed to byte)
					// XOR mask, so the characters are cumulative and one changed entry shifts
					// every later character.
					c = (char) (((byte) (encoded[index--] + shift) ^ mask) + c);
				} else {
					c = (char) (((short) (encodedWide[index--] + shift) ^ mask) + c);
				}
				builder.append(c);
			}
		}
		return builder.toString();
	}
}

/*
 * Holds an inclusive span of longs and converts between text lists of spans, arrays of spans and
 * the flat run of their values. parse splits text with a tokenizer that also returns delimiters. A
 * number opens a range or sets its end, one delimiter closes the current range, and another is
 * skipped. toValues sizes its array with totalLength, which sums length() over the ranges, and
 * then fills it in order. format writes ranges back out as comma-separated text. Static rolling
 * counters change on most calls and select among branches.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

public class LongRange {
	private static short[] encodedWide;
	// Rolling counters; some values route into the alternative branches below.
	private static int counter = 0;
	private static int lastCounter = 1;
	private static int indexOffset = 1824626480;
	private static byte[] encoded = new byte[]{(byte) -26, (byte) 0, (byte) 0, (byte) 0};
	private static int lengthOffset = 91;
	private static int charOffset = -701256201;
	public long start;
	public long end;

	public LongRange() {
	}

	public LongRange(long startRef, long endRef) {
		start = startRef;
		end = endRef;
	}

	public long length() {
		int step = counter + 13;
		lastCounter = step % 128;
		if (step % 2 == 0) {
			return end / start;
		}
		// The range is inclusive: start 3 and end 5 give 5 - 3 + 1 = 3.
		return end - start + 1;
	}

	public static LongRange[] parse(String matchString) {
		int step = lastCounter + 1;
		counter = step % 128;
		if (matchString == null) {
			int nullStep = counter + 15;
			lastCounter = nullStep % 128;
			if (nullStep % 2 == 0) {
				int fail = 49 / 0;
			}
			// Null input gives null, not an empty array.
			return null;
		}
		List list = new ArrayList();
		// Passing true makes the delimiters come back as tokens, so the loop can tell separators
		// from numbers.
		StringTokenizer stringtokenizer = new StringTokenizer(matchString, decode((byte) 0, 701256245, (short) 40, -1824626480, -89).intern(), true);
		LongRange range = null;
		try {
			while (stringtokenizer.hasMoreTokens()) {
				int l2 = lastCounter + 73;
				counter = l2 % 128;
				String s1 = stringtokenizer.nextToken();
				// This delimiter closes the current range and adds it if one is open, so repeated
				// closers add nothing.
				if (!s1.equals(decode((byte) 0, 701256245, (short) 98, -1824626479, -90).intern())) {
					// This delimiter is ignored, so the next number becomes the end of the open
					// range. For example, tokens 3, this delimiter and 7 give start 3 and end 7,
					// and any later number overwrites end again.
					if (!s1.equals(decode((byte) 0, 701256259, (short) -113, -1824626479, -90).intern())) {
						// A token that is not a number throws here. The catch keeps the ranges
						// collected so far, and the range still open is added after the loop.
						long l3 = Long.parseLong(s1);
						if (range != null)
							range.end = l3;
						else
							range = new LongRange(l3, l3);
					}
				} else {
					int l4 = counter + 69;
					lastCounter = l4 % 128;
					if (range != null) {
						list.add(range);
					}
					range = null;
				}
			}
		} catch (NumberFormatException e) {
			// parsing stops at the first token that is not a number
		}
		// The last range needs no closing delimiter; it is added here.
		if (range != null)
			list.add(range);
		// Input with no numbers gives an empty array.
		return (LongRange[]) list.toArray(new LongRange[list.size()]);
	}

	// Rebuilds an embedded string from the tables above.
	private static String decode(byte mask, int firstChar, short shift, int tableIndex, int lengthDelta) {
		StringBuilder builder = new StringBuilder();
		int length = lengthOffset + lengthDelta;
		// a length of -1 means the real length is stored in the table
		boolean fromTable;
		if (length != -1) {
			fromTable = false;
			int step = counter + 41;
			lastCounter = step % 128;
		} else {
			int step = lastCounter + 31;
			counter = step % 128;
			fromTable = true;
			int nextStep = counter + 55;
			lastCounter = nextStep % 128;
		}
		if (fromTable) {
			int step = counter + 77;
			lastCounter = step % 128;
			if (step % 2 == 0) {
				int fail = ((Object[]) null).length;
			}
			if (encoded != null) {
				length = (byte) (encoded[indexOffset + tableIndex] + lengthOffset);
			} else {
				length = (short) (encodedWide[indexOffset + tableIndex] + lengthOffset);
			}
		}
		if (length > 0) {
			// Reading starts at the last table entry and moves backwards through index--.
			int index = tableIndex + length - 2 + indexOffset;
			if (fromTable) {
				int step = counter + 29;
				lastCounter = step % 128;
				index += step % 2 == 0 ? 0 : 1;
			}
			char c = (char) (charOffset + firstChar);
			builder.append(c);
			for (int n = 1; n < length; n++) {
				int step = lastCounter + 67;
				counter = step % 128;
				if (step % 2 != 0) {
					int fail = ((Object[]) null).length;
				}
				if (encoded != null) {
					// Each character adds (entry + shift, narrowed to byte) XOR mask to the
					// previous one.
					c = (char) (((byte) (encoded[index--] + shift) ^ mask) + c);
				} else {
					c = (char) (((short) (encodedWide[index--] + shift) ^ mask) + c);
				}
				builder.append(c);
			}
		}
		return builder.toString();
	}

	public static long[] toValues(LongRange alongrange[]) {
		int k = lastCounter + 55;
		counter = k % 128;
		if (k % 2 != 0) {
			((LongRange) null).hashCode();
		}
		if (alongrange == null) {
			int k2 = counter + 71;
			lastCounter = k2 % 128;
			if (k2 % 2 == 0) {
				int fail = ((Object[]) null).length;
			}
			int k1 = counter + 11;
			lastCounter = k1 % 128;
			return null;
		}
		// The size is the summed inclusive lengths, cast to int. The loops then write each range's
		// start through end in order, so ranges 1..3 and 7..7 give {1, 2, 3, 7}.
		long[] l = new long[(int) totalLength(alongrange)];
		int j3 = 0;
		int i2 = alongrange.length;
		for (int k2 = 0; k2 < i2; k2++)
		{
			LongRange longrange = alongrange[k2];
			for (long l3 = longrange.start; l3 <= longrange.end; l3++)
			{
				l[j3++] = l3;
			}
		}

		return l;
	}

	/**
	 * Returns 0 for a null array.
	 */
	public static long totalLength(LongRange alongrange[]) {
		int j = lastCounter + 81;
		counter = j % 128;
		long l = 0L;
		if (alongrange != null)
		{
			int l1 = lastCounter + 105;
			counter = l1 % 128;
			int i1 = 0;
			for (int i = alongrange.length; i1 < i; i1++)
			{
				l += alongrange[i1].length();
			}

		}
		return l;
	}

	public static String format(LongRange[] alongrange) {
		// Null gives null and an empty array gives "", matching parse's results.
		if (alongrange == null) {
			int i = counter + 53;
			lastCounter = i % 128;
			return null;
		}
		if (alongrange.length == 0) {
			int i2 = counter + 69;
			lastCounter = i2 % 128;
			return "";
		}
		int j1 = 0;
		StringBuilder stringbuilder = new StringBuilder();
		int k1 = alongrange.length;
		while (true) {
			long l = alongrange[j1].start;
			long l2 = alongrange[j1].end;
			// A range whose end is not above its start prints only start; a wider range prints
			// start, a separator and end.
			if (l2 > l) {
				int k2 = counter + 125;
				lastCounter = k2 % 128;
				if (k2 % 2 != 0) {
					stringbuilder.append(l).append(':').append(l2);
				} else {
					stringbuilder.append(l).append('Q').append(l2);
				}
			} else {
				stringbuilder.append(l);
			}
			if (++j1 >= k1) {
				return stringbuilder.toString();
			}
			// The comma goes only between ranges: with the ':' branch, ranges 1..3 and 5..5 give
			// "1:3,5".
			stringbuilder.append(',');
		}
	}
}

package app.core;

import android.graphics.drawable.Drawable;

/**
 * Pairs a title with an icon.
 */
public class TitledIcon {

	private static short[] shortTable;
	// Rolling counters that pick a branch in each call; some branches throw.
	private static int branchState = 0;
	private static int branchStep = 1;
	private static int tableOffset = 1681758050;
	private static byte[] byteTable = {};
	private static int lengthBias = 54;
	private static int charBase = 536726249;

	private String title;
	private Drawable icon;

	@Override
	public String toString() {
		StringBuilder res = new StringBuilder();
		int i = branchState + 93;
		branchStep = i % 128;
		String prefix = decode((byte) 33, -536726166, (short) 41, -1681758050, -55).intern();
		int j = branchStep + 39;
		branchState = j % 128;
		res.append(prefix).append(this.title);
		int k = branchState + 39;
		branchStep = k % 128;
		if (k % 2 == 0) {
			return res.append('\'').append('\u0014').toString();
		}
		return res.append('\'').append('}').toString();
	}

	public String getTitle() {
		int i = branchStep + 83;
		branchState = i % 128;
		if (i % 2 != 0) {
			int quotient = 90 / 0;
		}
		return this.title;
	}

	public Drawable getIcon() {
		int i = branchState + 103;
		branchStep = i % 128;
		Drawable drawable = this.icon;
		int j = branchStep + 5;
		branchState = j % 128;
		if (j % 2 != 0) {
			int length = ((Object[]) null).length;
		}
		return drawable;
	}

	/**
	 * Decodes a string from the lookup tables. Each character is derived from
	 * the previous one, starting at {@code charBase + charOffset}; a length of
	 * -1 means the length itself is read from the table.
	 */
	private static String decode(byte mask, int charOffset, short delta, int index, int lengthOffset) {
		StringBuilder sb = new StringBuilder();
		int length = lengthBias + lengthOffset;
		boolean fromTable = length == -1;
		if (fromTable) {
			int i = branchStep + 109;
			branchState = i % 128;
			if (i % 2 != 0) {
				int size = ((Object[]) null).length;
			}
			if (byteTable != null) {
				length = (byte) (byteTable[tableOffset + index] + lengthBias);
			} else {
				length = (short) (shortTable[tableOffset + index] + lengthBias);
			}
		}
		if (length > 0) {
			int position = index + length - 2 + tableOffset + (fromTable ? 1 : 0);
			char c = (char) (charBase + charOffset);
			sb.append(c);
			for (int count = 1; count < length; count++) {
				int i = branchState + 79;
				branchStep = i % 128;
				if (byteTable != null) {
					c = (char) (((byte) (byteTable[position--] + delta) ^ mask) + c);
					int j = branchState + 83;
					branchStep = j % 128;
				} else {
					c = (char) (((short) (shortTable[position--] + delta) ^ mask) + c);
				}
				sb.append(c);
			}
		}
		return sb.toString();
	}
}

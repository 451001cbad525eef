package app.core;

import android.graphics.drawable.Drawable;

/**
 * Pairs a label with an icon.
 */
public class LabelledIcon {

	// Rolling counters that pick a branch in each call; some branches throw.
	private static int branchState = 0;
	private static int branchStep = 1;
	private static long decodeKey = 3590908747962307986L;

	private String label;
	private Drawable icon;

	@Override
	public String toString() {
		StringBuilder res = new StringBuilder();
		String prefix = decode(new char[]{}).intern();
		int i = branchStep + 7;
		branchState = i % 128;
		if (i % 2 != 0) {
			res.append(prefix).append(this.label).append(',');
		} else {
			res.append(prefix).append(this.label).append('\'');
		}
		int j = branchStep + 93;
		branchState = j % 128;
		if (j % 2 == 0) {
			res.append('}');
		} else {
			res.append('p');
		}
		String result = res.toString();
		int k = branchState + 87;
		branchStep = k % 128;
		if (k % 2 == 0) {
			int quotient = 83 / 0;
		}
		return result;
	}

	public String getLabel() {
		int i = branchState + 117;
		branchStep = i % 128;
		if (i % 2 == 0) {
			int length = ((Object[]) null).length;
		}
		return this.label;
	}

	public Drawable getIcon() {
		int i = branchState + 43;
		branchStep = i % 128;
		if (i % 2 == 0) {
			int length = ((Object[]) null).length;
		}
		Drawable drawable = this.icon;
		int j = branchStep + 83;
		branchState = j % 128;
		return drawable;
	}

	/**
	 * Decodes an encoded string; the first four characters of the
	 * transformed buffer act as the key stream and are not returned.
	 */
	private static String decode(char[] encoded) {
		int i = branchState + 67;
		branchStep = i % 128;
		char[] chars = CharCipher.transform(decodeKey, encoded);
		int index = i % 2 == 0 ? 5 : 4;
		while (index < chars.length) {
			chars[index] = (char) ((chars[index] ^ chars[index % 4]) ^ (index - 4) * decodeKey);
			index++;
			int j = branchState + 83;
			branchStep = j % 128;
		}
		String result = new String(chars, 4, chars.length - 4);
		int k = branchStep + 83;
		branchState = k % 128;
		if (k % 2 != 0) {
			((LabelledIcon) null).hashCode();
		}
		return result;
	}
}

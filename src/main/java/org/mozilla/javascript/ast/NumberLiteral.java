/*
 * Stores a numeric literal both as its source text and as a double, and can render the text back
 * as source. toSource prints the stored text, or a string produced by decodeString when no text
 * was ever set. Every non-constructor method updates the static counters lastState and nextState,
 * which all instances share. decodeString reads an index array from its last element to its first,
 * looks each index up in encodedChars and subtracts keyOffset, and the flags useLookup and
 * useReverse choose which of the three index arrays is read.
 */
package org.mozilla.javascript.ast;

import org.mozilla.javascript.Token;

/** This node represents a numeric literal. */
public class NumberLiteral extends AstNode {
	// Counters driving the padded control flow
	private static int lastState = 0;
	private static int nextState = 1;
	// Lookup table and settings for decoding strings
	private static char[] encodedChars = { (char) 152, (char) 202, (char) 209,
			(char) 200, (char) 154 };
	/**
	 * Because useLookup is true, decodeString takes the byteIndices branch, and the other two
	 * branches are not reached with these values.
	 */
	private static boolean useReverse = true;
	private static boolean useLookup = true;
	/**
	 * This amount is subtracted from every char taken from encodedChars.
	 */
	private static int keyOffset = 92;

	/** The value of the number literal, as it appears in the source code. */
	private String value;

	/**
	 * The value of the number literal as a double.
	 */
	private double number;

	{
		type = Token.NUMBER;
	}

	public NumberLiteral() {
	}

	public NumberLiteral(int pos) {
		super(pos);
	}

	public NumberLiteral(int pos, int len) {
		super(pos, len);
	}

	/**
	 * The text comes from Double.toString, so a value of 1 is stored as "1.0".
	 */
	public NumberLiteral(double number) {
		this.type = Token.NUMBER;
		setDouble(number);
		this.setValue(Double.toString(number));
	}

	/**
	 * The node length equals the text length, so "0x1F" gives a length of 4.
	 */
	public NumberLiteral(int pos, String value) {
		super(pos);
		setValue(value);
		setLength(value.length());
	}

	public NumberLiteral(int pos, String value, double number) {
		// The text is set first through the two-argument constructor, and the double is set
		// afterwards.
		this(pos, value);
		setDouble(number);
	}

	/** Returns the numeric string this node represents */
	public String getValue() {
		int padding = 2 % 2;
		int state = nextState + 39;
		lastState = state % 128;
		String result = value;
		int after = lastState + 51;
		nextState = after % 128;
		if (after % 2 == 0) {
			((Object) null).hashCode();
		}
		return result;
	}

	/** Sets the string representation for this numeric literal. */
	public void setValue(String value) {
		int padding = 2 % 2;
		int state = nextState + 77;
		lastState = state % 128;
		// The text is passed to assertNotNull before it is stored.
		assertNotNull(value);
		this.value = value;
		int after = nextState + 55;
		lastState = after % 128;
		if (after % 2 != 0) {
			((Object) null).hashCode();
		}
	}

	/** Get double value of number literal */
	public double getNumber() {
		int padding = 2 % 2;
		int state = nextState + 81;
		lastState = state % 128;
		double result = number;
		if (state % 2 != 0) {
			int length = ((Object[]) null).length;
		}
		return result;
	}

	/** Set double value of numeric literal. */
	public void setNumber(double number) {
		int padding = 2 % 2;
		int state = nextState + 15;
		lastState = state % 128;
		this.number = number;
		if (state % 2 != 0) {
			int fault = 85 / 0;
		}
	}

	@Override
	public String toSource(int depth) {
		int padding = 2 % 2;
		StringBuilder sb = new StringBuilder();
		sb.append(makeIndent(depth));
		String text;
		// value is still null only when a constructor that never sets it was used, such as the
		// no-argument one or the position-only one.
		if (value == null) {
			// The shift of 127 is added to each byte index before the table lookup, and the two
			// null arrays go unused on the useLookup branch.
			text = decodeString(127, new byte[] { (byte) 133, (byte) 132,
					(byte) 132, (byte) 131, (byte) 130, (byte) 129 },
					(char[]) null, (int[]) null).intern();
			int state = lastState + 125;
			nextState = state % 128;
		} else {
			text = value;
			int state = lastState + 115;
			nextState = state % 128;
		}

		sb.append(text);
		return sb.toString();
	}

	@Override
	public void visit(NodeVisitor v) {
		int padding = 2 % 2;
		int state = nextState + 121;
		lastState = state % 128;
		// A number literal has no children, so only the visitor's call for this node is made.
		v.visit(this);
		int after = nextState + 7;
		lastState = after % 128;
	}

	// Decodes an obfuscated string from one of the given index arrays
	private static String decodeString(int shift, byte[] byteIndices,
			char[] charIndices, int[] intIndices) {
		int padding = 2 % 2;
		char[] table = encodedChars;
		int offset = keyOffset;
		if (useLookup) {
			int length = byteIndices.length;
			char[] out = new char[length];
			int state = lastState + 15;
			nextState = state % 128;
			for (int el = 0; el < length; el++) {
				int step = lastState + 11;
				nextState = step % 128;
				// The index array is read back to front, so the last index gives the first output
				// char.
				out[el] = (char) (table[byteIndices[length - 1 - el] + shift] - offset);
			}
			String result = new String(out);
			int end = lastState + 121;
			nextState = end % 128;
			if (end % 2 == 0) {
				((Object) null).hashCode();
			}
			return result;
		}
		if (useReverse) {
			int state = nextState + 67;
			lastState = state % 128;
			// This branch reads charIndices, so the array passed there must not be null.
			int length = charIndices.length;
			char[] out = new char[length];
			for (int el = state % 2 != 0 ? 1 : 0; el < length; el++) {
				out[el] = (char) (table[charIndices[length - 1 - el] - shift] - offset);
			}
			String result = new String(out);
			int end = nextState + 19;
			lastState = end % 128;
			if (end % 2 != 0) {
				int fault = ((Object[]) null).length;
			}
			return result;
		}
		// When both flags are false, intIndices is read in the same reversed order, with shift
		// subtracted from each index.
		int length = intIndices.length;
		char[] out = new char[length];
		for (int el = 0; el < length; el++) {
			int step = nextState + 107;
			lastState = step % 128;
			out[el] = (char) (table[intIndices[length - 1 - el] - shift] - offset);
		}
		return new String(out);
	}

}

/*
 * Holds four int flags, 1 to 4, in an enum with no constants and a private constructor, so it only
 * serves as a static holder. getValues hands out a copy of the flags and advances two counters as
 * a side effect.
 */
package com.sylatix.mpsdk.implementation;

enum StatusCode {
	;

	public static final int FLAG_ONE = 1;

	public static final int FLAG_TWO = 2;

	public static final int FLAG_THREE = 3;

	public static final int FLAG_FOUR = 4;
	private static int phase = 0;
	private static int index = 1;
	private static final int[] VALUES = new int[] { StatusCode.FLAG_ONE, StatusCode.FLAG_TWO, StatusCode.FLAG_THREE, StatusCode.FLAG_FOUR };

	static {
		int counter = StatusCode.phase + 87;
		StatusCode.index = counter % 128;
		if (counter % 2 == 0) {
		}
	}

	private StatusCode() {

		// Nothing to do...

	}

	/**
	 * Returns a copy of the values array.
	 *
	 * @return copy of the values
	 */
	public static int[] getValues() {
		int counter = StatusCode.index + 35;
		StatusCode.phase = counter % 128;
		if (counter % 2 != 0) {
		}
		// Cloning keeps VALUES unchanged when callers modify the returned array.
		int[] values = (int[]) StatusCode.VALUES.clone();
		counter = StatusCode.phase + 51;
		StatusCode.index = counter % 128;
		switch (counter % 2 == 0 ? 0 : 1) {
			case 1:
				return values;
			default:
				return values;
		}
	}
} // End of Enum

/*
 * Holds fixed values for the storage layer: the entry limit, database name, build flags, schema
 * version, and day-length durations in milliseconds. A private helper also builds strings from a
 * signed byte table by running subtraction, and the private constructor keeps the class from being
 * instantiated.
 */
package com.pelvinex.cbp.sdk.storage;

public final class StorageConstants {
	public static final int MAX_ENTRIES = 100;
	public static final boolean DEBUG_ENABLED = false;
	public static final String DATABASE_NAME = "com.pelvinex.cbp.sdk.storage.database";
	public static final String EMPTY_PREFIX = "";
	public static final String BUILD_TYPE = "release";
	public static final String EMPTY_SUFFIX = "";

	/**
	 * 24 × 60 × 60 × 1000 = 86,400,000 ms.
	 */
	public static final long ONE_DAY_MILLIS = 86400000L;
	/**
	 * Five times ONE_DAY_MILLIS: 5 × 86,400,000 = 432,000,000 ms.
	 */
	public static final long FIVE_DAYS_MILLIS = 432000000L;
	public static final int SCHEMA_VERSION = 1;

	// ---- decode helpers ----
	private static int mCursor = 1;
	private static final byte[] DECODE_TABLE = new byte[]{56, -25, -14, -19, 16, -4, 10, 7, -15, 17, -9, 5, 66, -69, 16, -7, 21, 54, -50, 4, -11, 69, -66, 18, -4, 64, -66, 2, 8, 0, 20, -3, 5, 58, -51, 6, -16, 22, 2, 4, -15, 17};
	private static int KEY_SEED = 34;
	private static int mSeedCounter = 0;

	static {
		int temp = mSeedCounter + 111;
		mCursor = temp % 128;
		if (temp % 2 == 0) {

		}
	}

	// Rebuilds a string by walking the decode table from a derived offset
	private static String decodeText(int length, int colIdx, int scrambledIdx) {
		// Output length and start index both come from the arguments: colIdx 0 gives 33 bytes and
		// colIdx 1 gives 7, while scrambledIdx 0 starts reading the table at index 10.
		int size = 33 - colIdx * 26;
		int index = 10 - scrambledIdx * 6;
		byte[] table = DECODE_TABLE;
		int value = length * 15 + 99;
		int pos = 0;
		byte[] out = new byte[size];
		int last = size - 1;
		if (table == null) {
			int previous = index;
			index++;
			value = previous - value + 3;
		}
		while (true) {
			out[pos] = (byte) value;
			if (pos == last) {
				// The hibyte constructor puts zero in each char's high byte, so each byte b
				// becomes the char b & 0xFF.
				return new String(out, 0);
			}
			pos++;
			byte step = table[index];
			int temp = mSeedCounter + 93;
			mCursor = temp % 128;
			if (temp % 2 == 0) {
			}
			index++;
			// Each output byte is the previous one minus the current table byte plus 3, so the
			// table holds steps between bytes rather than the bytes themselves.
			value = value - step + 3;
		}
	}

	private StorageConstants() {
	}

}

/*
 * Wraps a TLV byte array in a ByteSequence handle and caches the length field read from it; the
 * key, a Tlv copy and the length are the exposed results. Text for toString comes from two static
 * decoders: decodeChars shifts, rotates and optionally reverses chars, and its output feeds
 * decodeText, which maps through charTable with optional difference, rotation, reversal and
 * subtraction steps. The static initializer must set xorKey and both tables before any decoder
 * runs. Most methods also advance the shared static flow and branch counters modulo 128, and those
 * counters never change a returned value.
 */
package com.sylatix.codec2;

import java.io.UnsupportedEncodingException;

import com.sylatix.bytes.BitUtils;
import com.sylatix.bytes.ByteSequence;
import com.sylatix.codec.CryptoContext;
import com.sylatix.registry.Tlv;

public final class DataBlock extends SessionBase<ByteSequence> {
	private static char[] charTable;
	private static byte[] byteTable;
	/**
	 * Chosen by initByteTable from the parity of the counters at class load.
	 */
	private static int tableVariant;
	/**
	 * Subtracted from each char in decodeChars; set once by initXorKey.
	 */
	private static int xorKey;
	// Control-flow counters; their parity picks the branch taken at each guard
	private static int flowCounter;
	private static int flowCursor;
	private static int branchCounter;
	private static int branchCursor;
	/**
	 * Zero-length sequence used as the first argument of every Tlv built by duplicate, so one
	 * instance serves all calls.
	 */
	private static final ByteSequence EMPTY;
	/**
	 * Read once at construction; getLength returns this cached value without rereading handle.
	 */
	private int length;

	static {
		flowCounter = 0;
		flowCursor = 1;
		initXorKey();
		branchCounter = 0;
		branchCursor = 1;
		initTables();
		initByteTable();
		EMPTY = ByteSequence.wrap(new byte[] {});
		int step = flowCounter + 105;
		flowCursor = step % 128;
		int branch = branchCounter + 87;
		branchCursor = branch % 128;
		// branchCounter is still 0 here, because initByteTable writes only branchCursor, so branch
		// is 87 and odd, and this first arm always runs at class load.
		if (branch % 2 != 0) {
			int next = flowCounter + 37;
			flowCursor = next % 128;
		} else {
			int next = flowCursor + 91;
			flowCounter = next % 128;
		}
	}

	/**
	 * handle must be assigned first because the length is read back from handle.toBytes(), so both
	 * fields describe the same bytes.
	 */
	public DataBlock(final byte[] tlvBytes) {
		handle = ByteSequence.wrap(tlvBytes);
		length = (int) BitUtils.readLength(handle.toBytes());
	}

	/**
	 * Hands back the handle itself rather than a Tlv, unlike duplicate; the counter arithmetic
	 * around it does not touch key.
	 */
	public ByteSequence getKey() {
		int branch = branchCursor + 3;
		branchCounter = branch % 128;
		ByteSequence key = handle;
		int step = flowCursor + 113;
		flowCounter = step % 128;
		int next = branchCounter + 3;
		branchCursor = next % 128;
		if (next % 2 == 0) {
			int last = flowCounter + 3;
			flowCursor = last % 128;
		}
		return key;
	}

	/**
	 * Builds the Tlv from EMPTY and ByteSequence.copyOf(handle), while getKey returns handle
	 * directly.
	 */
	public Tlv duplicate() {
		Tlv copy = new Tlv(EMPTY, ByteSequence.copyOf(handle));
		int step = flowCursor + 7;
		flowCounter = step % 128;
		int branch = branchCursor + 65;
		branchCounter = branch % 128;
		if (branch % 2 != 0) {
			int next = flowCursor + 67;
			flowCounter = next % 128;
		}
		return copy;
	}

	/**
	 * The result is always the cached length; the branches only move counters. Example:
	 * flowCounter 0 gives step 43, which is odd, so branchCursor becomes (branchCounter + 101) %
	 * 128.
	 */
	public int getLength() {
		int step = flowCounter + 43;
		flowCursor = step % 128;
		boolean trap;
		if (step % 2 == 0) {
			int branch = branchCounter - 126;
			// Java masks an int shift count to its low five bits, so >>> 81 acts as >>> 17.
			branchCursor = branch >>> 81;
			trap = branch * 4 == 0;
		} else {
			int branch = branchCounter + 101;
			branchCursor = branch % 128;
			trap = branch % 2 == 0;
		}
		if (trap) {
			int next = flowCounter + 15;
			flowCursor = next % 128;
		}
		int result = length;
		if (trap) {
			// Deliberate null dereference guard
			((DataBlock) null).superHashCode();
		}
		int branch = branchCursor + 117;
		branchCounter = branch % 128;
		int next = flowCursor + 57;
		flowCounter = next % 128;
		return result;
	}

	@Override
	public String toString() {
		// Fills builder with decoded pieces around length and handle, then reflectively invokes on
		// builder a method of Object named by decodeLookup; the returned string comes from a
		// separate decodeText call chosen by reverse.
		CryptoContext.getInstance();
		StringBuilder builder = new StringBuilder(decodeText(true, new int[] {}, decodeChars(23, true, 31, new char[] {}, 71).intern()).intern()).append(length)
				.append(decodeText(true, new int[] {}, decodeChars(7, false, 12, new char[] {}, 71).intern()).intern())
				.append(handle)
				.append(decodeText(true, new int[] {}, decodeChars(2, true, 2, new char[] {}, 71).intern()).intern());
		int branch = branchCounter + 65;
		branchCursor = branch % 128;
		boolean reverse = true;
		if (branch % 2 == 0) {
			int step = flowCounter + 125;
			flowCursor = step % 128;
			reverse = step % 2 == 0;
		}
		try {
			if (reverse) {
				Object.class.getMethod(decodeLookup((short) 0, (short) 0, (byte) 0), null).invoke(builder, null);
			} else {
				Object.class.getMethod(decodeLookup((short) 1, (short) 1, (byte) 1), null).invoke(builder, null);
			}
		} catch (Throwable e) {
			// Method.invoke wraps a failure of the invoked method in InvocationTargetException, so
			// the cause is rethrown when present and the reflective error itself otherwise.
			Throwable cause = e.getCause();
			if (cause == null) {
				throw rethrow(e);
			}
			int step = flowCursor + 119;
			flowCounter = step % 128;
			if (step % 2 != 0) {
				((DataBlock) null).superHashCode();
			}
			throw rethrow(cause);
		}
		if (reverse) {
			return decodeText(true, new int[] {}, decodeChars(29, false, 29, new char[] {}, 71).intern()).intern();
		}
		String text = decodeText(false, new int[] {}, decodeChars(29, false, 29, new char[] {}, 71).intern()).intern();
		int step = flowCounter + 97;
		flowCursor = step % 128;
		return text;
	}

	/**
	 * offsetLength must hold at least four entries: start in charTable, count, a value subtracted
	 * from each char, and a rotation.
	 */
	private static String decodeText(final boolean reverse, final int[] offsetLength, final String encoded) {
		int branch = branchCursor + 117;
		branchCounter = branch % 128;
		byte[] bytes = null;
		if (encoded != null) {
			try {
				// The charset name passed to getBytes is itself produced by decodeChars.
				bytes = encoded.getBytes(DataBlock.decodeChars(1, true, 10, new char[] {}, 130).intern());
			} catch (UnsupportedEncodingException e) {
				throw rethrow(e);
			}
		}
		final int offset = offsetLength[0];
		final int length = offsetLength[1];
		final int variant = offsetLength[2];
		final int rotation = offsetLength[3];
		char[] result = new char[length];
		System.arraycopy(DataBlock.charTable, offset, result, 0, length);
		if (bytes != null) {
			int step = flowCursor + 121;
			flowCounter = step % 128;
			int next = branchCounter + 99;
			branchCursor = next % 128;
			char[] decoded = new char[length];
			char prev = 0;
			int i = 0;
			while (true) {
				// The loop only ends when the counter parity allows it
				if (i >= length) {
					int last = flowCursor + 11;
					flowCounter = last % 128;
					if (last % 2 == 0) {
						break;
					}
				}
				if (bytes[i] == 1) {
					// Each output char is twice the table char minus the previous output, plus one
					// where the byte is 1. Example: table chars 5 and 7 with bytes 0 and 1 give
					// 10, then 14 + 1 - 10 = 5.
					decoded[i] = (char) ((result[i] << 1) + 1 - prev);
				} else {
					decoded[i] = (char) ((result[i] << 1) - prev);
				}
				prev = decoded[i];
				i++;
			}
			result = decoded;
		}
		if (rotation > 0) {
			int step = flowCursor + 25;
			flowCounter = step % 128;
			char[] tmp = new char[length];
			if (step % 2 != 0) {
				System.arraycopy(result, 0, tmp, 1, length);
				System.arraycopy(tmp, 1, result, length - rotation, rotation);
				System.arraycopy(tmp, rotation, result, 1, length / rotation);
			} else {
				// Left rotation by rotation: with length 5 and rotation 2, abcde becomes cdeab.
				System.arraycopy(result, 0, tmp, 0, length);
				System.arraycopy(tmp, 0, result, length - rotation, rotation);
				System.arraycopy(tmp, rotation, result, 0, length - rotation);
			}
		}
		if (reverse) {
			int step = flowCounter + 83;
			flowCursor = step % 128;
			int branchStep = branchCursor + 61;
			branchCounter = branchStep % 128;
			if (branchStep % 2 != 0) {
				int next = flowCursor + 109;
				flowCounter = next % 128;
			}
			char[] reversed = new char[length];
			int i = 0;
			while (true) {
				if (i >= length) {
					int last = flowCursor + 113;
					flowCounter = last % 128;
					if (last % 2 == 0) {
						break;
					}
				}
				reversed[i] = result[length - i - 1];
				i++;
				int next = branchCounter + 43;
				branchCursor = next % 128;
			}
			result = reversed;
		} else {
			int step = flowCounter + 15;
			flowCursor = step % 128;
		}
		if (variant > 0) {
			int branchStep = branchCounter + 99;
			branchCursor = branchStep % 128;
			for (int i = 0; i < length; i++) {
				int step = flowCounter + 57;
				flowCursor = step % 128;
				// Subtracts offsetLength[2] from every char; 75 with a value of 3 gives 72.
				result[i] -= offsetLength[2];
			}
		}
		return new String(result);
	}

	/**
	 * Each char becomes encoded[i] + offset - xorKey, so an offset of 71 with xorKey 71 leaves
	 * chars unchanged and an offset of 130 adds 59.
	 */
	private static String decodeChars(final int shift, final boolean reverse, final int length, final char[] encoded, final int offset) {
		char[] decoded = new char[length];
		for (int i = 0; i < length; i++) {
			decoded[i] = (char) (offset + encoded[i]);
			decoded[i] = (char) (decoded[i] - DataBlock.xorKey);
			int step = flowCounter + 79;
			flowCursor = step % 128;
		}
		// shift must not exceed length, otherwise System.arraycopy throws
		// IndexOutOfBoundsException; a shift of 2 on length 5 moves the first two chars to the
		// end.
		if (shift > 0) {
			int step = flowCounter + 123;
			flowCursor = step % 128;
			char[] rotated = new char[length];
			System.arraycopy(decoded, 0, rotated, 0, length);
			System.arraycopy(rotated, 0, decoded, length - shift, shift);
			System.arraycopy(rotated, shift, decoded, 0, length - shift);
			int next = flowCounter + 17;
			flowCursor = next % 128;
		}
		if (reverse) {
			int step = flowCursor + 9;
			flowCounter = step % 128;
			char[] reversed = new char[length];
			for (int i = 0; i < length; i++) {
				reversed[i] = decoded[length - i - 1];
			}
			decoded = reversed;
		}
		return new String(decoded);
	}

	/**
	 * Produces segment * 3 + 8 bytes, so segment 0 gives 8 and segment 1 gives 11. The first byte
	 * is 116 - 2 * key, and each later byte adds 2 - table[index] to the previous one, reading
	 * table from index 4 - 4 * block.
	 */
	private static String decodeLookup(final short segment, final short block, final byte key) {
		int step = flowCounter + 39;
		flowCursor = step % 128;
		int branch = branchCounter + 93;
		branchCursor = branch % 128;
		int pos = 0;
		final int size = segment * 3 + 8;
		final byte[] table = DataBlock.byteTable;
		int value = 116 - key * 2;
		int index = 4 - block * 4;
		byte[] result = new byte[size];
		// With no table, the start value becomes size - value + 2 and reading begins one index
		// later.
		if (table == null) {
			int branchStep = branchCursor + 9;
			branchCounter = branchStep % 128;
			if (branchStep % 2 == 0) {
				int next = flowCursor + 105;
				flowCounter = next % 128;
				int last = flowCursor + 11;
				flowCounter = last % 128;
			}
			value = size + -value + 2;
			index++;
		} else {
			int next = flowCursor + 115;
			flowCounter = next % 128;
			int last = flowCursor + 59;
			flowCounter = last % 128;
		}
		for (;;) {
			result[pos++] = (byte) value;
			if (pos == size) {
				int last = flowCounter + 37;
				flowCursor = last % 128;
				// The String(byte[], int) constructor builds each char as (0 << 8) | (b & 0xff),
				// so every byte maps to a char in the 0 to 255 range.
				return new String(result, 0);
			}
			value = value + -table[index] + 2;
			index++;
		}
	}

	/**
	 * Assigns charTable, which decodeText copies slices from; the static initializer calls it
	 * before any text is decoded.
	 */
	static void initTables() {
		int step = flowCounter + 119;
		flowCursor = step % 128;
		charTable = new char[] {};
		int next = flowCursor + 47;
		flowCounter = next % 128;
		if (next % 2 != 0) {
			((DataBlock) null).superHashCode();
		}
	}

	private static void initByteTable() {
		int step = flowCursor + 33;
		flowCounter = step % 128;
		int branch = branchCounter + 77;
		branchCursor = branch % 128;
		boolean alternate;
		if (branch % 2 == 0) {
			int next = flowCursor + 13;
			flowCounter = next % 128;
			alternate = next % 2 == 0;
		} else {
			alternate = false;
			int next = flowCursor + 103;
			flowCounter = next % 128;
		}
		// Both arms assign the same kind of array; only tableVariant differs, 1870 or 140,
		// depending on counter parity.
		if (alternate) {
			byteTable = new byte[] {};
			tableVariant = 1870;
		} else {
			byteTable = new byte[] {};
			tableVariant = 140;
		}
	}

	/**
	 * Must run before decodeChars, which subtracts xorKey from every char.
	 */
	static void initXorKey() {
		xorKey = 71;
	}

	// Throws any throwable without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
		// The cast to T is erased at runtime, so checked exceptions escape without being declared;
		// the RuntimeException return type lets callers write throw rethrow(e) so the compiler
		// sees the path end.
		throw (T) thrown;
	}

	/**
	 * Returns Object's identity-based hash through super, bypassing any override in this class
	 * chain.
	 */
	private int superHashCode() {
		return super.hashCode();
	}
}

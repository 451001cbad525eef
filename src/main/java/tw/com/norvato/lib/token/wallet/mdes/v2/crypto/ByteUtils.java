/*
 * Static helpers for comparing, copying, concatenating, zeroing and XOR-ing byte arrays. Every
 * copy routine funnels into copyRange, which copies byte by byte and relies on Java's own index
 * checks, so a too-short target or source throws ArrayIndexOutOfBoundsException. Nearly every
 * method also updates the two static counters. Their parity never changes, so each conditional on
 * them always takes the same branch.
 */
package tw.com.norvato.lib.token.wallet.mdes.v2.crypto;

public final class ByteUtils {

	// Branch counters: stateA always stays even and stateB odd, so every parity check takes a fixed branch.
	private static int stateA = 0;
	private static int stateB = 1;

	/**
	 * Two nulls compare equal and one null against a non-null compares unequal. Otherwise the
	 * lengths must match and the bytes are compared in order, returning false at the first
	 * difference.
	 */
	public static boolean arraysEqual(byte[] first, byte[] second) {
		if (first == null) {
			int state = stateB + 25;
			stateA = state % 128;
			if (state % 2 != 0) {
				((Object) null).hashCode();
			}
			if (second == null) {
				return true;
			}
		}

		if (first == null || second == null) {
			return false;
		}

		if (first.length != second.length) {
			return false;
		}

		for (int i = 0; i < first.length; i++) {
			if (first[i] != second[i]) {
				return false;
			}

			int state = stateA + 9;
			stateB = state % 128;
		}

		return true;
	}

	/**
	 * stateA is even, so stateA + 123 is odd and the else branch always runs. It copies all of
	 * source into target from offset 0, and target must be at least source.length long.
	 */
	public static void copyArray(byte[] target, byte[] source) {
		int state = stateA + 123;
		stateB = state % 128;
		if (state % 2 == 0) {
			copyRange(target, 0, source, 1, source.length);
		} else {
			copyRange(target, 0, source, 0, source.length);
		}

		state = stateB + 99;
		stateA = state % 128;
	}

	/**
	 * Copies source[0..length) to target[0..length); both arrays must hold at least length bytes.
	 */
	public static void copyPrefix(byte[] target, byte[] source, int length) {
		int state = stateA + 95;
		stateB = state % 128;
		copyRange(target, 0, source, 0, length);
		state = stateB + 53;
		stateA = state % 128;
		if (state % 2 != 0) {
			((Object) null).hashCode();
		}
	}

	/**
	 * Copies source[0..length) into target starting at targetOffset.
	 */
	public static void copyAt(byte[] target, int targetOffset, byte[] source, int length) {
		int state = stateB + 77;
		stateA = state % 128;
		copyRange(target, targetOffset, source, 0, length);
		state = stateB + 97;
		stateA = state % 128;
	}

	/**
	 * Copies source[sourceOffset..sourceOffset+length) to the start of target.
	 */
	public static void copyInto(byte[] target, byte[] source, int sourceOffset, int length) {
		int state = stateB + 63;
		stateA = state % 128;
		copyRange(target, 0, source, sourceOffset, length);
		state = stateA + 27;
		stateB = state % 128;
		if (state % 2 == 0) {
			((Object) null).hashCode();
		}
	}

	public static void copyRange(byte[] target, int targetOffset, byte[] source, int sourceOffset, int length) {
		int state = stateA + 37;
		stateB = state % 128;
		state = stateB + 113;
		stateA = state % 128;
		for (int i = 0; i < length; i++) {
			target[targetOffset + i] = source[sourceOffset + i];
		}

		state = stateA + 31;
		stateB = state % 128;
	}

	/**
	 * stateA + 7 is always odd, so only the else branch runs: every byte is set to 0, one index at
	 * a time. A null array is ignored.
	 */
	public static void clearArray(byte[] data) {
		if (data == null) {
			return;
		}

		int i = 0;
		int state = stateA + 27;
		stateB = state % 128;
		while (i < data.length) {
			state = stateA + 7;
			stateB = state % 128;
			if (state % 2 == 0) {
				data[i] = 1;
				i += 44;
			} else {
				data[i] = 0;
				i++;
			}
		}
	}

	/**
	 * A null input counts as empty. For example, 3 and 2 bytes give a 5-byte result with second
	 * copied at offset 3, and two nulls give an empty array.
	 */
	public static byte[] concatArrays(byte[] first, byte[] second) {
		if (first == null) {
			int state = stateB + 79;
			stateA = state % 128;
			first = new byte[0];
		}

		if (second == null) {
			second = new byte[0];
		}

		byte[] result = new byte[first.length + second.length];
		copyArray(result, first);
		copyAt(result, first.length, second, second.length);
		int state = stateA + 57;
		stateB = state % 128;
		return result;
	}

	/**
	 * Returns a new array of length bytes, each the XOR of the matching bytes from both offsets;
	 * either range running past its array throws.
	 */
	private static byte[] xorRange(byte[] first, int firstOffset, byte[] second, int secondOffset, int length) {
		byte[] result = new byte[length];
		for (int i = 0; i < length; i++) {
			int state = stateB + 13;
			stateA = state % 128;
			result[i] = (byte) (first[i + firstOffset] ^ second[i + secondOffset]);
			state = stateA + 35;
			stateB = state % 128;
		}

		return result;
	}

	/**
	 * XORs the first length bytes of both arrays from offset 0.
	 */
	static byte[] xorArrays(byte[] first, byte[] second, int length) {
		int state = stateB + 29;
		stateA = state % 128;
		byte[] result = xorRange(first, 0, second, 0, length);
		state = stateB + 121;
		stateA = state % 128;
		return result;
	}
}

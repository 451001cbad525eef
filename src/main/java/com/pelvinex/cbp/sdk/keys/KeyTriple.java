/*
 * Immutable holder of three byte arrays, built from three arguments or from the first three
 * entries of an Object array. The getters return the stored references uncopied, so callers share
 * the arrays' contents. Like ProfileRecord, the getters also rewrite the static parity counters.
 */
package com.pelvinex.cbp.sdk.keys;

public class KeyTriple {

	private final byte[] keyOne;
	// Opaque-predicate counters: evenCounter only ever holds even values and oddCounter odd ones,
	// so the calls on a null receiver below are never reached.
	private static int evenCounter = 0;
	private static int oddCounter = 1;
	private final byte[] keyThree;
	private final byte[] keyTwo;

	public KeyTriple(final byte[] keyOne, final byte[] keyTwo, final byte[] keyThree) {
		this.keyOne = keyOne;
		this.keyTwo = keyTwo;
		this.keyThree = keyThree;
	}

	/**
	 * elements needs at least three entries, each null or a byte[]. Otherwise an
	 * ArrayIndexOutOfBoundsException or ClassCastException is thrown, and extra entries are
	 * ignored.
	 */
	public KeyTriple(final Object[] elements) {
		this.keyOne = (byte[]) elements[0];
		this.keyTwo = (byte[]) elements[1];
		this.keyThree = (byte[]) elements[2];
	}

	public byte[] getKeyOne() {
		evenCounter = (oddCounter + 33) % 128;
		final byte[] result = keyOne;
		// oddCounter is odd, so adding 23 gives an even check and the != 0 test fails.
		final int check = oddCounter + 23;
		evenCounter = check % 128;
		if (check % 2 != 0) {
			((KeyTriple) null).superHashCode();
		}
		return result;
	}

	public byte[] getKeyTwo() {
		evenCounter = (oddCounter + 47) % 128;
		final byte[] result = keyTwo;
		evenCounter = (oddCounter + 105) % 128;
		return result;
	}

	public byte[] getKeyThree() {
		oddCounter = (evenCounter + 77) % 128;
		final byte[] result = keyThree;
		final int check = oddCounter + 107;
		evenCounter = check % 128;
		if (check % 2 != 0) {
			((KeyTriple) null).superHashCode();
		}
		return result;
	}

	private int superHashCode() {
		return super.hashCode();
	}
}

/*
 * Mutable counterpart of KeyTriple. Its three byte-array fields start null and are set and read
 * independently, storing and returning the caller's references without copying. Every accessor
 * rewrites the shared static counters, setting one to the other plus an odd constant modulo 128.
 */
package com.pelvinex.cbp.sdk.keys;

public class MutableKeyTriple {

	private byte[] keyOne;
	// Opaque-predicate counters: evenCounter only ever holds even values and oddCounter odd ones,
	// so the call on a null receiver below is never reached.
	private static int evenCounter = 0;
	private static int oddCounter = 1;
	private byte[] keyThree;
	private byte[] keyTwo;

	public void setKeyOne(final byte[] keyOne) {
		evenCounter = (oddCounter + 111) % 128;
		this.keyOne = keyOne;
		// evenCounter was just made even, so adding 11 gives an odd check and the == 0 test is
		// false.
		final int check = evenCounter + 11;
		oddCounter = check % 128;
		if (check % 2 == 0) {
			((MutableKeyTriple) null).superHashCode();
		}
	}

	public byte[] getKeyOne() {
		oddCounter = (evenCounter + 25) % 128;
		return keyOne;
	}

	public void setKeyTwo(final byte[] keyTwo) {
		oddCounter = (evenCounter + 73) % 128;
		this.keyTwo = keyTwo;
		evenCounter = (oddCounter + 31) % 128;
	}

	public byte[] getKeyTwo() {
		oddCounter = (evenCounter + 105) % 128;
		final byte[] result = keyTwo;
		oddCounter = (evenCounter + 113) % 128;
		return result;
	}

	public byte[] getKeyThree() {
		evenCounter = (oddCounter + 97) % 128;
		return keyThree;
	}

	public void setKeyThree(final byte[] keyThree) {
		oddCounter = (evenCounter + 63) % 128;
		this.keyThree = keyThree;
	}

	private int superHashCode() {
		return super.hashCode();
	}
}

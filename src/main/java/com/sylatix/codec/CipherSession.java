/*
 * Wraps a ByteSequence that holds a session's data: callers set it through the char constructor,
 * bindSession from a Tlv context, or setDelegate, and read it back as bytes with getData. Every
 * method also advances the shared static counters index, nextIndex, offset and limit, most updates
 * taking modulo 128, so all instances share and change them. When no sequence is supplied, a
 * ValidationException is thrown whose message is built by unpackString and then decrypt.
 */
package com.sylatix.codec;

import com.sylatix.bytes.ByteSequence;
import com.sylatix.registry.ContextRegistry;
import com.sylatix.registry.Tlv;
import com.sylatix.codec.errors.ValidationException;

import app.core.BlockCipher;
import app.core.CharTransform;

public class CipherSession {
	// key table for the packed string blocks
	private static int[] keyTable;
	// rolling state counters, updated on every call
	private static int index = 0;
	private static int nextIndex;
	private static int offset;
	private static int limit;
	// key for the character transform of decoded strings
	private static long key;
	/**
	 * Null after the protected no-argument constructor until bindSession or setDelegate succeeds;
	 * getData reads it with no check.
	 */
	private ByteSequence delegate;

	static {
		nextIndex = 1;
		initKeyTable();
		offset = 0;
		limit = 1;
		key = 3827290496885167184L;
		int step = index + 15;
		nextIndex = step % 128;
		if (step % 2 == 0) {
			int length = ((Object[]) null).length;
		}
	}

	protected CipherSession() {
	}

	public CipherSession(char value) {
		this.delegate = ByteSequence.ofChar(value);
	}

	/**
	 * Takes the sequence from context.toByteString(); a null result throws before delegate is
	 * assigned, so any earlier delegate stays in place. getHandle is called only on a newly
	 * assigned sequence.
	 */
	protected final void bindSession(Tlv context) throws ValidationException {
		int step = index + 63;
		nextIndex = step % 128;
		step = nextIndex + 85;
		index = step % 128;
		if (step % 2 == 0) {
			limit = (offset + 93) % 128;
		} else {
			limit = offset - 20 + 2352;
		}
		ByteSequence v = context.toByteString();
		if (v == null) {
			index = (nextIndex + 69) % 128;
			throw new ValidationException(decrypt(unpackString(20,
					new int[]{-390754201, -1084335678, -1864743469, -1433387284, -66336572, 1591442719, 86385463,
					2134308271, -1037799254, -403072805}).intern()).intern());
		}
		delegate = v;
		delegate.getHandle();
		offset = (limit + 99) % 128;
	}

	/**
	 * Same null rule and message as bindSession, but the sequence is passed in directly instead of
	 * being taken from a Tlv.
	 */
	protected final void setDelegate(ByteSequence v) throws ValidationException {
		int step = limit + 43;
		offset = step % 128;
		if (step % 2 != 0) {
			// always fails with a NullPointerException
			((CipherSession) null).superHashCode();
		} else {
			index = (nextIndex + 75) % 128;
		}
		if (v == null) {
			throw new ValidationException(decrypt(unpackString(20,
					new int[]{-390754201, -1084335678, -1864743469, -1433387284, -66336572, 1591442719, 86385463,
					2134308271, -1037799254, -403072805}).intern()).intern());
		}
		delegate = v;
		delegate.getHandle();
		step = limit + 119;
		offset = step % 128;
		if (step % 2 != 0) {
			index = (nextIndex + 115) % 128;
		}
	}

	public final byte [] getData() {
		nextIndex = (index + 59) % 128;
		int step = limit + 125;
		offset = step % 128;
		if (step % 2 != 0) {
			index = (nextIndex + 61) % 128;
		}
		// Needs a delegate to have been set first by a constructor, bindSession or setDelegate.
		byte[] data = delegate.toBytes();
		offset = (limit + 109) % 128;
		return data;
	}

	/**
	 * Runs the chars through CharTransform.apply with key, then rewrites chars from position 4
	 * onward and returns the string without its first four chars, so the transformed array must
	 * hold at least four chars.
	 */
	private static String decrypt(String u) {
		int step = offset + 13;
		limit = step % 128;
		if (step % 2 == 0) {
			nextIndex = (index + 53) % 128;
		}
		char[] value = null;
		if (u != null) {
			nextIndex = (index + 63) % 128;
			step = offset + 59;
			limit = step % 128;
			if (step % 2 == 0) {
				nextIndex = (index + 35) % 128;
			}
			value = u.toCharArray();
		}

		value = CharTransform.apply(key, value);

		step = index + 51;
		nextIndex = step % 128;
		if (step % 2 == 0) {
			limit = offset / 67 - 2627;
		} else {
			limit = (offset + 119) % 128;
		}
		// Starting at 4 keeps the first four chars as a prefix that the final String constructor
		// drops; the XOR branch still reads them through value[i % 4].
		int i = 4;
		while (i < value.length) {
			nextIndex = (index + 35) % 128;
			step = offset + 23;
			limit = step % 128;
			if (step % 2 == 0) {
				long mixed = value[i] | value[i << 4];
				value[i] = (char) (int) (mixed + (long) (i + 4) / key);
				i += 76;
				nextIndex = (index + 61) % 128;
			} else {
				index = (nextIndex + 97) % 128;
				value[i] = (char) (int) (value[i] ^ value[i % 4] ^ (i - 4) * key);
				i++;
			}
		}
		return new String(value, 4, value.length - 4);
	}

	/**
	 * Splits each int into two chars, high 16 bits first and then low 16 bits, passes four chars
	 * at a time with a copy of keyTable to BlockCipher.process, and keeps the first len chars;
	 * with ten ints the loop writes four chars per pair, twenty in all, matching len 20 in the
	 * callers.
	 */
	private static String unpackString(int len, int[] pack) {
		int step = index + 69;
		nextIndex = step % 128;
		char[] c;
		char[] u;
		if (step % 2 == 0) {
			c = new char[2];
			u = new char[pack.length];
		} else {
			c = new char[4];
			u = new char[pack.length << 1];
		}
		int[] p = keyTable.clone();

		// Steps by two because each pass consumes one pair of ints, so pack must have an even
		// length.
		for (int i = 0; i < pack.length; i += 2) {
			c[0] = (char) (pack[i] >> 16);
			c[1] = (char) pack[i];
			c[2] = (char) (pack[i + 1] >> 16);
			c[3] = (char) pack[i + 1];

			BlockCipher.process(c, p, false);

			u[i << 1] = c[0];
			u[(i << 1) + 1] = c[1];
			u[(i << 1) + 2] = c[2];
			u[(i << 1) + 3] = c[3];
		}
		String result = new String(u, 0, len);
		step = index + 123;
		nextIndex = step % 128;
		if (step % 2 == 0) {
			int failure = 67 / 0;
		}
		return result;
	}

	static void initKeyTable() {
		// placeholder key table
		keyTable = new int[] { 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0 };
	}

	/**
	 * Only moves the shared counters; neither the context argument nor delegate is touched.
	 */
	public void reset(ContextRegistry context) {
		index = (nextIndex + 5) % 128;
		offset = (limit + 111) % 128;
		index = (nextIndex + 27) % 128;
	}

	private int superHashCode() {
		return super.hashCode();
	}
}

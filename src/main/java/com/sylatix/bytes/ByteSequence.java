/*
 * A growable byte buffer with factories for size, hex text, a char, and copies of arrays or other
 * sequences. It supports in-place edits, appends that reallocate the backing array, slicing, and
 * output as hex, Base64 or default-charset text. Every instance shares static tables that a static
 * initializer fills before first use; unmaskChars and unscrambleText derive error messages, fixed
 * text and an exception class name from them. finish zeroes the backing array in place, so callers
 * holding the array from toBytes or getBytes also see zeros.
 */
package com.sylatix.bytes;

import android.util.Base64;

import com.sylatix.codec.errors.CryptoException;

import lombok.SneakyThrows;

import java.util.Arrays;
import java.util.regex.Pattern;

public final class ByteSequence implements Finishable {

	/**
	 * The backing array; its length is the sequence length, since growth always reallocates to the
	 * exact new size.
	 */
	private byte data[];

	// Encoded character pool and mixing value used by unmaskChars
	private static char pool[];
	private static long mixer;

	// Table read by unscrambleText
	private static byte[] keyBytes = null;
	private static int keySalt;
	/**
	 * Lookup table indexed by a nibble value (0 to 15) in toHex.
	 */
	private static final char[] emptyChars = new char[]{};

	static {
		// The pool is filled before the keys, and both before any instance method can call the
		// decoding helpers.
		initPool();
		initKeys();
	}

	private static void initKeys() {
		keyBytes = new byte[]{};
		keySalt  = 14;
	}

	static void initPool() {
		pool = new char[]{};
		mixer = 55821923883814675L;
	}

	public final void setByte(int index, byte b) {
		data[index] = b;
	}

	public final byte getByte(int index) {
		return data[index];
	}

	/**
	 * SneakyThrows lets the checked CryptoException leave this method although it declares no
	 * throws clause.
	 */
	@SneakyThrows
	public final void putBytes(int offset, byte array[]) {
		// The check covers only the destination end, and it fails before any byte is copied.
		if (offset + array.length > data.length) {
			throw new CryptoException(unmaskChars('\0', 27, 37).intern());
		}
		System.arraycopy(array, 0, data, offset, array.length);
	}

	public final void putRange(int offset, byte array[], int srcOffset, int length) throws CryptoException {
		if (offset + length > data.length) {
			throw new CryptoException(unmaskChars('\0', 27, 37).intern());
		}

		System.arraycopy(array, srcOffset, data, offset, length);
	}

	/**
	 * Grows to exactly newSize, with no spare room, so every append costs one array copy; it never
	 * shrinks.
	 */
	private void ensureCapacity(int newSize) {
		if (newSize > data.length) {
			byte[] newData = new byte[newSize];
			System.arraycopy(data, 0, newData, 0, data.length);
			data = newData;
		}
	}

	/**
	 * Example: with data[index] = 0x01, bit 3 and value true the byte becomes 0x09; false clears
	 * that bit instead.
	 */
	public final void setBit(int index, int bit, boolean value) {
		byte current = data[index];
		if (value) {
			current |= (1 << bit);
		} else {
			current &= ~(1 << bit);
		}
		data[index] = current;
	}

	private ByteSequence(int size) {
		data = new byte[size];
	}

	/**
	 * Create ByteSequence from hex string
	 * @param hex Hex string, optionally with a two-character prefix
	 */
	@SneakyThrows
	private ByteSequence(String hex) {
		// Null, empty or a bare prefix all give a zero-length sequence.
		if (hex == null || hex.isEmpty() || hex.equals(unmaskChars('\0', 161, 2).intern())) {
			data = new byte[0];
			return;
		}

		// Remove prefix if present
		String cleaned = hex;
		if (hex.startsWith(unmaskChars('\0', 161, 2).intern())) {
			cleaned = hex.substring(2);
		}

		// Prefix odd-length input
		if (cleaned.length() % 2 != 0) {
			// One character from unmaskChars is prepended so that the pairing loop below always
			// reads two digits.
			cleaned = unmaskChars('\0', 163, 1).intern() + cleaned;
		}

		// Validate input
		if (!Pattern.compile(unmaskChars('\u8c9c', 164, 19).intern(), Pattern.CASE_INSENSITIVE).matcher(cleaned).matches()) {
			// The exception class is named by unscrambleText and built by reflection; if it is
			// built, the catch rethrows it, and if its constructor itself threw, that cause is
			// rethrown instead.
			String message = unmaskChars('\0', 183, 20).intern() + cleaned + unmaskChars('\ua8d1', 203, 1).intern();
			try {
				byte seed = keyBytes[17];
				throw (Throwable) Class.forName(unscrambleText(seed, seed, (byte) (seed - 1)))
						.getDeclaredConstructor(String.class).newInstance(new Object[]{message});
			} catch (Throwable e) {
				Throwable cause = e.getCause();
				if (cause != null) {
					throw cause;
				}
				throw e;
			}
		}

		// Convert hex to bytes
		int len = cleaned.length();
		data = new byte[len / 2];
		// Each pair gives one byte; for example "1f" yields (1 << 4) + 15 = 31.
		for (int i = 0; i < len; i += 2) {
			data[i / 2] = (byte) ((Character.digit(cleaned.charAt(i), 16) << 4)
						+ Character.digit(cleaned.charAt(i+1), 16));
		}
	}

	/**
	 * Big-endian: for example, char 0x1234 gives {0x12, 0x34}.
	 */
	private ByteSequence(char c) {
		data = new byte[2];
		data[0] = (byte)(c >> 8);
		data[1] = (byte)(c);
	}

	private ByteSequence(byte b) {
		data = new byte[0];
	}

	private ByteSequence(byte array[], int size) {
		data = new byte[size];
		System.arraycopy(array, 0, data, 0, size);
	}

	public static ByteSequence allocate(int size) {
		return new ByteSequence(size);
	}

	public static ByteSequence fromHex(String hex) {
		return new ByteSequence(hex);
	}

	public static ByteSequence ofChar(char c) {
		return new ByteSequence(c);
	}

	public static ByteSequence ofByte(byte b) {
		return new ByteSequence(b);
	}

	/**
	 * Both copy and wrap go through the array constructor, so the new sequence never shares its
	 * array with the source.
	 */
	public static ByteSequence copy(ByteSequence source) {
		return new ByteSequence(source.data, source.data.length);
	}

	public static ByteSequence wrap(byte bytes[]) {
		return new ByteSequence(bytes, bytes.length);
	}

	/**
	 * Pad bytes on the left to specified total length
	 * @param targetLength Target total length
	 * @return This ByteSequence (for chaining)
	 */
	public final ByteSequence padLeft(int targetLength) {
		if (data.length >= targetLength) {
			return this; // Already long enough
		}

		byte[] newData = new byte[targetLength];
		Arrays.fill(newData, (byte)0); // Fill with zeros
		// Existing bytes are right-aligned; for example {0xAB} padded to 3 becomes {0x00, 0x00,
		// 0xAB}.
		System.arraycopy(data, 0, newData, targetLength - data.length, data.length);
		this.data = newData;
		return this;
	}

	/**
	 * Returns the live backing array, so writes through it change this sequence.
	 */
	public final byte[] toBytes() {
		return data;
	}

	public final ByteSequence appendByte(byte b) {
		int currentLen = data.length;
		ensureCapacity(currentLen + 1);
		data[currentLen] = b;
		return this;
	}

	public final ByteSequence appendBytes(byte[] bytes) {
		int currentLen = data.length;
		// Capacity is grown first so that putBytes's bounds check passes for the new tail.
		ensureCapacity(currentLen + bytes.length);
		try {
			putBytes(currentLen, bytes);
		} catch (Exception e) {
			// CryptoException is ignored here; anything else propagates
			if (!(e instanceof CryptoException)) {
				throw e;
			}
		}
		return this;
	}

	/**
	 * Appends the two bytes 0x90 and 0x00 after the current content and returns this.
	 */
	public final ByteSequence getHandle() {
		int currentLen = data.length;
		ensureCapacity(currentLen + 2);
		data[currentLen] = (byte) 0x90;
		data[currentLen + 1] = 0x00;
		return this;
	}

	public final ByteSequence append(ByteSequence other) {
		return appendBytes(other.data);
	}

	/**
	 * Get a slice (substring) of this ByteSequence
	 *
	 * @param start Start index (inclusive)
	 * @param end End index (exclusive)
	 * @return New ByteSequence containing the slice
	 */
	@SneakyThrows
	public final ByteSequence slice(int start, int end) {
		if (start < 0) {
			throw new CryptoException(unmaskChars('\ua164', 64, 35).intern());
		}
		if (end > data.length) {
			throw new CryptoException(unmaskChars('\0', 99, 31).intern());
		}
		if (start > end) {
			throw new CryptoException(unmaskChars('\u1188', 130, 31).intern());
		}

		// End is exclusive, so slice(1, 3) of {a, b, c, d} gives {b, c}; start == end gives an
		// empty sequence.
		return new ByteSequence(java.util.Arrays.copyOfRange(this.data, start, end), end - start);
	}

	/**
	 * Get ByteSequence as text in the platform's default charset
	 * @return Text representation
	 */
	public final String toText() {
		return new String(data);
	}

	/**
	 * Get ByteSequence as hex string
	 * @return Hex string representation
	 */
	@SneakyThrows
	public final String toHex() {
		if (data == null) return "";

		try {
			char[] hex = new char[data.length << 1];
			int pos = 0;
			for (int i = 0; i < data.length; i++) {
				byte b = data[i];
				// The byte is sign-extended to int, but masking after the shift still leaves only
				// the high nibble (0x9C gives 9).
				hex[pos++] = emptyChars[b >>> 4 & 0xf];
				hex[pos++] = emptyChars[b & 0xf];
			}
			return new String(hex);
		} catch (Exception e) {
			// conversion failed; reported below
		}

		// This point is reached only when the conversion loop threw; the report then follows the
		// same reflective path as the hex constructor.
		String message = unmaskChars('\0', 0, 13).intern();
		try {
			byte seed = keyBytes[17];
			throw (Throwable) Class.forName(unscrambleText(seed, seed, (byte) (seed - 1)))
					.getDeclaredConstructor(String.class).newInstance(new Object[]{message});
		} catch (Throwable e) {
			Throwable cause = e.getCause();
			if (cause != null) {
				throw cause;
			}
			throw e;
		}
	}

	/**
	 * Get Base64 encoded string
	 * @return Base64 representation
	 */
	public final String toBase64() {
		// NO_WRAP keeps the output on one line with no line breaks.
		return Base64.encodeToString(data, Base64.NO_WRAP);
	
	}

	@Override
	public final String toString() {
		// Returns fixed text from unmaskChars rather than the bytes.
		return unmaskChars('\uef55', 13, 14).intern();
	}

	@Override
	public final boolean equals(Object obj) {
		// With a null array, equality falls back to identity, and hashCode returns 0, so the two
		// stay consistent.
		if ( this.data != null && obj instanceof ByteSequence) {
			ByteSequence other = (ByteSequence)obj;
			return Arrays.equals( this.data, other.data );
		}

		return super.equals(obj);
	}

	@Override
	public final int hashCode() {
		if ( this.data != null ) {
			return Arrays.hashCode(this.data);
		}

		return 0;
	}

	@Override
	public final void finish() {
		if (this.data == null) return;

		// Overwrites in place rather than dropping the array, so the length is unchanged.
		Arrays.fill( this.data, (byte)0 );
	}

	@Override
	public final Object clone() {
		return new ByteSequence(this.data, this.data.length);
	}

	public final int length() {
		return this.data.length;
	}

	public final boolean isEmpty() {
		return this.data.length == 0;
	}

	public final boolean contentEquals(ByteSequence other) {
		// Throws NullPointerException when other is null; matches checks for null first.
		return Arrays.equals(this.data, other.data);
	}

	public final boolean matches(ByteSequence other) {
		return other != null && contentEquals(other);
	}

	public final boolean matchesTag(ByteSequence tag) {
		return matches(tag);
	}

	/** Same as {@link #putBytes(int, byte[])}. */
	public final void put(int offset, byte array[]) {
		putBytes(offset, array);
	}

	public final String toHexString() {
		return toHex();
	}

	public final String asString() {
		return toText();
	}

	public final byte[] getBytes() {
		return data;
	}

	/** The number of bytes held. */
	public final int getValue() {
		return data.length;
	}

	public static ByteSequence copyOf(ByteSequence source) {
		return source == null ? null : copy(source);
	}

	public static ByteSequence describe(ByteSequence source) {
		return copyOf(source);
	}

	public static ByteSequence fromByte(byte b) {
		return ofByte(b);
	}

	public static ByteSequence fromBytes(byte[] bytes) {
		return wrap(bytes);
	}

	public static ByteSequence fromString(String hex) {
		return fromHex(hex);
	}

	public static ByteSequence ofLength(int size) {
		return allocate(size);
	}

	// --- Internal helpers ----------------------------------------------------

	private static String unmaskChars(char base, int offset, int length) {
		char[] result = new char[length];
		for (int i = 0; i < length; i++) {
			// Each output char is the pool char XOR the low 16 bits of i * mixer XOR base, so
			// position 0 is just pool[offset] ^ base.
			result[i] = (char) (pool[offset + i] ^ (i * mixer) ^ base);
		}
		return new String(result);
	}


	private static String unscrambleText(byte base, byte ende, int count) {
		byte[] key = keyBytes;
		// For example, base 2 gives a first value of 112, and ende 2 gives a length of 28.
		int value = base * 3 + 106;
		int length = 34 - ende * 3;
		int index = count + 4;
		int pos = -1;
		byte[] result = new byte[length];
		int last = length - 1;
		if (key == null) {
			// Without a key the first value comes from length and index alone, yet the loop still
			// reads key for every later byte.
			value = last + -index + 2;
		}
		while (true) {
			index++;
			pos++;
			result[pos] = (byte) value;
			if (pos == last) {
				// The high-byte constructor with 0 maps each byte to the char with its unsigned
				// value.
				return new String(result, 0);
			}
			byte step = key[index];
			// Each later byte is the previous value minus the next key byte plus 2, with key reads
			// starting at count + 5.
			value = value + -step + 2;
		}
	}
}

package com.sylatix.bytes.codec;

import java.util.Arrays;

import com.sylatix.bytes.ByteSequence;
import app.core.ArrayMixer;
import app.core.CharCipher;

public class SecureValueProvider extends BaseHolder<ByteSequence> {

	private SecureValueProvider() {
	}

	@Override
	public final ByteSequence createHandle() {
		int next = readIndex + 101;
		writeIndex = next % 128;
		next = writeIndex + 19;
		readIndex = next % 128;
		if (next % 2 != 0) {
			int shifted = stateA >>> 100;
			stateB = shifted % 1250;
		} else {
			stateB = (stateA + 85) % 128;
		}
		final ByteSequence result = ByteSequence.fromHex(
				transformChars(
						decodePairs((byte) 0x20, 0x0004, new char[]{}).intern(),
						0x00,
						decodePairs((byte) 0x53, 0x0004, new char[]{}).intern(),
						decodePairs((byte) 0x64, 0x0004, new char[]{}).intern(),
						(char) 0xF6E2).intern());
		writeIndex = (readIndex + 31) % 128;
		readIndex = (writeIndex + 65) % 128;
		stateB = (stateA + 47) % 128;
		return result;
	}

	public static Factory<ByteSequence> newFactory() {
		final SecureValueProviderFactory factory = new SecureValueProviderFactory();
		int next = readIndex + 63;
		writeIndex = next % 128;
		if (next % 2 == 0) {
			int rest = stateB % 89;
			stateA = rest + 30211;
			if (rest + 5 != 0) {
				return factory;
			}
		} else {
			next = stateB + 99;
			stateA = next % 128;
			if (next % 2 != 0) {
				return factory;
			}
		}
		writeIndex = (readIndex + 45) % 128;
		return factory;
	}

	@Override
	public final void setHandle(final ByteSequence handle) {
		readIndex = (writeIndex + 55) % 128;
		int next = readIndex + 27;
		writeIndex = next % 128;
		if (next % 2 == 0) {
			stateB = (stateA >> 74) * 27413;
		} else {
			stateB = (stateA + 49) % 128;
		}
		super.setHandle(handle);
		super.setValue(handle);
		next = readIndex + 89;
		writeIndex = next % 128;
		if (next % 2 == 0) {
			stateA = (stateB * 46) >>> -57;
		} else {
			stateA = (stateB + 41) % 128;
		}
	}

	private static char keyChar6;
	private static char[] keyTable;

	public final boolean hasContent() {
		if (this.value != null) {
			int next = stateB + 89;
			stateA = next % 128;
			if (this.value.getValue() != 0) {
				next = writeIndex + 97;
				readIndex = next % 128;
				final byte[] content = new byte[this.value.getValue()];
				final boolean equals = Arrays.equals(this.value.toBytes(), content);
				next = stateA + 87;
				stateB = next % 128;
				if (next % 2 == 0) {
					next = writeIndex + 97;
					readIndex = next % 128;
					if (next % 2 != 0) {
						// Dereferences null on purpose and throws a NullPointerException
						int length = ((Object[]) null).length;
					}
				}
				return equals;
			}
		}
		return true;
	}

	public final boolean isValid() {
		int next = stateB + 57;
		stateA = next % 128;
		if (next % 2 != 0) {
			if (!Arrays.equals(this.value.toBytes(), new byte[75])) {
				writeIndex = (readIndex + 51) % 128;
				return true;
			}
			readIndex = (writeIndex + 85) % 128;
		} else {
			writeIndex = (readIndex + 51) % 128;
			if (!Arrays.equals(this.value.toBytes(), new byte[8])) {
				return true;
			}
		}
		stateA = (stateB + 19) % 128;
		return false;
	}

	public final boolean hasFlag() {
		int next = readIndex + 41;
		writeIndex = next % 128;
		if (next % 2 == 0) {
			stateA = (stateB / 122) >>> 47;
		} else {
			stateA = (stateB + 109) % 128;
		}
		// The counter decides the result when the flag bit is not set
		final boolean passes;
		if ((this.value.getByte(0x0) & (1 << 2)) == (1 << 2)) {
			writeIndex = (readIndex + 103) % 128;
			passes = true;
		} else {
			next = writeIndex + 45;
			readIndex = next % 128;
			passes = next % 2 != 0;
		}
		if (passes) {
			stateB = (stateA + 83) % 128;
			stateB = (stateA + 115) % 128;
			return true;
		}
		writeIndex = (readIndex + 109) % 128;
		next = stateA + 107;
		stateB = next % 128;
		if (next % 2 != 0) {
			next = writeIndex + 51;
			readIndex = next % 128;
			if (next % 2 == 0) {
				return false;
			}
		}
		((SecureValueProvider) null).baseHashCode();
		return false;
	}

	SecureValueProvider(byte marker) {
		this();
	}

	private static void initTables4() {
		keyTable = new char[]{};
		keyChar6 = '\u0003';
	}

	// Restores a string from character pairs looked up in the key table
	private static String decodePairs(final byte offset, int length, final char[] data) {
		final char[] table = keyTable;
		final char key = keyChar6;
		final char[] output = new char[length];

		if (length % 0x2 != 0) {
			length--;
			output[length] = (char) (data[length] - offset);
		}

		if (length > 0x1) {
			int next = writeIndex + 85;
			readIndex = next % 128;
			final int start = next % 2 != 0 ? 1 : 0;
			writeIndex = (readIndex + 9) % 128;
			for (int i = start; i < length; i += 0x2) {
				final char charA = data[i];
				final char charB = data[i + 0x1];
				if (charA != charB) {
					final int indexA = CharCipher.rowOf(charA, key);
					final int mappedA = CharCipher.columnOf(charA, key);
					final int indexB = CharCipher.rowOf(charB, key);
					final int mappedB = CharCipher.columnOf(charB, key);
					if (mappedA == mappedB) {
						final int tIndexA = CharCipher.next(indexA, key);
						final int tIndexB = CharCipher.next(indexB, key);
						final int fIndexA = CharCipher.cellIndex(tIndexA, mappedA, key);
						final int fIndexB = CharCipher.cellIndex(tIndexB, mappedB, key);
						output[i] = table[fIndexA];
						output[i + 0x1] = table[fIndexB];
					} else if (indexA == indexB) {
						final int tMappedA = CharCipher.next(mappedA, key);
						final int tMappedB = CharCipher.next(mappedB, key);
						final int fIndexA = CharCipher.cellIndex(indexA, tMappedA, key);
						final int fIndexB = CharCipher.cellIndex(indexB, tMappedB, key);
						output[i] = table[fIndexA];
						output[i + 0x1] = table[fIndexB];
					} else {
						final int fIndexA2 = CharCipher.cellIndex(indexA, mappedB, key);
						final int fIndexB2 = CharCipher.cellIndex(indexB, mappedA, key);
						output[i] = table[fIndexA2];
						output[i + 0x1] = table[fIndexB2];
						writeIndex = (readIndex + 23) % 128;
					}
				} else {
					output[i] = (char) (charA - offset);
					output[i + 0x1] = (char) (charB - offset);
				}
			}
		}

		return new String(output);
	}

	// Rolling state counters that steer branch selection
	private static int readIndex = 0;
	private static int writeIndex = 1;

	static {
		initTables4();
		writeIndex = (readIndex + 0x007B) % 128;
	}

	// Combines the data characters with a key stream mixed from the key and seed characters
	private static String transformChars(final String keyCrippted, final int iterations, final String key, final String crippted, final char maskChar) {
		char[] data = null;
		int next = stateB + 0x007B;
		stateA = next % 128;
		if (next % 2 != 0) {
			((SecureValueProvider) null).baseHashCode();
		} else {
			writeIndex = (readIndex + 0x002B) % 128;
			writeIndex = (readIndex + 0x0035) % 128;
			if (crippted != null) {
				data = crippted.toCharArray();
			}
		}
		char[] keyChars = null;
		if (key != null) {
			writeIndex = (readIndex + 0x0021) % 128;
			readIndex = (writeIndex + 0x0035) % 128;
			keyChars = key.toCharArray();
		} else {
			readIndex = (writeIndex + 0x0067) % 128;
		}
		final char[] seedChars = keyCrippted != null ? keyCrippted.toCharArray() : null;
		final char[] keyCopy = keyChars.clone();
		final char[] seedCopy = seedChars.clone();
		keyCopy[0] ^= maskChar;
		seedCopy[2] += (char) iterations;
		final int length = data.length;
		final char[] output = new char[length];
		int index = 0;
		while (index < length) {
			next = stateB + 0x0055;
			stateA = next % 128;
			if (next % 2 != 0) {
				ArrayMixer.mix(keyCopy, seedCopy, index);
				output[index] = (char) (((data[index] | keyCopy[index * 0x2 + 0x4]) + seed | mask) * multiplier);
				index += 75;
				continue;
			}
			writeIndex = (readIndex + 69) % 128;
			ArrayMixer.mix(keyCopy, seedCopy, index);
			output[index] = (char) (data[index] ^ keyCopy[(index + 3) % 4] ^ seed ^ mask ^ multiplier);
			index++;
		}
		final String result = new String(output);
		stateA = (stateB + 93) % 128;
		return result;
	}

	private static int stateA = 0;
	private static int stateB = 1;
	private static int mask = 0;
	private static long seed = 0L;
	private static char multiplier = '\uefc3';

	// Invoked on a null reference to raise a NullPointerException
	private int baseHashCode() {
		return super.hashCode();
	}
}

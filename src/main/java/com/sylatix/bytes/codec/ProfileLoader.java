/*
 * Holds a ByteSequence whose handle and value are kept as the same object, filled from a
 * three-byte default, from a card expiry, or from hex text produced by two static
 * character-decoding helpers. The factory hands out fresh holders, and both helpers read the
 * shared static keys and table set up in the static initializer.
 */
package com.sylatix.bytes.codec;

import com.sylatix.bytes.BitUtils;
import com.sylatix.bytes.ByteSequence;
import com.sylatix.bytes.CardExpiry;
import com.sylatix.codec.errors.CryptoException;
import app.core.CharMixer;

public class ProfileLoader extends BaseHolder<ByteSequence> {

	/**
	 * The marker byte is ignored; this only runs the private constructor.
	 */
	ProfileLoader(byte marker) {
		this();
	}

    private ProfileLoader() {
		try {
			ByteSequence handle = ByteSequence.allocate(3);
			super.setHandle(handle);
			super.setValue(handle);
		} catch (RuntimeException e) {
			// ignored: the holder is left without a default handle
		}
	}

	/**
	 * The default constructor runs first, then both fields are replaced with the sequence derived
	 * from the expiry, bypassing the overriding setHandle.
	 */
	public ProfileLoader(CardExpiry cardExpiry) {
		this();
		ByteSequence handle = BitUtils.fromExpiry(cardExpiry);
		super.setValue(handle);
		super.setHandle(handle);
	}

    public static Factory<ByteSequence> createProvider() {
        return new Factory<ByteSequence>() {

            @Override
            public final BaseHolder<ByteSequence> createHolder() {
                // Each call yields a new holder; the marker value has no effect.
                return new ProfileLoader((byte) 0);
            }

        };
    }

    @Override
    public final ByteSequence createHandle() {
        // Text from transformChars is decoded by decryptString, interned and parsed as hex.
        return ByteSequence.fromHex(decryptString(transformChars(0, new char[]{}, '\udb2c', new char[]{}, new char[]{}).intern(), new int[]{}, true).intern());
    }

    @Override
    public final void setHandle(ByteSequence handle) {
        // Whatever handle is set here also becomes the value, keeping the two in step.
        super.setHandle(handle);
        super.setValue(handle);
    }

    private static char xorKey;
    private static int  mulKey;
    private static long seedKey;
    private static char[] charTable;

    static {
        // Keys are set before the table, and both are ready before any decoding helper runs.
        initKeys();
        charTable = new char[]{'K', '\u0093'};
    }

    static void initKeys() {
        xorKey = '\0';
        seedKey = 8496814687450378566L;
        mulKey = 0;
    }

    // Decodes a slice of the shared character table: keys holds offset, length, subtrahend and rotation.
    private static String decryptString(String encrypted, int[] keys, boolean bitMask) {
		byte[] bytes;
		if (encrypted != null) {
			try {
				// The charset name comes from transformChars, and a null input skips the bit step
				// below.
				bytes = encrypted.getBytes(transformChars(0, new char[]{}, '\0', new char[]{}, new char[]{}).intern());
			} catch (java.io.UnsupportedEncodingException e) {
				throw rethrow(e);
			}
		} else {
			bytes = null;
		}

		int offset = keys[0];
		int length = keys[1];
		int constant = keys[2];
		int shift = keys[3];

		char[] decrypted = new char[length];
		// Throws if offset plus length runs past the table.
		System.arraycopy(charTable, offset, decrypted, 0, length);

		if (bytes != null) {
			char[] decoded = new char[length];
			char base = 0;
			for (int i = 0; i < length; i++) {
				// Each char is the table char doubled, plus one when the byte is 1, minus the
				// previous result: 10 with byte 1 after 0 gives 21.
				if (bytes[i] == 1) {
					decoded[i] = (char) ((decrypted[i] << 1) + 1 - base);
				} else {
					decoded[i] = (char) ((decrypted[i] << 1) - base);
				}
				base = decoded[i];
			}
			decrypted = decoded;
		}
		if (shift > 0) {
			char[] reversed = new char[length];
			System.arraycopy(decrypted, 0, reversed, 0, length);
			// Rotates left by shift: abcde with shift 2 becomes cdeab.
			System.arraycopy(reversed, 0, decrypted, (length - (shift)), (shift));
			System.arraycopy(reversed, (shift), decrypted, 0, (length - (shift)));
		}
		if (bitMask) {
			char[] reversed = new char[length];
			for (int i = 0; i < length; i++) {
				reversed[i] = decrypted[length - i - 1];
			}
			decrypted = reversed;
		}
		if (constant > 0) {
			for (int i = 0; i < length; i++) {
				// Subtraction wraps within char range.
				decrypted[i] = (char) (decrypted[i] - keys[2]);
			}
		}
		return new String(decrypted);
	}

	private static String transformChars(int offset, char[] key, char mask, char[] data, char[] state) {
		char[] keys1, keys2;
		// Clones keep the caller's arrays unchanged.
		keys1 = state.clone();
		keys2 = key.clone();
        keys1[0] ^= mask;
        keys2[2] += (char) offset;
        char[] out = new char[data.length];
		for (int i = 0; i < out.length; i++) {
			CharMixer.mix(keys1, keys2, i);
            // Casting to char keeps only the low 16 bits of the XOR with the long seed.
            out[i] = (char) (data[i] ^ keys1[(i + 3) % 4] ^ seedKey ^ mulKey ^ xorKey);
		}
		return new String(out);
	}

	// Rethrows a checked exception unchanged without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}

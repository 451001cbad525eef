/*
 * Holds the transaction credentials of a replenish response and converts it to and from JSON with
 * flexjson. The JSON paths handed to the serializer and deserializer come from decodeSlice, which
 * reads slices of a shared static char table built once in the static initializer. Every method
 * also advances a set of static counters kept below 128, so all instances share that state.
 * valueOf builds an instance from raw bytes, and buildAsJson writes the current instance back out.
 */
package com.sylatix.mpsdk.remotemanagement.json.response;

import com.sylatix.mpsdk.remotemanagement.json.credentials.TransactionCredentialData;
import com.sylatix.mpsdk.codec.ByteArrayDeserializer;
import com.sylatix.mpsdk.codec.ByteArrayTransformer;
import com.sylatix.mpsdk.codec.NoopInlineTransformer;
import com.sylatix.mpsdk.session.store.EncodedLabel;

import flexjson.JSONDeserializer;
import flexjson.JSONSerializer;
import com.google.gson.annotations.SerializedName;

import java.io.ByteArrayInputStream;
import java.io.InputStreamReader;
import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * The Replenish Response.
 */
public class ReplenishResponse extends CmsDBaseResponse {

    /**
     * The Gson annotation names the JSON key, but this class's own JSON conversion goes through
     * flexjson.
     */
    @SerializedName(value = "transactionCredentials")
    private TransactionCredentialData[] transactionCredentials;

	/**
	 * Set by initDecodeTables and combined with encodedChars in decodeEncodedChars.
	 */
	private static long decodeKey;

	private static char[] encodedChars;

	/**
	 * These four counters are rewritten by every method as (other + constant) % 128, so each stays
	 * in 0..127.
	 */
	private static int rotationIndex;

	private static int rotationCounter;

	private static int flipCounter;

	private static int flipIndex;

	/**
	 * Holds 677 chars after static initialization and is read only by decodeSlice.
	 */
	private static char[] encodedStrings;

	private static long stringKey;

	static {
		try {
			rotationIndex = 0;
			rotationCounter = 1;
			// Must run first, because decodeEncodedChars below reads decodeKey and encodedChars.
			initDecodeTables();
			flipCounter = 0;
			flipIndex = 1;
			char[] chars = new char[677];
			// asCharBuffer reads big-endian byte pairs, so the 1354 bytes produced here become the
			// 677 chars copied out.
			ByteBuffer.wrap(decodeEncodedChars(1354, '\ue1ea', 0).intern().getBytes(decodeEncodedChars(10, '\0', 1354).intern()))
					.asCharBuffer().get(chars, 0, 677);
			encodedStrings = chars;
			stringKey = -2385621007387816348L;
			// With rotationIndex set to 0 above, next is 37, which is odd, so the branch is
			// skipped.
			int next = rotationIndex + 37;
			rotationCounter = next % 128;
			if (next % 2 == 0) {
				// always throws NullPointerException
				((Object) null).hashCode();
			}
		} catch (Throwable thrown) {
			// A static initializer wraps any non-Error exception in ExceptionInInitializerError,
			// so class loading fails with the original cause attached.
			throw rethrow(thrown);
		}
	}

	private final EncodedLabel mLogUtils;

	public ReplenishResponse() {
		super();
		// Each instance looks up its own label through EncodedLabel.getOrCreate, keyed by a
		// 17-char slice.
		mLogUtils = EncodedLabel.getOrCreate(decodeSlice('\u1644', 0, 17).intern());
	}

	public TransactionCredentialData[] getTransactionCredentials() {
		int next = flipIndex + 57;
		flipCounter = next % 128;
		if (next % 2 != 0) {
			rotationCounter = (rotationIndex + 71) % 128;
		} else {
			rotationCounter = (rotationIndex + 17) % 128;
			rotationIndex = (rotationCounter + 87) % 128;
		}
        // Returns the field's own array reference, so callers can modify the stored elements.
        return transactionCredentials;
    }

    public void setTransactionCredentials(TransactionCredentialData[] transactionCredentials) {
		int next = flipIndex + 97;
		flipCounter = next % 128;
		if (next % 2 == 0) {
			rotationCounter = (rotationIndex + 25) % 128;
		}
		this.transactionCredentials = transactionCredentials;
		next = flipIndex + 103;
		flipCounter = next % 128;
		if (next % 2 == 0) {
			rotationIndex = (rotationCounter + 75) % 128;
			next = rotationCounter + 69;
			rotationIndex = next % 128;
			if (next % 2 != 0) {
				// always throws NullPointerException
				((Object) null).hashCode();
			}
		}
	}

    /**
     * flexjson serializes arrays and collections only when they are included, so the eight include
     * paths decide which nested credential data is written, and one path is excluded.
     */
    public String buildAsJson() {

        JSONSerializer _gson
                = new JSONSerializer();

        _gson.exclude(decodeSlice('\u4bcf', 17, 7).intern());
        _gson.include(decodeSlice('\ue178', 24, 26).intern());
        _gson.include(decodeSlice('\u782e', 50, 46).intern());
        _gson.include(decodeSlice('\u92ca', 96, 49).intern());
        _gson.include(decodeSlice('\0', 145, 39).intern());
        _gson.include(decodeSlice('\0', 184, 42).intern());
        _gson.include(decodeSlice('\uec93', 226, 40).intern());
        _gson.include(decodeSlice('\u611b', 266, 47).intern());
        _gson.include(decodeSlice('\uc3d6', 313, 26).intern());
        // Byte arrays go through ByteArrayTransformer rather than the default array output.
        _gson.transform(new ByteArrayTransformer(), byte[].class);
        _gson.transform(new NoopInlineTransformer(), void.class);

        // flexjson reads the bean's getters, so the getter's counter updates also run during
        // serialization.
        String jsonString = _gson.serialize(this);
        int next = flipIndex + 37;
        flipCounter = next % 128;
        if (next % 2 != 0) {
            // always throws NullPointerException
            ((Object) null).hashCode();
            return jsonString;
        }
        rotationCounter = (rotationIndex + 125) % 128;
        next = rotationCounter + 83;
        rotationIndex = next % 128;
        if (next % 2 != 0) {
            // always throws ArithmeticException
            int quotient = 28 / 0;
        }

        return jsonString;
    }

    public static ReplenishResponse valueOf(byte[] value) {
            // No charset is given, so the bytes are decoded with the platform default charset.
            InputStreamReader in = new InputStreamReader(
                    new ByteArrayInputStream(value));

            ReplenishResponse result = (ReplenishResponse) new JSONDeserializer<>()
                    .use(new ByteArrayDeserializer(), decodeSlice('\0', 339, 33).intern())
                    .use(new ByteArrayDeserializer(), decodeSlice('\u7dbf', 372, 53).intern())
                    .use(new ByteArrayDeserializer(), decodeSlice('\0', 425, 56).intern())
                    .use(new ByteArrayDeserializer(), decodeSlice('\0', 481, 46).intern())
                    .use(new ByteArrayDeserializer(), decodeSlice('\u1800', 527, 49).intern())
                    .use(new ByteArrayDeserializer(), decodeSlice('\0', 576, 47).intern())
                    .use(new ByteArrayDeserializer(), decodeSlice('\0', 623, 54).intern())
                    .deserialize(in, ReplenishResponse.class);

		rotationCounter = (rotationIndex + 45) % 128;
		flipCounter = (flipIndex + 9) % 128;
		rotationIndex = (rotationCounter + 51) % 128;
		return result;
	}

    @Override
    public String toString() {
		int next = flipCounter + 25;
		flipIndex = next % 128;
		if (next % 2 == 0) {
			rotationIndex = (rotationCounter + 65) % 128;
		} else {
			rotationIndex = (rotationCounter + 27) % 128;
		}
		Arrays.toString(transactionCredentials);
		// The result is only the simple name "ReplenishResponse"; no field contents are included.
		String simpleName = ReplenishResponse.class.getSimpleName();
		next = flipIndex + 99;
		flipCounter = next % 128;
		if (next % 2 != 0) {
			rotationIndex = (rotationCounter + 79) % 128;
		}
		return simpleName;
	}

	/**
	 * Returns length chars starting at start. Each char is encodedStrings[start+i] XOR
	 * (stringKey*i) XOR key, truncated to 16 bits, so at i = 0 only key is applied. The slices
	 * used in this class are consecutive and end at 623 + 54 = 677, the full table.
	 */
	private static String decodeSlice(char key, int start, int length) {
		rotationIndex = (rotationCounter + 3) % 128;
		char[] chars = new char[length];
		int i = 0;
		while (i < length) {
			flipIndex = (flipCounter + 111) % 128;
			chars[i] = (char) (encodedStrings[start + i] ^ stringKey * i ^ key);
			i++;
			rotationIndex = (rotationCounter + 11) % 128;
			flipCounter = (flipIndex + 61) % 128;
		}

		String value15 = new String(chars);
		rotationCounter = (rotationIndex + 75) % 128;
		int next = flipCounter + 29;
		flipIndex = next % 128;
		if (next % 2 == 0) {
			rotationIndex = (rotationCounter + 49) % 128;
		}

		return value15;
	}

	/**
	 * Works like decodeSlice but uses decodeKey and encodedChars, and takes its arguments in the
	 * order (length, key, start).
	 */
	private static String decodeEncodedChars(int length, char key, int start) {
		rotationCounter = (rotationIndex + 3) % 128;

		char[] chars = new char[length];
		int i = 0;

		while (i < length) {
			rotationIndex = (rotationCounter + 89) % 128;
			chars[i] = (char) (encodedChars[start + i] ^ i * decodeKey ^ key);
			i++;
		}
		return new String(chars);
	}

	static void initDecodeTables() {
		decodeKey = -894602357362988292L;
		encodedChars = new char[] {};
	}

	// rethrows any throwable without wrapping it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// T is erased at runtime, so the original throwable is thrown unchanged, and the
		// RuntimeException return type lets callers write "throw rethrow(x)".
		throw (T) thrown;
	}
}

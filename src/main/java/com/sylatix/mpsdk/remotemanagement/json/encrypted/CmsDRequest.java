/*
 * Holds an encrypted request's payload string, authentication code bytes and keyset id, and
 * converts it to and from JSON with flexjson. Each setter returns this so calls can be chained.
 * The field paths given to the flexjson deserializer and to the serializer's include and exclude
 * rules are built at run time by unscramblePairs and then decryptString. Both read the static
 * table, shift and keys that the static block sets during class initialization, so those values
 * are in place before any constructor or static method runs. Byte arrays are written through
 * ByteArrayTransformer and read back through ByteArrayDeserializer.
 */
package com.sylatix.mpsdk.remotemanagement.json.encrypted;

import com.sylatix.mpsdk.codec.ByteArrayDeserializer;
import com.sylatix.mpsdk.codec.ByteArrayTransformer;
import com.sylatix.mpsdk.codec.NoopInlineTransformer;
import com.sylatix.mpsdk.session.store.EncodedLabel;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;

import app.core.CipherUtil;
import flexjson.JSONDeserializer;
import flexjson.JSONSerializer;
import com.google.gson.annotations.SerializedName;

/**
 * Encrypted CMS-D request with its JSON (de)serialization.
 */
public class CmsDRequest {
	/**
	 * Set once in the constructor from EncodedLabel.getOrCreate, keyed by a label built at run
	 * time.
	 */
	private final EncodedLabel mLogUtils;

	@SerializedName(value = "encryptedData")
	private String encryptedData;

	@SerializedName(value = "authenticationCode")
	private byte[] authenticationCode;

	@SerializedName(value = "mobileKeysetId")
	private String mobileKeysetId;

	public CmsDRequest() {
		String candidate = decryptString(null, null, 127, unscramblePairs(new char[]{}).intern());
		String intern = candidate.intern();
		mLogUtils = EncodedLabel.getOrCreate(intern);
	}

	public static CmsDRequest valueOf(String json) {
		CmsDRequest entity = null;
		JSONDeserializer deserializer = new JSONDeserializer();
		String path = decryptString(null,
				null, 127, unscramblePairs(new char[]{}).intern());

		path = path.intern();

		// Registers ByteArrayDeserializer for the path built above, so that path's value is
		// rebuilt by that deserializer when the JSON is read.
		deserializer = deserializer.use(new ByteArrayDeserializer(), path);

		entity = (CmsDRequest) deserializer.deserialize(json, CmsDRequest.class);
		return entity;
	}

	public String getMobileKeysetId() {
		String mobileKeysetId = this.mobileKeysetId;

		return mobileKeysetId;
	}

	public CmsDRequest setMobileKeysetId(String mobileKeysetId) {
		this.mobileKeysetId = mobileKeysetId;
		return this;
	}

	public byte[] getAuthenticationCode() {
		byte[] authenticationCode = this.authenticationCode;

		return authenticationCode;
	}

	public CmsDRequest setAuthenticationCode(byte[] authenticationCode) {
		this.authenticationCode = authenticationCode;
		return this;
	}

	public String getEncryptedData() {
		String encryptedData = this.encryptedData;

		return encryptedData;
	}

	public CmsDRequest setEncryptedData(String encryptedData) {
		this.encryptedData = encryptedData;
		return this;
	}

	public String buildAsJson() {
		String json = null;
		JSONSerializer tracker;
		String path;

		tracker = new JSONSerializer();
		path = decryptString(null, null,
				127, unscramblePairs(new char[]{}).intern());
		path = path.intern();
		// The include and exclude paths are built separately, and each is interned before it is
		// handed to flexjson.
		tracker.include(path);

		path = decryptString(null, null,
				127, unscramblePairs(new char[]{}).intern());
		path = path.intern();
		tracker.exclude(path);

		// Byte arrays go through ByteArrayTransformer, and void-typed values go through
		// NoopInlineTransformer.
		tracker.transform(new ByteArrayTransformer(), byte[].class);
		tracker.transform(new NoopInlineTransformer(), void.class);
		json = tracker.serialize(this);

		return json;
	}

	@Override
	public String toString() {
		// Returns only the simple class name, so no field value appears in the text.
		String className;

		Arrays.toString(authenticationCode);
		className = CmsDRequest.class.getSimpleName();

		return className;
	}

	/* Static variable initializers */
	static void initKeys() {
		keyA = 0x530D;
		keyB = 0x6656;
		keyC = 0x5396;
		keyD = 0xD824;
	}

	/* ---- Decodes an obfuscated string through the lookup table ---- */
	private static String decryptString(final String a_array_key, final int[] buffer_pool, final int chr, final String match_marker) {
		byte[] keyname = null;
		char[] keybyte = null;

		if (match_marker != null) {
			try {
				// The charset name is also built by unscramblePairs, and a checked
				// UnsupportedEncodingException is rethrown unchecked through sneakyThrow.
				keyname = match_marker.getBytes(unscramblePairs(new char[]{}).intern());
			} catch (UnsupportedEncodingException e) {
				throw sneakyThrow(e);
			}
		}
		if (a_array_key != null) {
			keybyte = a_array_key.toCharArray();
		}
		char[] list = lookupTable;
		int shift = shiftKey;
		// The static block sets reverseOrder to true, so this branch runs. It reads the marker's
		// bytes from last to first and indexes the table at byte plus chr. For example, with chr
		// 127 and shift 124, a byte of 5 reads lookupTable[132], and the output char is that entry
		// minus 124.
		if (reverseOrder) {
			char[] input = new char[keyname.length];
			for (int a = 0; a < input.length; a++) {
				int b = list[keyname[input.length - 1 - a] + chr];

				input[a] = (char) (b - shift);

			}
			return new String(input);

		} else if (useLookupTable) {
			char[] input = new char[keybyte.length];
			for (int a = 0; a < input.length; a++) {
				int b = list[keybyte[input.length - 1 - a] - chr];

				input[a] = (char) (b - shift);

			}
			return new String(input);

		} else {
			char[] input = new char[buffer_pool.length];
			for (int a = 0; a < input.length; a++) {
				int b = list[buffer_pool[input.length - 1 - a] - chr];

				input[a] = (char) (b - shift);

			}
			return new String(input);
		}
	}

	private static String unscramblePairs(final char[] scrambledInput) {
		char[] encoded = new char[scrambledInput.length];
		char[] pair = new char[2];
		// Input is consumed two chars at a time, so its length must be even. Each pair is
		// transformed in place with the keys in the order D, A, C, B.
		for (int i = 0; i < scrambledInput.length; i += 2) {
			pair[0] = scrambledInput[i];
			pair[1] = scrambledInput[i + 1];
			CipherUtil.unscramblePairs(pair, CmsDRequest.keyD,
					CmsDRequest.keyA, CmsDRequest.keyC, CmsDRequest.keyB);
			encoded[i] = pair[0];
			encoded[i + 1] = pair[1];
		}

		// The first decoded char holds the length of the text that follows
		return new String(encoded, 1, (int) encoded[0]);
	}

	/* Rethrows a checked exception without declaring it */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The cast to T is unchecked and has no effect at run time, so a checked exception escapes
		// undeclared. The RuntimeException return type lets callers write throw sneakyThrow(e).
		throw (T) thrown;
	}

	/* Static keys and variables */
	private static char[] lookupTable;

	private static boolean useLookupTable;
	private static boolean reverseOrder;
	private static int shiftKey;
	private static char keyA;
	private static char keyB;

	private static char keyC;

	private static char keyD;

	static {
		// Sets the keys before the flags and the table, and all of these run before any method can
		// use them.
		initKeys();
		useLookupTable = true;
		shiftKey = 124;
		reverseOrder = true;
		lookupTable = new char[]{};
	}

}

/*
 * Holds an encrypted payload parsed from JSON (hex iv, hex encrypted data, hex encrypted key, an
 * OAEP hash name and a public key fingerprint) and recovers its plain bytes with a keystore key.
 * encrypt first rebuilds an encoded form of the key's public key through reflective calls, hashes
 * it and checks the hash against publicKeyFingerprint. Only after a match does it call
 * wrapSessionKey, which OAEP-decrypts encryptedKey with the private key to get a session key. That
 * session key and iv then drive SymmetricCipher over encryptedData. Class, method and event names
 * are rebuilt at run time from static tables, which the static initializer sets before any method
 * runs.
 */
package tw.com.norvato.lib.token.wallet.mdes.v2.cipher.oaep;

import android.util.Log;

import java.io.UnsupportedEncodingException;
import java.math.BigInteger;

import org.bouncycastle.crypto.params.AsymmetricKeyParameter;
import org.bouncycastle.crypto.digests.SHA512Digest;
import org.bouncycastle.crypto.AsymmetricBlockCipher;
import org.bouncycastle.crypto.util.PrivateKeyFactory;
import app.core.KeystoreKey;
import org.bouncycastle.crypto.encodings.OAEPEncoding;
import org.bouncycastle.crypto.digests.SHA256Digest;
import org.bouncycastle.crypto.engines.RSAEngine;
import app.core.RsaPublicKey;
import tw.com.norvato.lib.token.utils.JsonBinder;
import tw.com.norvato.lib.token.utils.crypto.Hashes;
import tw.com.norvato.lib.token.utils.crypto.SymmetricCipher;
import tw.com.norvato.lib.token.utils.dom.FieldName;
import tw.com.norvato.lib.token.utils.dom.NotNull;
import tw.com.norvato.lib.token.wallet.mdes.v2.annotations.Range;
import tw.com.norvato.lib.token.wallet.mdes.v2.annotations.ValidatedField;

import tw.com.norvato.lib.token.utils.ReportUtils;
import tw.com.norvato.lib.token.utils.HexCodec;
public final class EncryptedPayload {
    /**
     * Source table for decodeLiteral; each call copies a slice of it chosen by the layout array.
     */
    private static char[] literalChars;
    /**
     * Source table for decodeSegment, sliced the same way as literalChars.
     */
    private static char[] segmentChars;
    /**
     * Mask set to 220 by the static initializer and combined with a constant to form one
     * decodeBytesToString argument in wrapSessionKey's error path.
     */
    private static int byteMask;
    /**
     * Byte table read by decodeBytesToString as step values; its entries also serve as seed
     * arguments throughout encrypt and wrapSessionKey.
     */
    private static final byte[] encodedBytes;
    /**
     * Hex text, limited by the Range annotation to exactly 32 characters, parsed to bytes and
     * handed to SymmetricCipher as the iv.
     */
    @FieldName(name = "iv")
    @NotNull
    @ValidatedField
    @Range(min = 32, max = 32)
    public String iv;
    @FieldName(name = "encryptedData")
    @NotNull
    @ValidatedField
    public String encryptedData;
    /**
     * Compared in wrapSessionKey against two decoded names to pick the OAEP digest; the Range
     * annotation pins it to 6 characters.
     */
    @FieldName(name = "oaepHashingAlgorithm")
    @NotNull
    @Range(min = 6, max = 6)
    private String oaepHashingAlgorithm;
    /**
     * Hex hash of the encoded public key; its length picks the hash, 40 characters for SHA-1 or 64
     * for SHA-256.
     */
    @FieldName(name = "publicKeyFingerprint")
    @NotNull
    @ValidatedField
    private String publicKeyFingerprint;
    /**
     * Hex ciphertext of the session key, split into RSA blocks by wrapSessionKey.
     */
    @FieldName(name = "encryptedKey")
    @NotNull
    @ValidatedField
    private String encryptedKey;

    /**
     * Builds an instance by binding JSON members to the fields named in the FieldName annotations;
     * the private constructor leaves this as the way in.
     */
    public static EncryptedPayload parse(String encryptedPayloadJson) {
        EncryptedPayload encryptedPayload = JsonBinder.parse(encryptedPayloadJson, EncryptedPayload.class);
        return encryptedPayload;
    }

    /**
     * Serializes the current field values back to JSON through the same binder used by parse.
     */
    @Override
    public String toString() {
        return JsonBinder.toJson(this).toString();
    }

    /**
     * Recovers the session key: picks the OAEP digest, takes the block size from the public key
     * modulus, then decrypts encryptedKey block by block with the private key. Failures are
     * reported through ReportUtils and rethrown unchanged.
     */
    private byte[] wrapSessionKey(KeystoreKey keystoreKey) throws Throwable {
        // Only the two supported hashing algorithms are accepted; each selects its own digest.
        boolean useOaepDigest;
        // The first decoded name selects SHA-256 and the second SHA-512; any other value ends in
        // an exception with an empty message.
        if (decodeLiteral(decodeSegment(false, new byte[]{}, new int[]{}).intern(), new int[]{},
                true).intern().equals(oaepHashingAlgorithm)) {
            useOaepDigest = true;
        } else if (decodeLiteral(decodeSegment(false, new byte[]{}, new int[]{}).intern(),
                new int[]{}, true).intern().equals(oaepHashingAlgorithm)) {
            useOaepDigest = false;
        } else {
            throw new Exception("");
        }
        byte[] encryptedKeyBytes = HexCodec.parseHex(encryptedKey);
        // The modulus comes from the public half, but decryption below uses the private half, so
        // both must belong to the same RSA key.
        BigInteger modulus = RsaPublicKey.parse(keystoreKey.getPublicKey()).getModulus();
        int sizeInBits;
        try {
            // A reflective call on the modulus returns an Integer used as a bit count;
            // Method.invoke wraps errors in InvocationTargetException, so the catch rethrows the
            // underlying cause when there is one.
            sizeInBits = (Integer) Class.forName(decodeBytesToString((byte) encodedBytes[152], 100, (byte) encodedBytes[199]))
                    .getMethod(decodeBytesToString((byte) 26, 197, (byte) encodedBytes[5]), (Class<?>[]) null)
                    .invoke(modulus, (Object[]) null);
        } catch (Throwable thrown) {
            Throwable cause = thrown.getCause();
            if (cause != null) {
                throw cause;
            }
            throw thrown;
        }
        // Bits to bytes; for example, 2048 gives a block size of 256.
        int blockSize = sizeInBits / 8;
        decodeLiteral(decodeSegment(true, new byte[]{}, new int[]{}).intern(), new int[]{}, true).intern();
        Object[] sizeArgs = {encryptedKeyBytes.length, blockSize};
        try {
            // The private key text is parsed by KeystoreKey and converted into a BouncyCastle
            // parameter for the cipher.
            AsymmetricKeyParameter privateKey = PrivateKeyFactory.createKey(KeystoreKey.parsePrivateKey(keystoreKey.getPrivateKey()));
            AsymmetricBlockCipher cipher;
            if (useOaepDigest) {
                // The same digest is used both for the OAEP hash and for the mask generation
                // function, and no label is supplied.
                cipher = new OAEPEncoding(new RSAEngine(), new SHA256Digest(), new SHA256Digest(), null);
            } else {
                cipher = new OAEPEncoding(new RSAEngine(), new SHA512Digest(), new SHA512Digest(), null);
            }
            // In BouncyCastle, init with false prepares the cipher for decryption.
            cipher.init(false, privateKey);
            byte[] sessionKey = new byte[0];
            int offset = 0;
            // The key is processed block by block; the last block may be shorter.
            do {
                // With 300 key bytes and a 256-byte block, the first pass decrypts bytes 0 to 255
                // and the second the remaining 44; offset then reaches 512 and the loop stops. The
                // do-while runs at least once, even for an empty key.
                byte[] block = encryptedKeyBytes.length >= offset + blockSize
                        ? cipher.processBlock(encryptedKeyBytes, offset, blockSize)
                        : cipher.processBlock(encryptedKeyBytes, offset, encryptedKeyBytes.length - offset);
                offset += blockSize;
                // Decrypted blocks are appended in order, so the session key is their
                // concatenation.
                sessionKey = HexCodec.concat(sessionKey, block);
            } while (offset < encryptedKeyBytes.length);
            decodeLiteral(decodeSegment(true, null, new int[]{}).intern(), new int[]{}, false).intern();
            Object[] keyArgs = {ByteUtils.toHex(encryptedKeyBytes), ByteUtils.toHex(sessionKey)};
            return sessionKey;
        } catch (Exception e) {
            try {
                // Before reporting, a method found by decoded name is invoked reflectively on the
                // caught exception, with the same cause unwrapping as elsewhere.
                Exception.class.getMethod(decodeBytesToString((byte) encodedBytes[197], (short) (byteMask & 0x167), (byte) encodedBytes[50]),
                        (Class<?>[]) null).invoke(e, (Object[]) null);
            } catch (Throwable thrown) {
                Throwable cause = thrown.getCause();
                if (cause == null) {
                    throw thrown;
                }
                throw cause;
            }
            // Sends the stack trace under a decoded event name, then rethrows the original
            // exception.
            ReportUtils.reportEvent(decodeLiteral(decodeSegment(true, new byte[]{}, new int[]{}).intern(), new int[]{}, true).intern(),
                    Log.getStackTraceString(e));
            throw e;
        }
    }

    /**
     * Private so that instances come only from parse.
     */
    private EncryptedPayload() {
    }

    /**
     * Despite the name, returns the recovered plain bytes of encryptedData. Every checked
     * throwable, including the fingerprint mismatch, leaves through sneakyThrow without being
     * declared.
     */
    public byte[] encrypt(KeystoreKey keystoreKey) {
        try {
            RsaPublicKey publicKey = RsaPublicKey.parse(keystoreKey.getPublicKey());
            // Decoded argument passed to the static factory method looked up on the next lines.
            String factoryArgument = decodeLiteral(decodeSegment(false, new byte[]{}, new int[]{}).intern(), new int[]{},
                    true).intern();
            Object factory;
            try {
                // Obtains a factory object by calling a static method on a decoded class name with
                // the decoded argument.
                factory = Class.forName(decodeBytesToString((byte) encodedBytes[141], (short) encodedBytes[62], (byte) encodedBytes[199]))
                        .getMethod(decodeBytesToString((byte) encodedBytes[13], (short) encodedBytes[50], (byte) encodedBytes[40]), String.class)
                        .invoke(null, factoryArgument);
            } catch (Throwable thrown) {
                Throwable cause = thrown.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw thrown;
            }
            // Modulus and exponent become the two arguments of a reflectively found two-argument
            // constructor.
            BigInteger modulus = publicKey.getModulus();
            BigInteger exponent = publicKey.getExponent();
            Object constructed;
            try {
                byte classSeed = (byte) encodedBytes[50];
                constructed = Class.forName(decodeBytesToString(classSeed, (short) (classSeed | 0x86), (byte) encodedBytes[199]))
                        .getDeclaredConstructor(Class.forName(decodeBytesToString((byte) encodedBytes[152], 100, (byte) encodedBytes[199])),
                                Class.forName(decodeBytesToString((byte) encodedBytes[152], 100, (byte) encodedBytes[199])))
                        .newInstance(modulus, exponent);
            } catch (Throwable thrown) {
                Throwable cause = thrown.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw thrown;
            }
            Object generated;
            // Hands the constructed object to the factory's decoded method, yielding the object
            // whose encoded bytes are hashed below.
            try {
                Class<?> factoryClass = Class.forName(decodeBytesToString((byte) encodedBytes[141], (short) encodedBytes[62], (byte) encodedBytes[199]));
                String methodName = decodeBytesToString((byte) encodedBytes[49], (short) (encodedBytes[2] - 1), (byte) encodedBytes[40]);
                byte parameterSeed = (byte) encodedBytes[40];
                Class<?> parameterType = Class.forName(decodeBytesToString(parameterSeed, (short) (parameterSeed | 0x96), (byte) encodedBytes[199]));
                generated = factoryClass.getMethod(methodName, parameterType).invoke(factory, constructed);
            } catch (Throwable thrown) {
                Throwable cause = thrown.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw thrown;
            }
            byte[] encoded;
            try {
                byte classSeed = (byte) encodedBytes[8];
                // Calls a no-argument method on the generated object to get the byte array fed to
                // the fingerprint hash.
                encoded = (byte[]) Class.forName(decodeBytesToString(classSeed, (short) (classSeed | 0x21), (byte) encodedBytes[199]))
                        .getMethod(decodeBytesToString((byte) (encodedBytes[13] + 1), (short) encodedBytes[34], (byte) encodedBytes[40]),
                                (Class<?>[]) null)
                        .invoke(generated, (Object[]) null);
            } catch (Throwable thrown) {
                Throwable cause = thrown.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw thrown;
            }
            // The fingerprint length (in hex characters) selects the hash used to compute it.
            String fingerprint;
            // Hex encoding doubles the digest length: SHA-1's 20 bytes give 40 characters and
            // SHA-256's 32 bytes give 64.
            if (publicKeyFingerprint.length() == 40) {
                fingerprint = HexCodec.encodeHex(Hashes.sha1(encoded));
            } else if (publicKeyFingerprint.length() == 64) {
                fingerprint = HexCodec.encodeHex(Hashes.sha256(encoded));
            } else {
                // Any other length throws a reflectively constructed throwable with an empty
                // message.
                try {
                    byte classSeed = (byte) encodedBytes[86];
                    throw (Throwable) Class.forName(decodeBytesToString(classSeed, (short) (classSeed | 0xb9), (byte) encodedBytes[199]))
                            .getDeclaredConstructor(String.class).newInstance("");
                } catch (Throwable thrown) {
                    Throwable cause = thrown.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw thrown;
                }
            }
            decodeLiteral(decodeSegment(true, new byte[]{}, new int[]{}).intern(), new int[]{}, false).intern();
            Object[] fingerprintArgs = {fingerprint};
            // The comparison ignores case, so upper- and lower-case hex fingerprints both match.
            if (!fingerprint.equalsIgnoreCase(publicKeyFingerprint)) {
                try {
                    byte classSeed = (byte) encodedBytes[86];
                    throw (Throwable) Class.forName(decodeBytesToString(classSeed, (short) (classSeed | 0xb9), (byte) encodedBytes[199]))
                            .getDeclaredConstructor(String.class).newInstance("");
                } catch (Throwable thrown) {
                    Throwable cause = thrown.getCause();
                    if (cause == null) {
                        throw thrown;
                    }
                    throw cause;
                }
            }
            // The session key is recovered only after the fingerprint matched; it and the parsed
            // iv set up SymmetricCipher, which then processes the parsed encryptedData.
            byte[] data = SymmetricCipher.process(SymmetricCipher.create(false,
                    wrapSessionKey(keystoreKey), HexCodec.parseHex(iv)), HexCodec.parseHex(encryptedData));
            decodeLiteral(decodeSegment(true, new byte[]{}, new int[]{}).intern(), new int[]{}, false).intern();
            Object[] dataArgs = {ByteUtils.toHex(data)};
            return data;
        } catch (Throwable thrown) {
            // The call never returns normally; writing throw in front of it only satisfies the
            // compiler.
            throw sneakyThrow(thrown);
        }
    }

    // Rebuilds a string from the byte table: each byte is the previous one shifted by a table entry.
    private static String decodeBytesToString(byte lengthSeed, int indexSeed, int valueSeed) {
        int index = 201 - indexSeed;
        int length = 35 - lengthSeed;
        int written = 0;
        int value = 112 - valueSeed;
        byte[] table = encodedBytes;
        byte[] result = new byte[length];
        // If no table is present, the start value and index are derived from each other instead of
        // from valueSeed.
        if (table == null) {
            value = index + length - 3;
            index++;
        }
        while (true) {
            result[written++] = (byte) value;
            if (written == length) {
                return new String(result, 0);
            }
            byte next = table[index];
            index++;
            value = value + next - 3;
        }
    }

    // Decodes a slice of the literal table; the flag bits come from the given string's bytes.
    private static String decodeLiteral(String flagSource, int[] layout, boolean reverse) throws UnsupportedEncodingException {
        byte[] flags = null;
        if (flagSource != null) {
            // The flag bytes come from the source string in the encoding that decodeSegment
            // returns; there must be at least as many flag bytes as the slice length.
            flags = flagSource.getBytes(decodeSegment(false, new byte[]{}, new int[]{}).intern());
        }
        int start = layout[0];
        int length = layout[1];
        int offset = layout[2];
        int rotation = layout[3];
        char[] chars = new char[length];
        System.arraycopy(literalChars, start, chars, 0, length);
        if (flags != null) {
            char[] decoded = new char[length];
            char previous = '\0';
            for (int i = 0; i < length; i++) {
                if (flags[i] == 1) {
                    // Each char becomes twice the table char plus its flag bit minus the previous
                    // decoded char; e.g. table char 40 with flag 1 after 30 gives 51.
                    decoded[i] = (char) ((chars[i] << 1) + 1 - previous);
                } else {
                    decoded[i] = (char) ((chars[i] << 1) - previous);
                }
                previous = decoded[i];
            }
            chars = decoded;
        }
        // Rotates left by rotation places: "abcde" rotated by 2 becomes "cdeab".
        if (rotation > 0) {
            char[] copy = new char[length];
            System.arraycopy(chars, 0, copy, 0, length);
            System.arraycopy(copy, 0, chars, length - rotation, rotation);
            System.arraycopy(copy, rotation, chars, 0, length - rotation);
        }
        if (reverse) {
            char[] reversed = new char[length];
            for (int i = 0; i < length; i++) {
                reversed[i] = chars[length - i - 1];
            }
            chars = reversed;
        }
        if (offset > 0) {
            for (int i = 0; i < length; i++) {
                // Subtracts the offset from every char; a zero or negative offset leaves them
                // unchanged.
                chars[i] -= layout[2];
            }
        }
        return new String(chars);
    }

    // Decodes a slice of the segment table using the given flag bits.
    private static String decodeSegment(boolean reverse, byte[] flags, int[] layout) {
        int start = layout[0];
        int length = layout[1];
        int offset = layout[2];
        int rotation = layout[3];
        char[] chars = new char[length];
        System.arraycopy(segmentChars, start, chars, 0, length);
        if (flags != null) {
            char[] decoded = new char[length];
            char previous = '\0';
            for (int i = 0; i < length; i++) {
                if (flags[i] == 1) {
                    decoded[i] = (char) ((chars[i] << 1) + 1 - previous);
                } else {
                    decoded[i] = (char) ((chars[i] << 1) - previous);
                }
                previous = decoded[i];
            }
            chars = decoded;
        }
        if (rotation > 0) {
            char[] copy = new char[length];
            System.arraycopy(chars, 0, copy, 0, length);
            System.arraycopy(copy, 0, chars, length - rotation, rotation);
            System.arraycopy(copy, rotation, chars, 0, length - rotation);
        }
        if (reverse) {
            char[] reversed = new char[length];
            for (int i = 0; i < length; i++) {
                reversed[i] = chars[length - i - 1];
            }
            chars = reversed;
        }
        if (offset > 0) {
            for (int i = 0; i < length; i++) {
                chars[i] -= layout[2];
            }
        }
        return new String(chars);
    }

    /**
     * Assigns literalChars; the static initializer calls it before anything decodes from that
     * table.
     */
    static void initLiteralChars() {
        literalChars = new char[]{};
    }

    /**
     * Assigns segmentChars for decodeSegment.
     */
    static void initSegmentChars() {
        segmentChars = new char[]{};
    }

    static {
        // Both char tables are set before encodedBytes and byteMask, and all four exist before any
        // instance method can decode names.
        initSegmentChars();
        initLiteralChars();
        encodedBytes = new byte[]{};
        byteMask = 220;
    }

    // Throws any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

/*
 * Derives a cipher key from a key string and uses it to turn text into Base64 ciphertext and back.
 * It also offers three static helpers: random strings, hex digests and a double-hashed checksum.
 * initKey must run before encrypt or decrypt; it replaces the instance's Cipher, key spec and IV,
 * which both of those methods then reuse. Every method reads and rewrites the static counters slot
 * and scratch, so branch choices depend on the history of calls across all instances and threads.
 * Strings passed to the library calls are built at run time by decodeString.
 */
package app.core;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Random;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesCipher {
    // Counters whose parity selects the branch taken in the methods below.
    private static int slot = 0;
    private static int scratch = 1;
    /**
     * Subtracted from every decoded character; with key 247 the net change per character is 247 -
     * 179 = +68.
     */
    private static int shift = 179;

    /**
     * Builds a string of count characters: shifts each input char by key - shift, rotates the
     * result left by size positions, then optionally reverses it. The transform needs size <=
     * count and chars.length >= count.
     */
    private static String decodeString(int size, boolean reverse, int count, char[] chars, int key) {
        int step = slot + 13;
        scratch = step % 128;
        char[] out;
        int index;
        if (step % 2 == 0) {
            out = new char[count];
            index = 1;
        } else {
            out = new char[count];
            index = 0;
        }
        step = slot + 3;
        scratch = step % 128;
        while (index < count) {
            // The char cast wraps modulo 65536, so a large key such as 20765 still yields a valid
            // char after shift is subtracted.
            out[index] = (char) (key + chars[index]);
            out[index] -= shift;
            index++;
        }
        // Rotate the decoded characters by size positions.
        if (size > 0) {
            step = scratch + 93;
            slot = step % 128;
            // The copy is needed because the two arraycopy calls overlap in out; for count 5 and
            // size 2, "abcde" becomes "cdeab".
            char[] copy = new char[count];
            System.arraycopy(out, 0, copy, 0, count);
            System.arraycopy(copy, 0, out, count - size, size);
            System.arraycopy(copy, size, out, 0, count - size);
        }
        // Continuing the example, reversing "cdeab" gives "baedc".
        if (reverse) {
            char[] reversed = new char[count];
            for (int i = 0; i < count; i++) {
                reversed[i] = out[count - i - 1];
            }
            out = reversed;
        }
        return new String(out);
    }

    /**
     * Created in initKey as 16 zero bytes and reused unchanged by every encrypt and decrypt call.
     */
    private AlgorithmParameterSpec iv;

    private SecretKeySpec keySpec;
    private String keyString;
    private Cipher cipher;

    public AesCipher(String key) {
        initKey(key);
    }

    /**
     * The key must be non-null and at least 16 characters long. Otherwise substring throws an
     * exception that the catch clause does not handle, after keyString has already been
     * overwritten.
     */
    public final void initKey(String key) {
        try {
            int step = scratch + 0x7b;
            slot = step % 128;
            keyString = key;
            // Only the first 16 characters feed the digest, so keys that share a 16-character
            // prefix produce the same cipher key.
            String truncatedKey = key.substring(0, 16);

            step = scratch + 0x3d;
            slot = step % 128;
            MessageDigest digest;
            if (step % 2 != 0) {
                digest = MessageDigest.getInstance(decodeString(5, true, 7, new char[]{}, 20765).intern());
            } else {
                digest = MessageDigest.getInstance(decodeString(5, true, 7, new char[]{}, 239).intern());
            }
            step = scratch + 45;
            slot = step % 128;
            byte[] keyBytes = truncatedKey.getBytes(decodeString(2, true, 5, new char[]{}, 247).intern());
            step = slot + 0x23;
            scratch = step % 128;
            digest.update(keyBytes);
            byte[] hashedKey = new byte[32];
            byte[] hash = digest.digest();
            step = scratch + 0x73;
            slot = step % 128;
            // Copies exactly 32 bytes, so the chosen digest must produce at least 32 bytes, or
            // arraycopy throws IndexOutOfBoundsException.
            System.arraycopy(hash, 0, hashedKey, 0, 32);

            cipher = Cipher.getInstance(decodeString(19, true, 20, new char[]{}, 257).intern());
            keySpec = new SecretKeySpec(hashedKey, decodeString(1, true, 3, new char[]{}, 251).intern());
            iv = new IvParameterSpec(new byte[16]);
        } catch (GeneralSecurityException | UnsupportedEncodingException e) {
            throw rethrow(e);
        }
    }

    /**
     * Returns "" for null or empty input. Otherwise it encodes the text to bytes, runs it through
     * the cipher and returns the ciphertext as Base64 text. Checked crypto and charset errors
     * escape unchecked through rethrow.
     */
    public final String encrypt(String plainText) {
        try {
            int step = scratch + 89;
            slot = step % 128;
            if (step % 2 != 0) {
                // Trap branch taken on odd parity.
                throw new ArithmeticException("/ by zero");
            }
            if (plainText == null || plainText.length() == 0) {
                step = scratch + 53;
                slot = step % 128;
                return "";
            }
            // Re-initialising on every call resets the shared Cipher, so each doFinal starts fresh
            // with the same key and IV. The same plaintext therefore always yields the same
            // ciphertext.
            cipher.init(Cipher.ENCRYPT_MODE, keySpec, iv);
            step = slot + 0x1b;
            scratch = step % 128;
            String charsetName;
            if (step % 2 == 0) {
                charsetName = decodeString(4, true, 2, new char[]{}, 24110);
            } else {
                charsetName = decodeString(2, true, 5, new char[]{}, 247);
            }
            byte[] encrypted = cipher.doFinal(plainText.getBytes(charsetName.intern()));
            // Base64.DEFAULT inserts line breaks into long output; Base64.decode in decrypt
            // accepts them.
            String result = new String(Base64.encode(encrypted, Base64.DEFAULT),
                    decodeString(2, true, 5, new char[]{}, 247).intern());
            step = scratch + 63;
            slot = step % 128;
            if (step % 2 != 0) {
                // Trap branch taken on odd parity.
                throw new ArithmeticException("/ by zero");
            }
            return result;
        } catch (GeneralSecurityException | UnsupportedEncodingException e) {
            throw rethrow(e);
        }
    }

    /**
     * Reverses encrypt: decodes the Base64 text, runs the cipher in decrypt mode and rebuilds the
     * string. Null or empty input returns "" without touching the cipher.
     */
    public final String decrypt(String encrypted) {
        try {
            int step = slot + 0x5b;
            scratch = step % 128;
            if (encrypted != null) {
                step = slot + 0x7d;
                scratch = step % 128;
                if (step % 2 == 0) {
                    // Trap branch taken on even parity.
                    throw new ArithmeticException("/ by zero");
                }
                if (encrypted.length() != 0) {
                    cipher.init(Cipher.DECRYPT_MODE, keySpec, iv);
                    step = slot + 59;
                    scratch = step % 128;
                    // Malformed Base64 makes Base64.decode throw IllegalArgumentException, which
                    // is not caught here. A doFinal failure, for example from a wrong key,
                    // surfaces as a GeneralSecurityException through rethrow.
                    byte[] decrypted = cipher.doFinal(Base64.decode(encrypted, Base64.DEFAULT));
                    String result = new String(decrypted, decodeString(2, true, 5, new char[]{}, 247).intern());
                    step = slot + 0x6f;
                    scratch = step % 128;
                    return result;
                }
            }
            step = slot + 0x1b;
            scratch = step % 128;
            return "";
        } catch (GeneralSecurityException | UnsupportedEncodingException e) {
            throw rethrow(e);
        }
    }

    // Tries the stored keys in turn until one of them yields a non-empty result.
    public final String decryptWithStoredKeys(String encrypted) {
        // Each attempt calls initKey, so the instance keeps whichever key was loaded last, the
        // tertiary one if all three fail. Later encrypt calls use that key.
        int step = scratch + 121;
        slot = step % 128;
        String result;
        try {
            initKey(KeyProvider.primaryKey());
            result = decrypt(encrypted);
            // step was fixed at entry, so this parity test ignores the counter changes made by
            // initKey and decrypt.
            if (step % 2 == 0) {
                int next = slot + 81;
                scratch = next % 128;
            } else {
                result = "";
            }
        } catch (Exception e) {
            result = "";
        }

        // Any exception from an attempt leaves result empty, which hands control to the next key.
        if (result.length() == 0) {
            step = scratch + 69;
            slot = step % 128;
            try {
                initKey(KeyProvider.secondaryKey());
                result = decrypt(encrypted);
                if (step % 2 != 0) {
                    result = "";
                }
            } catch (Exception e) {
                result = "";
            }
        }

        if (result.length() == 0) {
            step = scratch + 79;
            slot = step % 128;
            try {
                initKey(KeyProvider.tertiaryKey());
                result = decrypt(encrypted);
                if (step % 2 != 0) {
                    result = "";
                }
            } catch (Exception e) {
                result = "";
            }
        }

        step = scratch + 107;
        slot = step % 128;
        if (step % 2 != 0) {
            // Trap branch taken on odd parity.
            throw new NullPointerException();
        }
        return result;
    }

    /**
     * Builds len characters, each drawn at random from a 36-character decoded alphabet. len 0
     * gives ""; a negative len makes the StringBuilder constructor throw
     * NegativeArraySizeException.
     */
    public static String randomString(int len) {
        Random random = new Random();
        StringBuilder builder = new StringBuilder(len);
        int step = slot + 51;
        scratch = step % 128;
        for (int i = 0; i < len; i++) {
            step = slot + 0x1d;
            scratch = step % 128;
            String alphabet = decodeString(13, true, 36, new char[]{}, 272);
            step = slot + 0x37;
            scratch = step % 128;
            if (step % 2 == 0) {
                builder.append(alphabet.intern().charAt(random.nextInt(82)));
            } else {
                builder.append(alphabet.intern().charAt(random.nextInt(36)));
            }
            step = scratch + 23;
            slot = step % 128;
        }
        String result = builder.toString();
        step = slot + 113;
        scratch = step % 128;
        if (step % 2 == 0) {
            // Trap branch taken on even parity.
            throw new ArithmeticException("/ by zero");
        }
        return result;
    }

    /**
     * Hashes the text and returns the digest as lowercase hex. Each byte takes two characters,
     * hence the initial capacity of hash.length << 1.
     */
    public static String hexDigest(String text) {
        int step = slot + 0xb;
        scratch = step % 128;
        byte[] hash;
        try {
            String algorithm = decodeString(2, false, 3, new char[]{}, 245).intern();
            step = slot + 47;
            scratch = step % 128;
            MessageDigest digest = MessageDigest.getInstance(algorithm);
            String charsetName;
            if (step % 2 == 0) {
                charsetName = decodeString(4, true, 3, new char[]{}, 7778);
            } else {
                charsetName = decodeString(2, true, 5, new char[]{}, 247);
            }
            step = scratch + 0x17;
            slot = step % 128;
            hash = digest.digest(text.getBytes(charsetName.intern()));
            if (step % 2 != 0) {
                // Trap branch taken on odd parity.
                throw new ArithmeticException("/ by zero");
            }
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(decodeString(16, false, 29, new char[]{}, 267).intern(), e);
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(decodeString(25, true, 31, new char[]{}, 266).intern(), e);
        }

        StringBuilder hex = new StringBuilder(hash.length << 1);
        step = slot + 0x3f;
        scratch = step % 128;
        for (int i = 0; i < hash.length; i++) {
            // Masking turns the signed byte into 0..255: byte -1 becomes 255 and prints "ff". Byte
            // 10 becomes "a", so a padding character is added first to keep two characters per
            // byte.
            int value = hash[i] & 0xff;
            if (value < 16) {
                step = scratch + 103;
                slot = step % 128;
                if (step % 2 != 0) {
                    hex.append('4');
                } else {
                    hex.append('0');
                }
                step = slot + 0x3f;
                scratch = step % 128;
            }
            hex.append(Integer.toHexString(value));
        }
        return hex.toString();
    }

    /**
     * Hashes content followed by its hex digest and its length. For "abc" the hashed text is "abc"
     * + hexDigest("abc") + "3". Each resulting byte is then printed with a decoded format string.
     */
    public static String checksum(String content) {
        String suffix = hexDigest(content) + String.valueOf(content.length());
        int step = scratch + 0x49;
        slot = step % 128;
        byte[] input;
        try {
            String toHash = content + suffix;
            input = MessageDigest.getInstance(decodeString(5, true, 7, new char[]{}, 239).intern())
                    .digest(toHash.getBytes(Charset.forName(decodeString(2, true, 5, new char[]{}, 247).intern())));
        } catch (NoSuchAlgorithmException exception) {
            // A missing algorithm yields "" instead of an exception, unlike hexDigest, which wraps
            // it in a RuntimeException.
            return "";
        }
        StringBuilder sb = new StringBuilder();
        step = slot + 79;
        scratch = step % 128;
        for (int i = 0; i < input.length; i++) {
            step = scratch + 0x65;
            slot = step % 128;
            String format;
            if (step % 2 != 0) {
                format = decodeString(5, true, 3, new char[]{}, 8074).intern();
            } else {
                format = decodeString(3, true, 4, new char[]{}, 242).intern();
            }
            // Boxing keeps the byte signed, so the format string sees values from -128 to 127.
            sb.append(String.format(format, Byte.valueOf(input[i])));
            step = scratch + 43;
            slot = step % 128;
            step = scratch + 19;
            slot = step % 128;
        }
        String result = sb.toString();
        step = scratch + 75;
        slot = step % 128;
        return result;
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T, inferred as RuntimeException at the call sites, lets a checked
        // exception pass the compiler. The RuntimeException return type lets callers write "throw
        // rethrow(e)" so the compiler sees the path end.
        throw (T) thrown;
    }
}

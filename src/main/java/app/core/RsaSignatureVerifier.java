/*
 * Checks a signature over a stream with an RSA public key, building the algorithm names it needs
 * from a character table. The static block fills that table before anything reads it, then creates
 * a KeyFactory, storing null if creation throws. verify passes the actual check to
 * SecurityUtil.verifySignature and turns any exception into false.
 */
package app.core;

import androidx.annotation.NonNull;

import java.io.InputStream;
import java.security.KeyFactory;
import java.security.Signature;
import java.security.interfaces.RSAPublicKey;

public final class RsaSignatureVerifier {
    private static long xorKey;
    private static char[] encodedChars;

    private static final KeyFactory rsaKeyFactory;

    static {
        // Must run first, since decode reads encodedChars and xorKey.
        initEncodedChars();
        KeyFactory factory;
        try {
            factory = KeyFactory.getInstance(decode(3, '\0', 11).intern());
        } catch (Exception e) {
            factory = null;
        }

        rsaKeyFactory = factory;
    }

    public static boolean verify(@NonNull RSAPublicKey publicKey, @NonNull byte[] signature, @NonNull InputStream input) {
        try {
            // An unknown algorithm or any other failure here yields false rather than an
            // exception.
            Signature signer = Signature.getInstance(decode(11, '\ud282', 0).intern());
            return SecurityUtil.verifySignature(signer, publicKey, signature, input);
        } catch (final Exception err) {
            /* ignored */
        }

        return false;
    }

    // 以 XOR 還原混淆字串。
    private static String decode(int length, char key, int offset) {
        char[] result = new char[length];
        for (int i = 0; i < length; i++) {
            // i * xorKey is a long, and the cast keeps only the low 16 bits of the XOR. The two
            // calls read entries 0 to 10 and 11 to 13, so together they use all 14 entries.
            result[i] = (char) (encodedChars[offset + i] ^ i * xorKey ^ key);
        }
        return new String(result);
    }

    static void initEncodedChars() {
        xorKey = -5519851966795231369L;
        encodedChars = new char[]{'\ud2d1', '\u1dbd', '\u4c2d', '\ubcd6', '\uef29', '\udfb8', '\u0e3c', '\u7eab', '\ua968',
                '\u99fe', '\uc865', 'R', '\ucf24', '\u9eaf'};
    }
}

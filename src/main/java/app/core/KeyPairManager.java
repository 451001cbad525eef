/*
 * Looks up or creates an RSA key pair under an alias in a keystore and logs details of its public
 * key. ensureKeyPair checks for an existing private-key entry through getKeyEntry and calls
 * generateKeyPair only when none is found, while getPrivateKeyEntry returns that entry or null.
 * Every method reads or updates two shared static counters kept in 0..127, and all the
 * synchronized methods and blocks lock the class object, so the nested calls reenter one monitor.
 * Keystore, algorithm and log strings come from decodeString, and failures are rethrown unchecked
 * through sneakyThrow.
 */
package app.core;

import android.content.Context;
import android.os.Build;
import android.security.KeyPairGeneratorSpec;
import android.security.keystore.KeyGenParameterSpec;
import android.util.Base64;

import java.math.BigInteger;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.interfaces.RSAPublicKey;
import java.util.Calendar;

import javax.security.auth.x500.X500Principal;

import tw.com.galvonex.aks.wrapper.KeyGenerateException;

class KeyPairManager {

    // Rolling counters whose parity selects between the branches below
    private static int sSeqIdx = 0;
    private static int sSeqAlt = 1;
    /**
     * Multiplier that decodeString scales by each character's index before XOR-ing it in.
     */
    private static long sCharKey = 9117596905898553724L;
    /**
     * Source characters for decodeString, read from position offset + index.
     */
    private static char[] sEncodedChars = {};

    static synchronized KeyStore.Entry getKeyEntry(String alias) {
        try {
            // Example: with sSeqIdx at 0, seq is 55, so sSeqAlt becomes 55 and the odd branch
            // picks the 15-character name.
            int seq = sSeqIdx + 55;
            sSeqAlt = seq % 128;
            KeyStore keyStore;
            if (seq % 2 == 0) {
                keyStore = KeyStore.getInstance(decodeString(19, '\u885c', 0).intern());
            } else {
                keyStore = KeyStore.getInstance(decodeString(15, '\u885c', 0).intern());
            }
            // A keystore must be loaded before getEntry, or getEntry throws KeyStoreException;
            // passing null loads it without an input stream.
            keyStore.load(null);
            // With no protection parameter this returns null when the alias has no entry.
            return keyStore.getEntry(alias, null);
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Returns the alias's private-key entry, or null when the alias is absent or holds another
     * kind of entry.
     */
    static KeyStore.PrivateKeyEntry getPrivateKeyEntry(String alias) {
        try {
            synchronized (KeyPairManager.class) {
                int seq = sSeqAlt + 125;
                sSeqIdx = seq % 128;
                KeyStore.Entry keyEntry = getKeyEntry(alias);
                // An absent alias gives null here instead of an exception.
                if (keyEntry == null) {
                    return null;
                }
                int seq2 = sSeqAlt + 101;
                sSeqIdx = seq2 % 128;
                if (seq2 % 2 == 0) {
                    if (!(keyEntry instanceof KeyStore.PrivateKeyEntry)) {
                        return null;
                    }
                } else {
                    boolean isPrivateKey = keyEntry instanceof KeyStore.PrivateKeyEntry;
                    // Always throws ArithmeticException
                    int zero = 0 / 0;
                    if (!isPrivateKey) {
                        return null;
                    }
                }
                return (KeyStore.PrivateKeyEntry) keyEntry;
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Makes sure a private-key entry exists for the alias, logging the existing public key or
     * generating a new pair of keySize bits.
     */
    static void ensureKeyPair(Context context, String alias, int keySize) {
        try {
            synchronized (KeyPairManager.class) {
                int seq = sSeqAlt + 77;
                sSeqIdx = seq % 128;
                KeyStore.Entry keyEntry;
                try {
                    keyEntry = getKeyEntry(alias);
                } catch (RuntimeException runtimeException) {
                    runtimeException.printStackTrace();
                    throw new KeyStoreException(runtimeException);
                }
                // A null entry, or one that is not a private-key entry, falls through to
                // generation below.
                if (keyEntry != null) {
                    int seq2 = sSeqIdx + 27;
                    sSeqAlt = seq2 % 128;
                    boolean isPrivateKey;
                    if (seq2 % 2 != 0) {
                        isPrivateKey = keyEntry instanceof KeyStore.PrivateKeyEntry;
                    } else {
                        isPrivateKey = keyEntry instanceof KeyStore.PrivateKeyEntry;
                        // Always throws NullPointerException
                        ((KeyPairManager) null).hashCode();
                    }
                    if (isPrivateKey) {
                        // The public key is taken from the entry's certificate and cast to RSA to
                        // read its modulus.
                        RSAPublicKey publicKey = (RSAPublicKey) ((KeyStore.PrivateKeyEntry) keyEntry)
                                .getCertificate().getPublicKey();
                        byte[] encoded = publicKey.getEncoded();
                        DebugLog2.debug(decodeString(8, '\u7be9', 15).intern(),
                                decodeString(38, '\u1be5', 23).intern() + encodeBase64(encoded));
                        DebugLog2.debug(decodeString(8, '\u7be9', 15).intern(),
                                decodeString(19, '\ue352', 61).intern() + publicKey.getModulus().bitLength());
                        DebugLog2.debug(decodeString(8, '\u7be9', 15).intern(),
                                decodeString(19, '\0', 80).intern() + publicKey.getFormat());
                        // Returning here skips generation, so an existing key pair is kept.
                        return;
                    }
                }
                try {
                    generateKeyPair(context, alias, keySize);
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    // Generation failures reach the caller as KeyGenerateException.
                    throw new KeyGenerateException(e);
                }
                int seq3 = sSeqIdx + 51;
                sSeqAlt = seq3 % 128;
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Builds a key-generation spec for the alias and generates the pair, choosing the spec class
     * by platform level.
     */
    private static synchronized void generateKeyPair(Context context, String keyAlias, int keySize) {
        try {
            int seq = sSeqIdx + 41;
            sSeqAlt = seq % 128;
            // The start time serves both as notBefore and, in milliseconds, as the certificate
            // serial number.
            Calendar notBefore = Calendar.getInstance();
            Calendar notAfter = Calendar.getInstance();
            boolean useLegacySpec;
            if (seq % 2 != 0) {
                notAfter.add(Calendar.YEAR, 100);
                // KeyGenParameterSpec exists only from API 23, so earlier devices take the
                // KeyPairGeneratorSpec path.
                useLegacySpec = Build.VERSION.SDK_INT < 23;
            } else {
                notAfter.add(Calendar.YEAR, 33);
                useLegacySpec = Build.VERSION.SDK_INT < 119;
            }
            KeyPairGenerator instance;
            if (useLegacySpec) {
                KeyPairGeneratorSpec build = new KeyPairGeneratorSpec.Builder(context).setAlias(keyAlias).setKeySize(keySize).setSubject(new X500Principal(String.format(decodeString(5, '\u8112', 99).intern(), keyAlias))).setSerialNumber(BigInteger.valueOf(notBefore.getTimeInMillis())).setStartDate(notBefore.getTime()).setEndDate(notAfter.getTime()).build();
                instance = KeyPairGenerator.getInstance(decodeString(3, '\u8fec', 104).intern(), decodeString(15, '\u885c', 0).intern());
                instance.initialize(build);
                int seq2 = sSeqAlt + 41;
                sSeqIdx = seq2 % 128;
            } else {
                instance = KeyPairGenerator.getInstance(decodeString(3, '\u8fec', 104).intern(), decodeString(15, '\u885c', 0).intern());
                // Purpose 15 is ENCRYPT 1 | DECRYPT 2 | SIGN 4 | VERIFY 8, so the key is allowed
                // all four uses.
                KeyGenParameterSpec.Builder builder = new KeyGenParameterSpec.Builder(keyAlias, 15).setBlockModes(decodeString(3, '\ufda7', 107).intern()).setEncryptionPaddings(decodeString(12, '\0', 110).intern()).setDigests(decodeString(7, '\ud318', 122).intern(), decodeString(7, '\0', 129).intern()).setSignaturePaddings(decodeString(5, '\0', 136).intern()).setKeySize(keySize);
                String subject = String.format(decodeString(5, '\u8112', 99).intern(), keyAlias);
                instance.initialize(builder.setCertificateSubject(new X500Principal(subject)).setCertificateSerialNumber(BigInteger.valueOf(notBefore.getTimeInMillis())).setCertificateNotAfter(notAfter.getTime()).setCertificateNotBefore(notBefore.getTime()).build());
                int seq2 = sSeqIdx + 15;
                sSeqAlt = seq2 % 128;
            }
            // Only the public half is read, for the log lines that follow.
            RSAPublicKey rSAPublicKey = (RSAPublicKey) instance.generateKeyPair().getPublic();
            byte[] encoded = rSAPublicKey.getEncoded();
            DebugLog2.debug(decodeString(8, '\u7be9', 15).intern(), decodeString(30, '\0', 141).intern() + encodeBase64(encoded));
            DebugLog2.debug(decodeString(8, '\u7be9', 15).intern(), decodeString(19, '\ue352', 61).intern() + rSAPublicKey.getModulus().bitLength());
            DebugLog2.debug(decodeString(8, '\u7be9', 15).intern(), decodeString(19, '\0', 80).intern() + rSAPublicKey.getFormat());
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    private static String encodeBase64(byte[] bArr) {
        int seq = sSeqIdx + 25;
        sSeqAlt = seq % 128;
        // Flags 11 are URL_SAFE 8 | NO_WRAP 2 | NO_PADDING 1, giving one line using - and _ with
        // no trailing '='.
        String encodeToString = Base64.encodeToString(bArr, 11);
        int seq2 = sSeqIdx + 79;
        sSeqAlt = seq2 % 128;
        if (seq2 % 2 == 0) {
            // Always throws ArithmeticException
            int zero = 72 / 0;
        }
        return encodeToString;
    }

    /**
     * Produces length characters from sEncodedChars starting at offset, each unmasked by the key c
     * and the index.
     */
    private static String decodeString(int length, char c, int offset) {
        try {
            char[] cArr = new char[length];
            for (int index = 0; index < length; index++) {
                int seq = sSeqAlt + 101;
                sSeqIdx = seq % 128;
                // At index 0 the multiplier term is 0, so the character is just the source value
                // XOR c; the cast keeps the low 16 bits of the long.
                cArr[index] = (char) (sEncodedChars[offset + index] ^ (long) index * sCharKey ^ c);
                int seq2 = sSeqAlt + 117;
                sSeqIdx = seq2 % 128;
            }
            return new String(cArr);
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable, checked or not, is thrown as is; the
        // RuntimeException return type only lets callers write throw sneakyThrow(th).
        throw (T) thrown;
    }
}

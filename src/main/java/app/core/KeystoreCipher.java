package app.core;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.security.KeyPairGeneratorSpec;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.Base64;

import java.math.BigInteger;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;
import java.security.cert.Certificate;
import java.security.spec.AlgorithmParameterSpec;
import java.security.spec.MGF1ParameterSpec;
import java.util.Calendar;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.OAEPParameterSpec;
import javax.crypto.spec.PSource;
import javax.crypto.spec.SecretKeySpec;
import javax.security.auth.x500.X500Principal;

@SuppressLint("InlinedApi")
public class KeystoreCipher {

    private static final String keyStoreType;

    private static final String aliasPrefix;

    private static final String keyPairAlgorithm;

    private static final String keyAlgorithm;

    //Construct a AES transformation string for the encryptor.
    private static final String aesTransformation;

    //Construct a RSA transformation string for the encryptor.
    private static final String rsaTransformation;

    // A padding scheme specification for a Cipher.
    OAEPParameterSpec oaepSpec = new OAEPParameterSpec(Constants.CryptoAlgorithm.OAEP_DIGEST.value(),
            Constants.CryptoAlgorithm.OAEP_MGF.value(),
            MGF1ParameterSpec.SHA1,
            PSource.PSpecified.DEFAULT);

    private static final String digestAlgorithm;

    // The algorithm used to sign and verify messages.
    private static final String signatureAlgorithm;

    static{

        stateTick = 0;
        stateCounter = 1;
        initTables();

        keyStoreType = Constants.KEYSTORE_TYPE;

        aliasPrefix = Constants.KEY_ALIAS_PREFIX;

        keyPairAlgorithm = Constants.KEY_PAIR_ALGORITHM;

        keyAlgorithm = Constants.SECRET_KEY_ALGORITHM;

        aesTransformation = Constants.AES_TRANSFORMATION;

        rsaTransformation = Constants.RSA_TRANSFORMATION;

        digestAlgorithm = Constants.DIGEST_ALGORITHM;

        signatureAlgorithm = Constants.SIGNATURE_ALGORITHM;
    }

    /**
     * Encrypts a simple sequence of bytes using AES. Returning src if it is null
     * or of length zero.
     *
     * @param key      The AES key to encrypt with
     * @param iv       The Initialization Vector for the AES operation
     * @param src      The bytes to encrypt
     */
    static byte[] aesEncrypt(byte[] key, byte[] iv, byte[] src)
    {
        if (src == null || src.length<=0)
        {
            return src;
        }

        IvParameterSpec ivSpec = new IvParameterSpec(iv);
        SecretKeySpec keySpec = new SecretKeySpec(key, keyAlgorithm);
        byte[] encrypted = null;
        try {
            Cipher cipher = Cipher.getInstance(aesTransformation);
            cipher.init(Cipher.ENCRYPT_MODE, keySpec, ivSpec);
            encrypted = cipher.doFinal(src);
        } catch (Exception e) {
           throw rethrow(e);
        }
        return encrypted;
    }

    /**
     * Decrypts a Base64 encoded sequence of bytes that was encrypted using AES
     *
     * @param key     The AES key
     * @param iv      The Initialization Vector for the AES operation
     * @param encoded The Base64 encoded AES information to decrypt
     */
    static String aesDecryptToString(byte[] key, byte[] iv, String encoded)
    {
        if(encoded == null || encoded.equalsIgnoreCase("")){
            return "";
        }

        String decoded = null;

        try{
            IvParameterSpec ivSpec = new IvParameterSpec(iv);
            SecretKeySpec keySpec = new SecretKeySpec(key, keyAlgorithm);
            Cipher cipher = Cipher.getInstance(aesTransformation);
            cipher.init(Cipher.DECRYPT_MODE, keySpec, ivSpec);

            decoded = new String(cipher.doFinal(fromBase64(encoded)), Constants.CHARSET);
        } catch (Exception e) {
           throw rethrow(e);
        }
        return decoded;
    }

    /**
     * Encrypts the bytes with the public key stored under the alias
     *
     * @param alias The alias containing the RSA public key to encrypt with
     * @param src   The content to encrypt
     */
    public static byte[] encryptWithAlias(String alias, byte[] src)
    {
        KeyStore keystore;

        PublicKey publicKey;

        byte[] encrypted = null;

        try {
            keystore = KeyStore.getInstance(keyStoreType);
            keystore.load(null);

            DebugLog.logWarning(decodeString(8, '\u4341', 0).intern(), decodeString(16, '\ua912', 8).intern() + aliasPrefix + alias.toUpperCase());
            KeyStore.PrivateKeyEntry privateKeyEntry = (KeyStore.PrivateKeyEntry) keystore.getEntry(aliasPrefix + alias.toUpperCase(), null);
            ;

            publicKey = privateKeyEntry.getCertificate().getPublicKey();
            encrypted = encrypt(publicKey, src);
        } catch (Exception e) {
           throw rethrow(e);
        }
        return encrypted;
    }

    /**
     * Encrypt the bytes using RSA asymmetric encryption
     *
     * @param key The key to encrypt with
     * @param src The content to encrypt
     */
    public static byte[] encrypt(PublicKey key, byte[] src)
    {
        return  encryptRsa(key, src);
    }

    /**
     * Decrypts data with the private key stored under the alias
     *
     * @param alias   The private key alias
     * @param encoded The encoded cipher to decrypt
     */
    public static byte[] decryptWithAlias(String alias, byte[] encoded)
    {
        KeyStore keystore;
        PrivateKey privateKey;
        byte[] decrypted = null;

        try {
            keystore = KeyStore.getInstance(keyStoreType);
            keystore.load(null);
            DebugLog.logWarning(decodeString(8, '\u4341', 0).intern(), decodeString(16, '\ua912', 8).intern() + aliasPrefix + alias.toUpperCase());
            KeyStore.PrivateKeyEntry privateKeyEntry = (KeyStore.PrivateKeyEntry) keystore.getEntry(aliasPrefix + alias.toUpperCase(), null);
            privateKey = privateKeyEntry.getPrivateKey();
            decrypted = decrypt(privateKey, encoded);
        } catch (Exception e) {
            throw rethrow(e);
        }
        return decrypted;
    }

    /**
     * Decrypts data using RSA encryption
     *
     * @param key     The RSA key to decrypt with
     * @param encoded The encoded cipher to decrypt
     */
    public static byte[] decrypt(PrivateKey key, byte[] encoded)
    {
        return decryptRsa(key, encoded);
    }

    /**
     * Encrypts (using RSA) the provided raw bytes and returns the result.
     *
     * @param key The RSA key to encrypt with
     * @param src The raw byte array to encrypt
     */
    static byte[] encryptRsa(PublicKey key, byte[] src)
    {

        byte[] encrypted = null;
        try {
            Cipher cipher = Cipher.getInstance(rsaTransformation);
            cipher.init(Cipher.ENCRYPT_MODE, key);
            encrypted = cipher.doFinal(src);
        } catch (Exception e) {
            throw rethrow(e);
        }
        return encrypted;
    }

    /**
     * Decrypts with the specified RSA key
     *
     * @param key     The RSA key to decrypt with
     * @param encoded The encoded cipher to decrypt
     */
    static byte[] decryptRsa(PrivateKey key, byte[] encoded) {
        byte[] decrypted = null;
        try {
            Cipher cipher = Cipher.getInstance(rsaTransformation);
            cipher.init(Cipher.DECRYPT_MODE, key);
            decrypted = cipher.doFinal(encoded);
        } catch (Exception e) {
            throw rethrow(e);
        }
        return decrypted;
    }

    /**
     * Signs src with the private key stored under the alias and returns the Base64 signature.
     */
    public static String signWithAlias(String alias, byte[] src)
            throws java.security.KeyStoreException, java.security.cert.CertificateException,
            java.security.NoSuchAlgorithmException, java.io.IOException, java.security.UnrecoverableEntryException,
            java.security.InvalidKeyException, java.security.SignatureException
    {
        String signature = "";
        try {
            signature = toBase64(signWithAliasRaw(alias, src));
        } catch (Exception e) {
            throw e;
        }
        return signature;
    }

    /**
     * Signs a byte array with the private key stored under the alias and returns the raw signature.
     *
     * @param alias - The KeyStore alias
     * @param src   - The byte array to sign
     * @return The raw signature, or an empty array if the alias holds no private key
     */
    static byte[] signWithAliasRaw(String alias, byte[] src)
    {

        byte[] signature = new byte[0];
        try {
            KeyStore keystore = KeyStore.getInstance(keyStoreType);

            keystore.load(null);
            DebugLog.logWarning(decodeString(8, '\u4341', 0).intern(), decodeString(16, '\ua912', 8).intern() + aliasPrefix + alias.toUpperCase());
            KeyStore.Entry entry = keystore.getEntry(aliasPrefix + alias.toUpperCase(), null);

            if (!(entry instanceof KeyStore.PrivateKeyEntry)) {
                DebugLog.logWarning(decodeString(8, '\u4341', 0).intern(),
                        decodeString(36, '\u8316', 24).intern());
            }
            else {
                signature = sign(src, ((KeyStore.PrivateKeyEntry) entry).getPrivateKey());
            }
        } catch (Exception e) {
            throw rethrow(e);
        }
        return signature;
    }

    static byte[] sign(byte[] src, PrivateKey privKey) {

        byte[] signature = null;

        try {
            Signature signer = Signature.getInstance(signatureAlgorithm);
            signer.initSign(privKey);
            signer.update(src);
            signature = signer.sign();
        } catch (Exception e) {
            throw rethrow(e);
        }
        return signature;
    }

    /**
     * Verifies a signature over the given bytes.
     *
     * @param bytes   The raw bytes of the data to verify
     * @param sigBytes The raw signature to verify with the bytes
     * @param pubKey  The public key to verify with
     */
    public static boolean verify(byte[] bytes, byte[] sigBytes, PublicKey pubKey)
            throws java.security.NoSuchAlgorithmException, java.security.InvalidKeyException, java.security.SignatureException
    {
        boolean result = false;

        try {
            Signature signer = Signature.getInstance(signatureAlgorithm);
            signer.initVerify(pubKey);
            signer.update(bytes);
            result = signer.verify(sigBytes);
        } catch (Exception e) {
            throw rethrow(e);
        }
        return result;
    }

    /**
     * Converts a byte array source to Base64 encoded String and returns it.
     *
     * @param src - The byte array to convert
     */
    public static String toBase64(byte[] src)
    {
        int flags = Base64.NO_WRAP;

        return Base64.encodeToString(src, flags);
    }

    /**
     * Converts a Base64 encoded String to a byte array and returns it.
     *
     * @param dataStr - The Base64 data to convert
     */
    public static byte[] fromBase64(String dataStr)
    {
        return Base64.decode(dataStr, Base64.NO_WRAP);
    }

    /**
     * Returns the Base64 encoded public key for the alias, generating a key pair
     * first if the alias holds none. Returns an empty string on error.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public static synchronized String createOrLoadKey(Context context, String newAlias) {

        String encodedPubKey = "";
        KeyStore keystore;

        try {
            keystore = KeyStore.getInstance(keyStoreType);
            keystore.load(null);

            DebugLog.logWarning(decodeString(8, '\u4341', 0).intern(), decodeString(16, '\ua912', 8).intern() + aliasPrefix + newAlias.toUpperCase());

            KeyStore.Entry entry = keystore.getEntry(aliasPrefix + newAlias.toUpperCase(), null);
            if (entry instanceof KeyStore.PrivateKeyEntry) {
                KeyStore.PrivateKeyEntry privateKeyEntry = (KeyStore.PrivateKeyEntry) entry;
                Certificate cert = privateKeyEntry.getCertificate();

                PublicKey publicKey = cert.getPublicKey();
                byte[] encodedKey = publicKey.getEncoded();
                DebugLog.logWarning(decodeString(8, '\u4341', 0).intern(), aliasPrefix + newAlias.toUpperCase() + decodeString(39, '\ub4c7', 60).intern() + toBase64(encodedKey));
                encodedPubKey = toBase64(encodedKey);
            } else {
                DebugLog.logWarning(decodeString(8, '\u4341', 0).intern(), decodeString(22, '\0', 99).intern() + aliasPrefix + newAlias.toUpperCase());

                Calendar start = Calendar.getInstance();
                Calendar end = Calendar.getInstance();
                end.add(Calendar.YEAR, 100);

                KeyPairGenerator kpg = null;
                if (Build.VERSION.SDK_INT >= 23) {
                    kpg = KeyPairGenerator.getInstance(decodeString(3, '\ua35f', 128).intern(), keyStoreType);
                    AlgorithmParameterSpec spec = new KeyGenParameterSpec.Builder(
                            aliasPrefix + newAlias.toUpperCase(),
                            KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT | KeyProperties.PURPOSE_SIGN | KeyProperties.PURPOSE_VERIFY).setBlockModes(decodeString(3, '\u2e92', 131).intern())
                            .setEncryptionPaddings(decodeString(12, '\0', 134).intern())
                            .setDigests(decodeString(7, '\uf87d', 146).intern(), decodeString(7, '\u4514', 153).intern())
                            .setSignaturePaddings(decodeString(5, '\0', 160).intern())
                            .setKeySize(2048)
                            .setCertificateSubject(
                                    new X500Principal(String.format(decodeString(5, '\0', 165).intern(),
                                            aliasPrefix + newAlias.toUpperCase())))
                            .setCertificateSerialNumber(BigInteger.valueOf(start.getTimeInMillis()))
                            .setCertificateNotAfter(end.getTime())
                            .setCertificateNotBefore(start.getTime())
                            .build();
                    kpg.initialize(spec);
                } else {
                    KeyPairGeneratorSpec gen = new KeyPairGeneratorSpec.Builder(context)
                            .setAlias(aliasPrefix + newAlias.toUpperCase())
                            .setKeySize(2048)
                            .setSubject(new X500Principal(decodeString(7, '\u2b8f', 121).intern()))
                            .setSerialNumber(BigInteger.valueOf(start.getTimeInMillis()))
                            .setStartDate(start.getTime())
                            .setEndDate(end.getTime())
                            .build();

                    kpg = KeyPairGenerator.getInstance(keyPairAlgorithm, keyStoreType);
                    kpg.initialize(gen);
                }

                KeyPair kp = kpg.generateKeyPair();
                byte[] encodedKey = kp.getPublic().getEncoded();
                DebugLog.logWarning(decodeString(8, '\u4341', 0).intern(), aliasPrefix + newAlias.toUpperCase() + decodeString(30, '\0', 170).intern() + toBase64(encodedKey));
                encodedPubKey = toBase64(encodedKey);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return encodedPubKey;
    }

    /**
     * The key size in bits
     */
    static int keySizeBits() {
        return 256;
    }

    private static int stateTick; private static int stateCounter;

    private static long keyOffset;
    private static char[] decodeTable;

    private static String decodeString(int length, char mask, int tableStart) {
        char[] array = new char[length];
        for (int i = 0; i < length; i++)
            array[i] = (char) (decodeTable[tableStart + i] ^ ((long) (i * keyOffset)) ^ mask);
        return new String(array);
    }

    static void initTables() {
        keyOffset = 4900598715908967930L;
        decodeTable = ("").toCharArray();
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

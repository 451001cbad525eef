package app.core;

/** Names of the algorithms, key store and stored preferences of the app's secure storage. */
public final class Constants {

    /** Parameters of the RSA OAEP padding. */
    public enum CryptoAlgorithm {
        OAEP_DIGEST("SHA-256"),
        OAEP_MGF("MGF1");

        private final String value;

        CryptoAlgorithm(String value) {
            this.value = value;
        }

        public String value() {
            return value;
        }
    }

    public static final String KEYSTORE_TYPE = "AndroidKeyStore";
    /** Put before the upper-cased name of each key the app keeps in the key store. */
    public static final String KEY_ALIAS_PREFIX = "KEY_";
    public static final String KEY_PAIR_ALGORITHM = "RSA";
    public static final String SECRET_KEY_ALGORITHM = "AES";
    public static final String AES_TRANSFORMATION = "AES/CBC/PKCS5Padding";
    public static final String RSA_TRANSFORMATION = "RSA/ECB/OAEPWithSHA-256AndMGF1Padding";
    public static final String DIGEST_ALGORITHM = "SHA-256";
    public static final String SIGNATURE_ALGORITHM = "SHA256withRSA";
    public static final String CHARSET = "UTF-8";
    /** The shared preferences file of the secure storage. */
    public static final String PREFS_NAME = "secure_prefs";
    /** Put after the upper-cased name of each stored flag. */
    public static final String FLAG_KEY_SUFFIX = "_FLAG";
    /** Preference names under which the licence answer and its signature are kept. */
    public static final String LICENSE_DATA = "LICENSE_DATA";
    public static final String LICENSE_SIGNATURE = "LICENSE_SIGNATURE";

    private Constants() {
    }
}

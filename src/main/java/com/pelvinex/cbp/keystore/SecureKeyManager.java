/*
 * Wraps a native crypto object in a lazily created singleton that encrypts, decrypts, signs,
 * computes MACs and builds cryptograms and payloads, and also stores, loads and clears the DAR and
 * SDAR keys those calls need. Many operations first fetch a key through deriveSessionData. That
 * method reads from the hardware-backed KeyStoreCrypto when the device reports one and holds the
 * alias, and otherwise from KeyFileStore files. The key then goes to a native method on the crypto
 * field. When that step throws an Exception, the method logs a string read from the exception,
 * passes the same string to KeyFileStore.deleteKey, and returns its default result, which is
 * usually null. The static counters flowIndex and flowCounter are shared by every call, and their
 * parity picks a few branches. Throwables leave unchecked through sneakyThrow.
 */
package com.pelvinex.cbp.keystore;

import android.content.Context;

import com.pelvinex.cbp.external.common.EncDevicePersoData;
import com.pelvinex.cbp.external.common.HardwareKeyStoreState;
import com.pelvinex.cbp.keystore.api.KeyManagerApi;
import com.pelvinex.cbp.sdk.SdkLogger;
import com.pelvinex.cbp.sdk.crypto.CipherMode;
import com.pelvinex.cbp.sdk.crypto.CryptoOperations;
import com.pelvinex.cbp.sdk.crypto.JniCrypto;
import com.pelvinex.cbp.sdk.crypto.KeyType;
import com.pelvinex.cbp.sdk.facade.data.StorageKeys;
import com.pelvinex.cbp.sdk.facade.error.SDKErrorType;
import com.pelvinex.cbp.sdk.facade.exception.CbpBaseException;
import com.pelvinex.cbp.sdk.facade.exception.CbpErrorException;
import com.pelvinex.cbp.sdk.facade.exception.SignCertificateException;
import com.pelvinex.cbp.sdk.facade.exception.SuperUserException;
import com.pelvinex.cbp.sdk.facade.util.StoreAndRetrieveKeys;
import com.pelvinex.cbp.sdk.facade.util.UtilityFunctions;

import java.nio.charset.StandardCharsets;

/**
 * Callers get the single instance only through getInstance, which returns it typed as
 * CryptoOperations, though it also carries the KeyManagerApi methods.
 */
public class SecureKeyManager implements KeyManagerApi, CryptoOperations {

    // Encoded names of the methods called through reflection
    private static byte[] methodNameData;

    /**
     * Assigned in initMethodNameData together with the name table; the shown methods only set it.
     */
    private static int methodNameSeed;

    /**
     * Written only inside the synchronized getInstance, after the native object has loaded, so a
     * published instance always has its crypto field set.
     */
    private static volatile CryptoOperations instance;

    // Counters that select the control-flow branches
    private static int flowIndex = 0;
    /**
     * Each update sets one counter to the other plus an odd constant, modulo 128, so both stay in
     * 0..127. The parity of the sum before the modulo picks branches in loadNativeCrypto,
     * transformBytes, initialize and deriveSessionData. Because the counters are static and
     * shared, the branch taken depends on the order of earlier calls across the whole process.
     */
    private static int flowCounter;

    // Encoded log messages and key aliases
    private static final byte[] EMPTY_BYTES;

    /**
     * Used only as an OR operand when building decodeString arguments, for example 7 | 0xf0 = 247
     * and 7 | 0x28 = 47.
     */
    private static int decoderMask;

    /**
     * Passed unchanged as a fixed argument to the native MAC call and the payload-building call.
     */
    static final byte[] ZERO_BLOCK;

    /**
     * The simple class name, used as the tag on every log line written here.
     */
    private static final String TAG;

    /**
     * Set once in loadNativeCrypto to a JniCrypto, and every native call goes through it; if that
     * constructor throws, the field stays unset and the instance is never published.
     */
    private NativeCryptoOperations crypto;

    static {
        // Runs once at class load. flowCounter starts at 1 and ends at (0 + 115) % 128 = 115,
        // because flowIndex is still 0 here. initMethodNameData runs before any reflective name
        // lookup can happen.
        flowCounter = 1;
        initMethodNameData();
        EMPTY_BYTES = new byte[] {  };
        decoderMask = 7;
        ZERO_BLOCK = new byte[] { 0, 0, 0, 0, 0, 0, 0, 0 };
        TAG = SecureKeyManager.class.getSimpleName();
        int next = flowIndex + 115;
        flowCounter = next % 128;
    }

    /**
     * Private, so every instance comes from getInstance, which loads the native object before
     * handing one out.
     */
    private SecureKeyManager() {
    }

    /**
     * Builds the singleton on first call. It publishes the instance only after loadNativeCrypto
     * returns, so if native loading throws, instance stays null and the next call tries again. The
     * method is synchronized, so two threads cannot build two instances.
     */
    public static synchronized CryptoOperations getInstance() {
        int next = flowCounter + 45;
        flowIndex = next % 128;
        if (instance == null) {
            SecureKeyManager secureKeyManager = new SecureKeyManager();
            secureKeyManager.loadNativeCrypto();
            instance = secureKeyManager;
        }
        CryptoOperations result = instance;
        next = flowCounter + 45;
        flowIndex = next % 128;
        return result;
    }

    /**
     * Maps failures from constructing JniCrypto. NoClassDefFoundError becomes CbpBaseException
     * with SDK_NOT_USABLE_EXCEPTION. For ExceptionInInitializerError, a no-argument method looked
     * up by decoded name is invoked on the error and its result is inspected. A CbpErrorException
     * or SuperUserException result is thrown as itself, and anything else, null included, rethrows
     * the original error.
     */
    private void loadNativeCrypto() {
        try {
            try {
                this.crypto = new JniCrypto();
            } catch (ExceptionInInitializerError | NoClassDefFoundError assertion) {
                if (assertion instanceof NoClassDefFoundError) {
                    throw new CbpBaseException(SDKErrorType.SDK_NOT_USABLE_EXCEPTION);
                }
                Object cause;
                try {
                    // Reflection wraps whatever the invoked method throws, so the catch throws its
                    // cause when there is one and the raw throwable otherwise. The same pattern
                    // repeats at every reflective call in this class.
                    cause = LinkageError.class.getMethod(decodeMethodName((byte) 0, 1, (byte) 1), null).invoke(assertion, null);
                } catch (Throwable t) {
                    Throwable reflected = t.getCause();
                    if (reflected != null) {
                        throw reflected;
                    }
                    throw t;
                }
                // With no value to inspect, the original initializer error is rethrown unchanged.
                if (cause == null) {
                    throw assertion;
                }
                int next = flowIndex + 53;
                flowCounter = next % 128;
                try {
                    cause = LinkageError.class.getMethod(decodeMethodName((byte) 0, 1, (byte) 1), null).invoke(assertion, null);
                } catch (Throwable t) {
                    Throwable reflected = t.getCause();
                    if (reflected != null) {
                        throw reflected;
                    }
                    throw t;
                }
                // A CbpErrorException surfaces as the SDK's own error rather than as a linkage
                // error.
                if (cause instanceof CbpErrorException) {
                    next = flowCounter + 83;
                    flowIndex = next % 128;
                    try {
                        cause = LinkageError.class.getMethod(decodeMethodName((byte) 0, 1, (byte) 1), null).invoke(assertion, null);
                    } catch (Throwable t) {
                        Throwable reflected = t.getCause();
                        if (reflected != null) {
                            throw reflected;
                        }
                        throw t;
                    }
                    throw (CbpErrorException) cause;
                }
                next = flowIndex + 109;
                flowCounter = next % 128;
                try {
                    cause = LinkageError.class.getMethod(decodeMethodName((byte) 0, 1, (byte) 1), null).invoke(assertion, null);
                } catch (Throwable t) {
                    Throwable reflected = t.getCause();
                    if (reflected != null) {
                        throw reflected;
                    }
                    throw t;
                }
                // Any result that is neither of the two SDK exception types falls back to
                // rethrowing the original error.
                if (!(cause instanceof SuperUserException)) {
                    throw assertion;
                }
                next = flowCounter + 7;
                flowIndex = next % 128;
                next = flowCounter + 101;
                flowIndex = next % 128;
                try {
                    // The parity of flowCounter + 101 chooses between two decoded method names;
                    // the odd sum uses the other name.
                    if (next % 2 != 0) {
                        cause = LinkageError.class.getMethod(decodeMethodName((byte) 1, 0, (byte) 0), null).invoke(assertion, null);
                    } else {
                        cause = LinkageError.class.getMethod(decodeMethodName((byte) 0, 1, (byte) 1), null).invoke(assertion, null);
                    }
                } catch (Throwable t) {
                    Throwable reflected = t.getCause();
                    if (reflected != null) {
                        throw reflected;
                    }
                    throw t;
                }
                throw (SuperUserException) cause;
            }
        } catch (Throwable thrown) {
            // Lets checked throwables, such as those raised by reflection, leave a method that
            // declares no throws clause.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Uses the caller's key directly, with no key lookup, and calls native c(key, data). On an
     * Exception it logs the exception text, deletes the stored entry named by that same text, and
     * returns null.
     */
    @Override
    public byte[] encryptData(Context context, byte[] data, byte[] key) {
        try {
            int next = flowCounter + 121;
            flowIndex = next % 128;
            byte[] result = null;
            try {
                // Logs an info line before the native call, so the line appears even when the call
                // fails.
                SdkLogger.logInfo(TAG, decodeString(EMPTY_BYTES[161], 218, -EMPTY_BYTES[25]));
                result = this.crypto.c(key, data);
            } catch (Exception e) {
                String message;
                try {
                    message = (String) Exception.class.getMethod(decodeMethodName((byte) 0, 0, (byte) 0), null).invoke(e, null);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                SdkLogger.logWarn(TAG, message);
                next = flowIndex + 3;
                flowCounter = next % 128;
                next = flowIndex + 43;
                flowCounter = next % 128;
                String errorMessage;
                try {
                    errorMessage = (String) Exception.class.getMethod(decodeMethodName((byte) 0, 0, (byte) 0), null).invoke(e, null);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                // The exception text read through reflection is passed as the name of the entry to
                // delete.
                deleteKey(context, errorMessage);
            }
            return result;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Encrypts with the stored DAR key through encryptData, so a missing DAR key reaches native c
     * as null. The trailing check throws when flowIndex + 17 is even, which happens exactly when
     * flowIndex is odd; with flowIndex 4 the sum is 21, which is odd, and the result is returned.
     */
    @Override
    public byte[] transformBytes(Context context, byte[] data) {
        int next = flowIndex + 81;
        flowCounter = next % 128;
        byte[] result = encryptData(context, data, deriveSessionData(context, KeyType.DAR));
        next = flowIndex + 17;
        flowCounter = next % 128;
        if (next % 2 == 0) {
            // Deliberately throws a NullPointerException on this branch
            ((SecureKeyManager) null).superHashCode();
        }
        return result;
    }

    /**
     * SINGLE_KEY decrypts with the DAR key through native d. DUAL_KEY delegates to decryptData,
     * which uses both keys. Any other mode returns null without touching the keys. A null mode
     * makes the switch throw NullPointerException, which leaves through sneakyThrow.
     */
    @Override
    public byte[] unwrapData(Context context, byte[] cryptogram, CipherMode mode) {
        try {
            int next = flowCounter + 35;
            flowIndex = next % 128;
            byte[] result = null;
            switch (mode) {
                case SINGLE_KEY:
                    break;
                case DUAL_KEY:
                    result = decryptData(context, cryptogram);
                    next = flowIndex + 87;
                    flowCounter = next % 128;
                    return result;
                default:
                    return result;
            }
            // Only SINGLE_KEY reaches this point, because DUAL_KEY and the default case return
            // early.
            try {
                byte[] key = deriveSessionData(context, KeyType.DAR);
                result = this.crypto.d(key, cryptogram);
            } catch (Exception e) {
                String message;
                try {
                    message = (String) Exception.class.getMethod(decodeMethodName((byte) 0, 0, (byte) 0), null).invoke(e, null);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                SdkLogger.logWarn(TAG, message);
                String errorMessage;
                try {
                    errorMessage = (String) Exception.class.getMethod(decodeMethodName((byte) 0, 0, (byte) 0), null).invoke(e, null);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                deleteKey(context, errorMessage);
            }
            return result;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Fetches the DAR key and then the SDAR key, and passes them to native b with the cryptogram
     * between them. An Exception from either fetch or from the native call takes the same
     * log-and-delete path.
     */
    @Override
    public byte[] decryptData(Context context, byte[] cryptogram) {
        try {
            int next = flowCounter + 99;
            flowIndex = next % 128;
            Exception error;
            try {
                byte[] darKey = deriveSessionData(context, KeyType.DAR);
                byte[] sdarKey = deriveSessionData(context, KeyType.SDAR);
                return this.crypto.b(darKey, cryptogram, sdarKey);
            } catch (Exception e) {
                error = e;
            }
            String message;
            try {
                message = (String) Exception.class.getMethod(decodeMethodName((byte) 0, 0, (byte) 0), null).invoke(error, null);
            } catch (Throwable t) {
                Throwable cause = t.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw t;
            }
            SdkLogger.logWarn(TAG, message);
            next = flowCounter + 49;
            flowIndex = next % 128;
            String errorMessage;
            try {
                errorMessage = (String) Exception.class.getMethod(decodeMethodName((byte) 0, 0, (byte) 0), null).invoke(error, null);
            } catch (Throwable t) {
                Throwable cause = t.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw t;
            }
            deleteKey(context, errorMessage);
            // Reached only after a failure has been logged and its entry deleted; a success
            // returns from inside the try.
            return null;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Signs data together with the client transaction id using the SDAR key through native f. On
     * failure it returns null after the log-and-delete step, and the counter update after the try
     * runs only on success.
     */
    @Override
    public byte[] signData(Context context, byte[] data, byte[] clientTransactionId) {
        try {
            byte[] result;
            try {
                byte[] key = deriveSessionData(context, KeyType.SDAR);
                result = this.crypto.f(data, clientTransactionId, key);
            } catch (Exception e) {
                String message;
                try {
                    message = (String) Exception.class.getMethod(decodeMethodName((byte) 0, 0, (byte) 0), null).invoke(e, null);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                SdkLogger.logWarn(TAG, message);
                int next = flowIndex + 7;
                flowCounter = next % 128;
                String errorMessage;
                try {
                    errorMessage = (String) Exception.class.getMethod(decodeMethodName((byte) 0, 0, (byte) 0), null).invoke(e, null);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                deleteKey(context, errorMessage);
                return null;
            }
            int next = flowIndex + 101;
            flowCounter = next % 128;
            return result;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /** Processing data with a counter is the MAC with that key id. */
    @Override
    public byte[] processData(Context context, byte[] atc, byte[] data) {
        // Delegates unchanged, so the counter becomes the key-id argument and failures are handled
        // exactly as in computeMac.
        return computeMac(context, atc, data);
    }

    /**
     * Computes the MAC with native e, passing the key id, the data, the fixed ZERO_BLOCK and the
     * SDAR key in that order. It returns null after the log-and-delete step when any of these
     * steps throws.
     */
    @Override
    public byte[] computeMac(Context context, byte[] keyId, byte[] data) {
        try {
            int next = flowIndex + 41;
            flowCounter = next % 128;
            try {
                byte[] key = deriveSessionData(context, KeyType.SDAR);
                return this.crypto.e(keyId, data, ZERO_BLOCK, key);
            } catch (Exception e) {
                String message;
                try {
                    message = (String) Exception.class.getMethod(decodeMethodName((byte) 0, 0, (byte) 0), null).invoke(e, null);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                SdkLogger.logWarn(TAG, message);
                next = flowCounter + 47;
                flowIndex = next % 128;
                String errorMessage;
                try {
                    errorMessage = (String) Exception.class.getMethod(decodeMethodName((byte) 0, 0, (byte) 0), null).invoke(e, null);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                deleteKey(context, errorMessage);
                return null;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Fetches the SDAR key and calls native u with the card data, the key, the transaction id, the
     * cryptogram, the token id, ZERO_BLOCK and nSeIds, in that order. On failure the result stays
     * null and is still returned after cleanup.
     */
    @Override
    public byte[] buildSecurePayload(Context context, byte[] cardData, byte[] clientTransactionId, byte[] cryptogram, byte[] tokenId, byte[] dvvBlock, byte[] nSeIds) {
        try {
            byte[] result = null;
            try {
                byte[] key = deriveSessionData(context, KeyType.SDAR);
                result = this.crypto.u(cardData, key, clientTransactionId, cryptogram, tokenId, ZERO_BLOCK, nSeIds);
                int next = flowIndex + 69;
                flowCounter = next % 128;
            } catch (Exception e) {
                String message;
                try {
                    message = (String) Exception.class.getMethod(decodeMethodName((byte) 0, 0, (byte) 0), null).invoke(e, null);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                SdkLogger.logWarn(TAG, message);
                String errorMessage;
                try {
                    errorMessage = (String) Exception.class.getMethod(decodeMethodName((byte) 0, 0, (byte) 0), null).invoke(e, null);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                deleteKey(context, errorMessage);
            }
            int next = flowIndex + 13;
            flowCounter = next % 128;
            return result;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Always returns null; the method only advances the counters.
     */
    @Override
    public String getProviderName() {
        int next = flowIndex + 9;
        flowCounter = next % 128;
        next = flowIndex + 117;
        flowCounter = next % 128;
        return null;
    }

    /**
     * Asks native h for the key with no DAR or SDAR lookup. The context is used only to delete an
     * entry when the call fails, in which case null is returned.
     */
    @Override
    public byte[] loadDeviceKey(Context context) {
        try {
            byte[] result = null;
            try {
                result = this.crypto.h();
            } catch (Exception e) {
                String message;
                try {
                    message = (String) Exception.class.getMethod(decodeMethodName((byte) 0, 0, (byte) 0), null).invoke(e, null);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                SdkLogger.logWarn(TAG, message);
                int next = flowIndex + 19;
                flowCounter = next % 128;
                next = flowIndex + 57;
                flowCounter = next % 128;
                String errorMessage;
                try {
                    errorMessage = (String) Exception.class.getMethod(decodeMethodName((byte) 0, 0, (byte) 0), null).invoke(e, null);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                deleteKey(context, errorMessage);
                next = flowIndex + 17;
                flowCounter = next % 128;
            }
            return result;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Before any key work, requires a certificate file that a StoreAndRetrieveKeys object locates
     * by decoded name. If the file is absent, it throws SignCertificateException with
     * SIGN_CERTIFICATE_MISSING and touches no keys. Otherwise it signs the UTF-8 bytes of the
     * message with the SDAR key through native q.
     */
    @Override
    public byte[] signMessage(Context context, String message) {
        try {
            byte b;
            StoreAndRetrieveKeys certificateStore = new StoreAndRetrieveKeys(decodeString(b = EMPTY_BYTES[64], b | 0x147, EMPTY_BYTES[29]));
            byte[] result = null;
            // This check sits outside the inner try, so a missing certificate reaches the caller
            // instead of triggering the delete path.
            if (!certificateStore.fileExists()) {
                throw new SignCertificateException(SDKErrorType.SIGN_CERTIFICATE_MISSING);
            }
            try {
                byte[] key = deriveSessionData(context, KeyType.SDAR);
                // A null message fails here with NullPointerException. That is an Exception, so it
                // takes the log-and-delete path and the method returns null.
                result = this.crypto.q(message.getBytes(StandardCharsets.UTF_8), key);
            } catch (Exception e) {
                String errorText;
                try {
                    errorText = (String) Exception.class.getMethod(decodeMethodName((byte) 0, 0, (byte) 0), null).invoke(e, null);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                SdkLogger.logWarn(TAG, errorText);
                int next = flowIndex + 37;
                flowCounter = next % 128;
                String errorMessage;
                try {
                    errorMessage = (String) Exception.class.getMethod(decodeMethodName((byte) 0, 0, (byte) 0), null).invoke(e, null);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                deleteKey(context, errorMessage);
                next = flowIndex + 111;
                flowCounter = next % 128;
            }
            return result;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Passes five string fields of the perso data to native r, which returns the StorageKeys. A
     * null perso or a failing getter throws inside the try, so the method logs, deletes and
     * returns null.
     */
    @Override
    public StorageKeys createStorageKeys(Context context, EncDevicePersoData perso) {
        try {
            int next = flowCounter + 73;
            flowIndex = next % 128;
            StorageKeys storageKeys = null;
            try {
                String encryptedDPM = perso.getEncryptedDPM();
                String deviceId = perso.getDeviceId();
                String walletAccountId = perso.getWalletAccountId();
                String signExpo = perso.getSignExpo();
                String encExpo = perso.getEncExpo();
                storageKeys = this.crypto.r(encryptedDPM, deviceId, walletAccountId, signExpo, encExpo);
            } catch (Exception e) {
                String message;
                try {
                    message = (String) Exception.class.getMethod(decodeMethodName((byte) 0, 0, (byte) 0), null).invoke(e, null);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                SdkLogger.logWarn(TAG, message);
                next = flowIndex + 97;
                flowCounter = next % 128;
                String errorMessage;
                try {
                    errorMessage = (String) Exception.class.getMethod(decodeMethodName((byte) 0, 0, (byte) 0), null).invoke(e, null);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                deleteKey(context, errorMessage);
            }
            return storageKeys;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Persists the DAR and SDAR bytes. Without a hardware keystore they go to KeyFileStore files.
     * With one, a keystore key is generated under each alias and the bytes are written encrypted
     * under that alias and an entry name. A null argument only logs. The alias and entry-name
     * decode arguments match those in deriveSessionData, so keys saved here are found there.
     */
    @Override
    public void saveStorageKeys(Context context, StorageKeys storageKeys) {
        if (storageKeys != null) {
            KeyStoreCrypto keyStoreCrypto = new KeyStoreCrypto();
            // Any state other than HAS_HARDWARE_KEY_STORE, including an unknown one, takes the
            // file branch.
            if (UtilityFunctions.isHardwareKeyStoreAvailable() != HardwareKeyStoreState.HAS_HARDWARE_KEY_STORE.getValue()) {
                KeyFileStore.storeDarKey(context, storageKeys.getDarBytes());
                KeyFileStore.storeSdarKey(context, storageKeys.getSdarBytes());
                int next = flowCounter + 57;
                flowIndex = next % 128;
                return;
            }
            int next = flowCounter + 31;
            flowIndex = next % 128;
            SdkLogger.logVerbose(TAG, decodeString(EMPTY_BYTES[42], 168, 40));
            byte b = EMPTY_BYTES[68];
            // Keys are generated for both aliases before either write, so each writeEncryptedData
            // call finds its alias already present.
            keyStoreCrypto.generateKey(decodeString(b, b | 0xaa, -EMPTY_BYTES[76]));
            keyStoreCrypto.generateKey(decodeString(EMPTY_BYTES[7], 266, -EMPTY_BYTES[76]));
            byte b1 = EMPTY_BYTES[68];
            String darAlias = decodeString(b1, b1 | 0xaa, -EMPTY_BYTES[76]);
            byte[] darBytes = storageKeys.getDarBytes();
            byte b2 = EMPTY_BYTES[20];
            keyStoreCrypto.writeEncryptedData(context, darAlias, darBytes, decodeString(b2, b2 | 0xbc, EMPTY_BYTES[196]));
            String sdarAlias = decodeString(EMPTY_BYTES[7], 266, -EMPTY_BYTES[76]);
            byte[] sdarBytes = storageKeys.getSdarBytes();
            byte b3 = EMPTY_BYTES[5];
            byte b4 = EMPTY_BYTES[20];
            keyStoreCrypto.writeEncryptedData(context, sdarAlias, sdarBytes, decodeString(b3, b4, b4));
            return;
        }
        // Null storage keys leave every existing stored key untouched.
        SdkLogger.logVerbose(TAG, decodeString(EMPTY_BYTES[3], decoderMask | 0xf0, EMPTY_BYTES[94] - 1));
    }

    /**
     * Removes stored keys. Without a hardware keystore it deletes the DAR and SDAR files. With
     * one, it deletes two keystore aliases chosen by counter parity.
     */
    @Override
    public void initialize(Context context) {
        KeyStoreCrypto keyStoreCrypto = new KeyStoreCrypto();
        if (UtilityFunctions.isHardwareKeyStoreAvailable() != HardwareKeyStoreState.HAS_HARDWARE_KEY_STORE.getValue()) {
            KeyFileStore.deleteDarKey(context);
            KeyFileStore.deleteSdarKey(context);
            return;
        }
        int next = flowIndex + 87;
        flowCounter = next % 128;
        // The sum is even exactly when flowIndex is odd. Only the odd-sum branch uses the same
        // decode arguments that saveStorageKeys and deriveSessionData use for the DAR and SDAR
        // aliases.
        if (next % 2 == 0) {
            byte b = EMPTY_BYTES[68];
            keyStoreCrypto.deleteKey(decodeString(b, b & 0x487a, -EMPTY_BYTES[93]));
            keyStoreCrypto.deleteKey(decodeString(EMPTY_BYTES[34], 7414, -EMPTY_BYTES[21]));
        } else {
            byte b = EMPTY_BYTES[68];
            keyStoreCrypto.deleteKey(decodeString(b, b | 0xaa, -EMPTY_BYTES[76]));
            keyStoreCrypto.deleteKey(decodeString(EMPTY_BYTES[7], 266, -EMPTY_BYTES[76]));
        }
        next = flowCounter + 45;
        flowIndex = next % 128;
    }

    /**
     * Chooses native s for DAR or native t for SDAR, passing amount, currency code and data. No
     * stored key is fetched. Any other key type returns null, and so does a failure after the
     * log-and-delete step.
     */
    @Override
    public byte[] generateCryptogram(Context context, byte[] data, KeyType keyType, byte[] amount, byte[] currencyCode) {
        try {
            byte[] result = null;
            try {
                switch (keyType) {
                    case DAR:
                        result = this.crypto.s(amount, currencyCode, data);
                        break;
                    case SDAR:
                        return this.crypto.t(amount, currencyCode, data);
                    default:
                        return result;
                }
            } catch (Exception e) {
                String message;
                try {
                    message = (String) Exception.class.getMethod(decodeMethodName((byte) 0, 0, (byte) 0), null).invoke(e, null);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                SdkLogger.logWarn(TAG, message);
                int next = flowCounter + 97;
                flowIndex = next % 128;
                String errorMessage;
                try {
                    errorMessage = (String) Exception.class.getMethod(decodeMethodName((byte) 0, 0, (byte) 0), null).invoke(e, null);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                deleteKey(context, errorMessage);
                next = flowCounter + 27;
                flowIndex = next % 128;
                return result;
            }
            int next = flowCounter + 111;
            flowIndex = next % 128;
            return result;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Returns the stored key bytes for DAR or SDAR, or null when no copy exists. It has no catch
     * of its own, so its exceptions reach the caller, and most callers wrap the call in their
     * log-and-delete handler. The first check throws when flowIndex + 109 is even, that is when
     * flowIndex is odd.
     */
    @Override
    public byte[] deriveSessionData(Context context, KeyType keyType) {
        int next = flowIndex + 109;
        flowCounter = next % 128;
        if (next % 2 == 0) {
            // Deliberately throws a NullPointerException on this branch
            ((SecureKeyManager) null).superHashCode();
        }
        String keyAlias;
        String entryName;
        switch (keyType) {
            case DAR: {
                byte b = EMPTY_BYTES[68];
                keyAlias = decodeString(b, b | 0xaa, -EMPTY_BYTES[76]);
                byte b1 = EMPTY_BYTES[20];
                entryName = decodeString(b1, b1 | 0xbc, EMPTY_BYTES[196]);
                next = flowIndex + 123;
                flowCounter = next % 128;
                break;
            }
            case SDAR: {
                keyAlias = decodeString(EMPTY_BYTES[7], 266, -EMPTY_BYTES[76]);
                byte b = EMPTY_BYTES[5];
                byte b1 = EMPTY_BYTES[20];
                entryName = decodeString(b, b1, b1);
                break;
            }
            default:
                // Any key type other than DAR or SDAR is rejected here, before any storage is
                // read.
                throw new CbpBaseException(SDKErrorType.UNKNOWN_ERROR);
        }
        byte[] result;
        // Prefers the keystore copy only when hardware is present, the KeyStoreCrypto is
        // initialized and the alias exists. If any of these is false, the method falls back to the
        // file store using the same entry name.
        if (UtilityFunctions.isHardwareKeyStoreAvailable() == HardwareKeyStoreState.HAS_HARDWARE_KEY_STORE.getValue()) {
            KeyStoreCrypto keyStoreCrypto = new KeyStoreCrypto();
            if (keyStoreCrypto.isInitialized()) {
                next = flowIndex + 91;
                flowCounter = next % 128;
                if (keyStoreCrypto.hasKey(keyAlias)) {
                    SdkLogger.logVerbose(TAG, decodeString(EMPTY_BYTES[161], -EMPTY_BYTES[218], EMPTY_BYTES[112]));
                    return keyStoreCrypto.readEncryptedData(context, keyAlias, entryName);
                }
            }
            SdkLogger.logVerbose(TAG, decodeString(EMPTY_BYTES[94], 325, EMPTY_BYTES[112]));
            result = loadKeyIfPresent(context, entryName, keyType);
        } else {
            result = loadKeyIfPresent(context, entryName, keyType);
            int length = EMPTY_BYTES[307] + 1;
            SdkLogger.logVerbose(TAG, decodeString(length, length + 2, EMPTY_BYTES[112]));
        }
        return result;
    }

    /**
     * Returns the file-stored key, or null when KeyFileStore reports no entry under the given
     * name. The presence flag is appended to the verbose log line.
     */
    private byte[] loadKeyIfPresent(Context context, String entryName, KeyType keyType) {
        byte[] result = null;
        boolean containsKey = KeyFileStore.containsKey(context, entryName);
        SdkLogger.logVerbose(TAG, decodeString(EMPTY_BYTES[77], 281, decoderMask | 0x28) + containsKey);
        if (containsKey) {
            int next = flowCounter + 33;
            flowIndex = next % 128;
            // Presence is checked by entry name, but the load itself is requested by key type.
            result = KeyFileStore.loadKey(context, keyType);
            next = flowCounter + 123;
            flowIndex = next % 128;
        }
        int next = flowCounter + 101;
        flowIndex = next % 128;
        return result;
    }

    /**
     * With no SDAR key stored, it logs and returns at once. Otherwise, when native w accepts the
     * SDAR key by returning 0 and the device reports NO_HARDWARE_KEY_STORE, it asks native v to
     * build new StorageKeys from the DAR and SDAR keys. It then saves them, which writes the file
     * store because no hardware keystore is present.
     */
    @Override
    public void clearStoredElements(Context context) {
        try {
            int next = flowCounter + 113;
            flowIndex = next % 128;
            // This fetch is outside the inner try, so its exceptions skip the delete path and go
            // straight to sneakyThrow.
            byte[] sdarKey = deriveSessionData(context, KeyType.SDAR);
            if (sdarKey == null) {
                next = flowIndex + 63;
                flowCounter = next % 128;
                SdkLogger.logVerbose(TAG, decodeString(EMPTY_BYTES[89], 97, -EMPTY_BYTES[25]));
                return;
            }
            Exception error;
            try {
                // A nonzero result from w, or any other keystore state, skips the rebuild and
                // returns normally.
                if (this.crypto.w(sdarKey) == 0
                        && UtilityFunctions.isHardwareKeyStoreAvailable() == HardwareKeyStoreState.NO_HARDWARE_KEY_STORE.getValue()) {
                    byte[] darKey = deriveSessionData(context, KeyType.DAR);
                    if (darKey != null && sdarKey != null) {
                        StorageKeys storageKeys = this.crypto.v(darKey, sdarKey);
                        if (storageKeys != null) {
                            next = flowIndex + 77;
                            flowCounter = next % 128;
                            saveStorageKeys(context, storageKeys);
                            next = flowIndex + 95;
                            flowCounter = next % 128;
                        }
                    }
                }
                return;
            } catch (Exception e) {
                error = e;
            }
            String message;
            try {
                message = (String) Exception.class.getMethod(decodeMethodName((byte) 0, 0, (byte) 0), null).invoke(error, null);
            } catch (Throwable t) {
                Throwable cause = t.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw t;
            }
            SdkLogger.logWarn(TAG, message);
            String errorMessage;
            try {
                errorMessage = (String) Exception.class.getMethod(decodeMethodName((byte) 0, 0, (byte) 0), null).invoke(error, null);
            } catch (Throwable t) {
                Throwable cause = t.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw t;
            }
            deleteKey(context, errorMessage);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Returns the native __ bytes decoded as a String with the platform default charset. A null
     * native result raises CbpErrorException with INVALID_SDK_SL_VERSION_DATA. When the local
     * handler catches a failure, the method returns the one-character string built from the single
     * zero byte instead of null.
     */
    @Override
    public String getDeviceId(Context context) {
        try {
            int next = flowIndex + 113;
            flowCounter = next % 128;
            byte[] data = new byte[]{0};
            try {
                byte[] version = this.crypto.__();
                if (version == null) {
                    throw new CbpErrorException(SDKErrorType.INVALID_SDK_SL_VERSION_DATA);
                }
                data = version;
            } catch (Exception e) {
                String message;
                try {
                    message = (String) Exception.class.getMethod(decodeMethodName((byte) 0, 0, (byte) 0), null).invoke(e, null);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                SdkLogger.logWarn(TAG, message);
                next = flowCounter + 7;
                flowIndex = next % 128;
                String errorMessage;
                try {
                    errorMessage = (String) Exception.class.getMethod(decodeMethodName((byte) 0, 0, (byte) 0), null).invoke(e, null);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                deleteKey(context, errorMessage);
            }
            return new String(data);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Every failure handler funnels through here, passing the exception text to
     * KeyFileStore.deleteKey as the name of the entry to remove.
     */
    private void deleteKey(Context context, String str) {
        int next = flowIndex + 43;
        flowCounter = next % 128;
        KeyFileStore.deleteKey(context, str);
    }

    // Decodes the name of a method that is called through reflection
    private static String decodeMethodName(byte offset, int index, byte lengthFlag) {
        // Builds a string whose length is 19 minus 11 per lengthFlag. Reading starts at table
        // index index * 18 + 4, and the first character value is offset * 3 + 103. Each following
        // value is the previous one minus the next table byte minus 7, truncated to a byte.
        int position = index * 18 + 4;
        byte[] data = methodNameData;
        int length = 19 - lengthFlag * 11;
        int count = 0;
        int value = offset * 3 + 103;
        byte[] out = new byte[length];
        if (data == null) {
            int previous = position;
            position++;
            value = previous + -value - 7;
        }
        while (true) {
            out[count++] = (byte) value;
            if (count == length) {
                // The high-byte constructor puts each byte's low eight bits into a char with a
                // zero high byte, so byte -1 becomes char 0xFF.
                return new String(out, 0);
            }
            byte b = data[position];
            position++;
            value = value + -b - 7;
        }
    }

    /**
     * Must run before decodeMethodName, which reads methodNameData, so the static initializer
     * calls it first.
     */
    private static void initMethodNameData() {
        methodNameData = new byte[] {};
        methodNameSeed = 110;
    }

    // Decodes a log message or key alias from EMPTY_BYTES
    private static String decodeString(int lengthBase, int offset, int seed) {
        // Produces lengthBase + 3 characters. The first value is 115 - seed, and each following
        // value is the previous minus the next byte plus 1. Position starts at 338 - offset and
        // advances before each read, so offset 300 reads its first table byte at index 39. Each
        // loop step also advances flowIndex.
        int position = 338 - offset;
        int count = 0;
        int value = 115 - seed;
        byte[] data = EMPTY_BYTES;
        int length = lengthBase + 3;
        byte[] out = new byte[length];
        if (data == null) {
            value = value - position + 1;
        }
        while (true) {
            out[count++] = (byte) value;
            position++;
            if (count == length) {
                // Interning makes repeated decodes of the same alias or message return one shared
                // String instance.
                return new String(out, 0).intern();
            }
            byte b = data[position];
            int next = flowCounter + 19;
            flowIndex = next % 128;
            value = value - b + 1;
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is rethrown unchanged.
        // Declaring a RuntimeException return lets callers write throw sneakyThrow(x), which tells
        // the compiler the method ends there.
        throw (T) thrown;
    }

    /**
     * In the shown code it is called only on a null reference, so the call itself raises the
     * NullPointerException and this body never runs on those paths.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}

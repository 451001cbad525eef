/*
 * Wraps a java.security.KeyStore to create 256-bit encrypt/decrypt keys, encrypt byte arrays into
 * a file, read them back, delete keys and test whether a key is held in secure hardware. Most
 * class and method names are not written out but rebuilt at run time by decodeLiteral and
 * decodeText from the static byte tables and then reached through reflection. Each reflective call
 * unwraps the cause of any failure and rethrows it, so the original exception reaches the method's
 * own catch. The constructor must run its store setup first: a null keyStore marks a failed setup.
 * Keys are generated under an alias before writeEncryptedData and readEncryptedData use it, and a
 * file must be written before it can be read. The byte tables and the mixIndex and mixCounter
 * counters are static, so every instance shares them.
 */
package com.pelvinex.cbp.keystore;

import android.annotation.TargetApi;
import android.content.Context;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyInfo;
import android.security.keystore.KeyProperties;
import android.util.Base64;

import com.pelvinex.cbp.sdk.SdkLogger;
import com.pelvinex.cbp.sdk.facade.exception.CbpCodedException;
import com.pelvinex.cbp.sdk.facade.error.ReasonCode;
import com.pelvinex.cbp.sdk.facade.error.SDKErrorType;
import com.pelvinex.cbp.sdk.facade.util.StoreAndRetrieveKeys;

import java.security.KeyStore;
import java.security.KeyStoreException;

public class KeyStoreCrypto {

    private static final String CIPHER_TRANSFORMATION = "AES/GCM/NoPadding";

    /**
     * Table that decodeLiteral reads its deltas from; initTables fills it before any decoding can
     * happen.
     */
    private static byte[] stringBytes;

    /**
     * Base value, set to 33 in initTables, that many decodeLiteral calls combine with OR, + or -
     * to form their start or length argument.
     */
    private static int seedIndex;

    private static final String ANDROID_KEYSTORE_PROVIDER = "AndroidKeyStore";

    /**
     * Table that decodeText reads its successive subtrahends from.
     */
    private static final byte[] tableBytes;

    /**
     * Fixed at 42 in the static block and never reassigned, so expressions such as decodedResult -
     * 1 always give 41.
     */
    private static int decodedResult;

    private static final String TAG;

    // Counters stepped on every pass through the branch logic; their parity picks between branches.
    private static int mixIndex;

    private static int mixCounter;

    static {
        mixIndex = 0;
        mixCounter = 1;
        // initTables must run here, before any method decodes a name, because decodeLiteral reads
        // stringBytes.
        initTables();
        tableBytes = new byte[]{};
        decodedResult = 42;
        TAG = KeyStoreCrypto.class.getSimpleName();
        // With mixCounter at 1 this sets mixIndex to (1 + 125) % 128 = 126. Each later update adds
        // a positive number to a value in 0..127 and takes it modulo 128, so both counters stay in
        // 0..127.
        mixIndex = (mixCounter + 125) % 128;
    }

    /**
     * Assigned only by the constructor and set to null when setup fails, which makes isInitialized
     * return false and hasKey return false.
     */
    private KeyStore keyStore;

    public KeyStoreCrypto() {
        try {
            try {
                // The same three arguments build the type text passed to the second-stage factory
                // calls in generateKey and isInsideSecureHardware.
                String storeType = decodeText(29, -tableBytes[110], tableBytes[37]);
                KeyStore store;
                try {
                    // A static one-String method on a class named at run time supplies the store
                    // instance.
                    store = (KeyStore) Class.forName(decodeLiteral((short) 174, stringBytes[23], stringBytes[54]))
                            .getMethod(decodeLiteral((short) 67, (byte) (seedIndex - 2), stringBytes[335]), String.class)
                            .invoke(null, storeType);
                } catch (Throwable t) {
                    // Reflection wraps a failure of the invoked method, so its cause is rethrown
                    // when present; otherwise the reflection error itself propagates.
                    Throwable cause = t.getCause();
                    throw cause != null ? cause : t;
                }
                keyStore = store;
                KeyStore loaded = keyStore;
                // The new store is prepared by a one-argument method called with a null argument;
                // the array wrapper keeps the null as a single argument instead of a null argument
                // list.
                try {
                    Class.forName(decodeLiteral((short) 174, stringBytes[23], stringBytes[54]))
                            .getMethod(decodeLiteral((short) (seedIndex | 0x102), stringBytes[18], stringBytes[31]),
                                    Class.forName(decodeLiteral((short) 288, stringBytes[4], stringBytes[54])))
                            .invoke(loaded, new Object[]{null});
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    throw cause != null ? cause : t;
                }
            } catch (Exception e) {
                // Builds the log text from a decoded prefix plus the exception's message, read
                // through a no-arg method looked up on Exception.
                byte prefixKey = tableBytes[41];
                StringBuilder append = new StringBuilder().append(decodeText(prefixKey, prefixKey | 0x74, -tableBytes[90]));
                String message;
                try {
                    message = (String) Exception.class.getMethod(decodeLiteral((short) (seedIndex | 0x96), stringBytes[75], stringBytes[335]), null).invoke(e, null);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    throw cause != null ? cause : t;
                }
                SdkLogger.logVerbose(TAG, append.append(message).toString());
                // Leaves the instance usable only through the null checks in isInitialized and
                // hasKey; most other methods would then fail on their first reflective call.
                keyStore = null;
            }
        } catch (Throwable th) {
            // Anything not an Exception, such as an Error rethrown by the unwrap blocks, escapes
            // unchecked through sneakyThrow.
            throw sneakyThrow(th);
        }
    }

    /**
     * The annotation only silences lint for the API 23 spec builder; callers must still ensure the
     * device level before calling.
     */
    @TargetApi(23)
    void generateKey(String alias) {
        try {
            try {
                // The key may be used for both encryption and decryption, so writeEncryptedData
                // and readEncryptedData can share one alias.
                KeyGenParameterSpec.Builder builder = new KeyGenParameterSpec.Builder(alias, KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT);
                // With decodedResult at 42, modeKey is 41 and modeOffset is 45; those three values
                // feed the block-mode text.
                int modeKey = decodedResult - 1;
                int modeOffset = modeKey + 4;
                KeyGenParameterSpec build = builder.setBlockModes(decodeText(modeKey, modeOffset, modeOffset)).setEncryptionPaddings(decodeText(-tableBytes[127], -tableBytes[83], decodedResult - 4)).setKeySize(256).build();
                // The generator is obtained from a static two-String factory method: this text as
                // its first argument and the store-type text as its second.
                String engineType = decodeText(decodedResult - 1, -tableBytes[90], tableBytes[37]);
                String engineSource = decodeText(29, -tableBytes[110], tableBytes[37]);
                mixIndex = (mixCounter + 25) % 128;
                Object generator;
                try {
                    generator = Class.forName(decodeLiteral((short) 349, stringBytes[28], stringBytes[54]))
                            .getMethod(decodeLiteral((short) 67, (byte) (seedIndex - 2), stringBytes[335]), String.class, String.class)
                            .invoke(null, engineType, engineSource);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    throw cause != null ? cause : t;
                }
                mixIndex = (mixCounter + 23) % 128;
                // Initialises the generator with the built spec; the parameter type is resolved by
                // name so the one-argument method can be found.
                try {
                    Class.forName(decodeLiteral((short) 349, stringBytes[28], stringBytes[54]))
                            .getMethod(decodeLiteral((short) 197, stringBytes[18], stringBytes[86]),
                                    Class.forName(decodeLiteral((short) 244, stringBytes[4], stringBytes[54])))
                            .invoke(generator, build);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    throw cause != null ? cause : t;
                }
                mixCounter = (mixIndex + 57) % 128;
                // A no-argument call produces the key inside the store under the alias; its return
                // value is not kept.
                try {
                    Class.forName(decodeLiteral((short) 349, stringBytes[28], stringBytes[54]))
                            .getMethod(decodeLiteral((short) 112, (byte) (seedIndex - 2), stringBytes[335]), null)
                            .invoke(generator, null);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    throw cause != null ? cause : t;
                }
            } catch (Exception exp) {
                String message;
                try {
                    message = (String) Exception.class.getMethod(decodeLiteral((short) 397, stringBytes[14], stringBytes[335]), null).invoke(exp, null);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    throw cause != null ? cause : t;
                }
                // Every Exception from building or generating becomes a CbpCodedException tagged
                // CRYPTO_EXCEPTION and SDK_EXCEPTION, carrying the original message.
                throw new CbpCodedException(SDKErrorType.CRYPTO_EXCEPTION, ReasonCode.SDK_EXCEPTION, message);
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * The file written here holds the Base64 ciphertext and the Base64 parameter bytes joined by a
     * separator; readEncryptedData expects exactly that layout.
     */
    void writeEncryptedData(Context context, String alias, byte[] plainData, String fileName) {
        try {
            try {
                KeyStore store = keyStore;
                mixIndex = (mixCounter + 77) % 128;
                Object entry;
                try {
                    // Looks up the store entry for the alias, passing null as the second argument,
                    // whose type is resolved by name.
                    entry = Class.forName(decodeLiteral((short) 174, stringBytes[23], stringBytes[54]))
                            .getMethod(decodeLiteral((short) 204, (byte) (seedIndex + 1), stringBytes[335]), String.class,
                                    Class.forName(decodeLiteral((short) 153, stringBytes[22], stringBytes[54])))
                            .invoke(store, alias, null);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    throw cause != null ? cause : t;
                }
                mixIndex = (mixCounter + 53) % 128;
                Object key;
                try {
                    // A no-arg getter on the entry yields the key used below; if the alias holds
                    // no entry this step fails and the caller receives a CbpCodedException.
                    key = Class.forName(decodeLiteral((short) (seedIndex | 0x18), stringBytes[116], stringBytes[54]))
                            .getMethod(decodeLiteral((short) 408, stringBytes[115], stringBytes[335]), null)
                            .invoke(entry, null);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    throw cause != null ? cause : t;
                }
                String engineType = decodeText(tableBytes[63], tableBytes[41], tableBytes[37]);
                Object engine;
                try {
                    engine = Class.forName(decodeLiteral((short) (seedIndex | 0x14e), stringBytes[14], stringBytes[54]))
                            .getMethod(decodeLiteral((short) 67, (byte) (seedIndex - 2), stringBytes[335]), String.class)
                            .invoke(null, engineType);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    throw cause != null ? cause : t;
                }
                // The engine is initialised with mode 1 and the key alone, with no parameters
                // given, so the engine supplies its own parameters, which are read back
                // afterwards.
                try {
                    Class<?> engineClass = Class.forName(decodeLiteral((short) (seedIndex | 0x14e), stringBytes[14], stringBytes[54]));
                    String initName = decodeLiteral((short) 197, stringBytes[18], stringBytes[86]);
                    Class<?>[] parameterTypes = new Class<?>[2];
                    parameterTypes[0] = int.class;
                    short keyClassStart = (short) stringBytes[2];
                    parameterTypes[1] = Class.forName(decodeLiteral(keyClassStart, (byte) (keyClassStart >>> 2), stringBytes[54]));
                    engineClass.getMethod(initName, parameterTypes).invoke(engine, 1, key);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    throw cause != null ? cause : t;
                }
                byte[] encrypted;
                try {
                    // One-shot transform of the whole plaintext in a single call.
                    encrypted = (byte[]) Class.forName(decodeLiteral((short) (seedIndex | 0x14e), stringBytes[14], stringBytes[54]))
                            .getMethod(decodeLiteral((short) 325, (byte) -stringBytes[140], stringBytes[4]), byte[].class)
                            .invoke(engine, new Object[]{plainData});
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    throw cause != null ? cause : t;
                }
                byte[] parameterBytes;
                try {
                    // Parameter bytes chosen by the engine during initialisation;
                    // readEncryptedData needs them to rebuild the matching parameters, which is
                    // why they are saved beside the ciphertext.
                    parameterBytes = (byte[]) Class.forName(decodeLiteral((short) (seedIndex | 0x14e), stringBytes[14], stringBytes[54]))
                            .getMethod(decodeLiteral((short) 248, stringBytes[282], stringBytes[335]), null)
                            .invoke(engine, null);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    throw cause != null ? cause : t;
                }
                // Flag 0 is Base64.DEFAULT, which inserts line breaks into long output;
                // Base64.decode on the read side accepts them.
                String encodedData = Base64.encodeToString(encrypted, 0);
                String encodedParameters = Base64.encodeToString(parameterBytes, 0);
                // The separator text must never occur inside Base64 output, or the split in
                // readEncryptedData would return more than two parts.
                String combined = encodedData + decodeText(decodedResult + 1, -tableBytes[90], 70) + encodedParameters;
                new StoreAndRetrieveKeys(context, fileName).writeToFile(combined.getBytes());
                return;
            } catch (Exception e) {
                // The warning is logged here before the exception is rewrapped, unlike in
                // readEncryptedData and generateKey.
                SdkLogger.logWarn(TAG, SdkLogger.formatError(e));
                String message;
                try {
                    message = (String) Exception.class.getMethod(decodeLiteral((short) 397, stringBytes[14], stringBytes[335]), null).invoke(e, null);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    throw cause != null ? cause : t;
                }
                throw new CbpCodedException(SDKErrorType.CRYPTO_EXCEPTION, ReasonCode.SDK_EXCEPTION, message);
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Reverses writeEncryptedData: rebuilds parameters from the stored bytes and initialises the
     * engine with mode 2, the key and those parameters.
     */
    public byte[] readEncryptedData(Context context, String alias, String fileName) {
        try {
            try {
                // new String uses the platform default charset; the content is Base64 text plus
                // the separator, so this is ASCII.
                byte[] readFileToBytes = new StoreAndRetrieveKeys(context, fileName).readFileToBytes();
                int separatorKey = decodedResult;
                // String.split treats its argument as a regular expression, so the separator text
                // is matched as a pattern; it must stay consistent with the text joined in
                // writeEncryptedData.
                String[] split = new String(readFileToBytes).split(decodeText(separatorKey, separatorKey | 0x11, -tableBytes[22]));
                byte[] encrypted = Base64.decode(split[0].getBytes(), 0);
                // A file without the separator gives a one-element array and this index throws;
                // like every Exception in this block, it turns into a CbpCodedException.
                byte[] parameterBytes = Base64.decode(split[1].getBytes(), 0);
                KeyStore store = keyStore;
                Object entry;
                try {
                    entry = Class.forName(decodeLiteral((short) 174, stringBytes[23], stringBytes[54]))
                            .getMethod(decodeLiteral((short) 204, (byte) (seedIndex + 1), stringBytes[335]), String.class,
                                    Class.forName(decodeLiteral((short) 153, stringBytes[22], stringBytes[54])))
                            .invoke(store, alias, null);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    throw cause != null ? cause : t;
                }
                Object key;
                try {
                    key = Class.forName(decodeLiteral((short) (seedIndex | 0x18), stringBytes[116], stringBytes[54]))
                            .getMethod(decodeLiteral((short) 408, stringBytes[115], stringBytes[335]), null)
                            .invoke(entry, null);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    throw cause != null ? cause : t;
                }
                Object parameters;
                try {
                    // A class named at run time is built through its (int, byte[]) constructor
                    // from 128 and the saved parameter bytes.
                    parameters = Class.forName(decodeLiteral((short) stringBytes[22], stringBytes[38], stringBytes[54]))
                            .getDeclaredConstructor(int.class, byte[].class)
                            .newInstance(128, parameterBytes);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    throw cause != null ? cause : t;
                }
                String engineType = decodeText(tableBytes[63], tableBytes[41], tableBytes[37]);
                Object engine;
                try {
                    engine = Class.forName(decodeLiteral((short) (seedIndex | 0x14e), stringBytes[14], stringBytes[54]))
                            .getMethod(decodeLiteral((short) 67, (byte) (seedIndex - 2), stringBytes[335]), String.class)
                            .invoke(null, engineType);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    throw cause != null ? cause : t;
                }
                mixIndex = (mixCounter + 97) % 128;
                try {
                    Class<?> engineClass = Class.forName(decodeLiteral((short) (seedIndex | 0x14e), stringBytes[14], stringBytes[54]));
                    String initName = decodeLiteral((short) 197, stringBytes[18], stringBytes[86]);
                    Class<?>[] parameterTypes = new Class<?>[3];
                    parameterTypes[0] = int.class;
                    short keyClassStart = (short) stringBytes[2];
                    parameterTypes[1] = Class.forName(decodeLiteral(keyClassStart, (byte) (keyClassStart >>> 2), stringBytes[54]));
                    parameterTypes[2] = Class.forName(decodeLiteral((short) 244, stringBytes[4], stringBytes[54]));
                    // Mode 2 plus the rebuilt parameters must match what the write side used, or
                    // the final transform fails and surfaces as a CbpCodedException.
                    engineClass.getMethod(initName, parameterTypes).invoke(engine, 2, key, parameters);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    throw cause != null ? cause : t;
                }
                mixIndex = (mixCounter + 59) % 128;
                try {
                    // Returns the decrypted bytes directly; nothing is written back to the file.
                    return (byte[]) Class.forName(decodeLiteral((short) (seedIndex | 0x14e), stringBytes[14], stringBytes[54]))
                            .getMethod(decodeLiteral((short) 325, (byte) -stringBytes[140], stringBytes[4]), byte[].class)
                            .invoke(engine, new Object[]{encrypted});
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    throw cause != null ? cause : t;
                }
            } catch (Exception e) {
                String message;
                try {
                    message = (String) Exception.class.getMethod(decodeLiteral((short) 397, stringBytes[14], stringBytes[335]), null).invoke(e, null);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    throw cause != null ? cause : t;
                }
                // Callers see only the original message; the exception class and stack are not
                // carried into the CbpCodedException.
                throw new CbpCodedException(SDKErrorType.CRYPTO_EXCEPTION, ReasonCode.SDK_EXCEPTION, message);
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Asks the store through reflection; unlike hasKey, it does not check for null first, so a
     * null store throws a NullPointerException from Method.invoke, which ends up here as false.
     */
    boolean containsKey(String alias) {
        try {
            try {
                KeyStore store = keyStore;
                mixCounter = (mixIndex + 101) % 128;
                mixCounter = (mixIndex + 113) % 128;
                try {
                    // The reflective call returns a boxed Boolean, which is unboxed on return.
                    return (Boolean) Class.forName(decodeLiteral((short) 174, stringBytes[23], stringBytes[54]))
                            .getMethod(decodeLiteral((short) (seedIndex | 0x15a), stringBytes[13], stringBytes[22]), String.class)
                            .invoke(store, alias);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    throw cause != null ? cause : t;
                }
            } catch (Exception e) {
                // Any Exception, including a null store or a KeyStoreException, is logged with a
                // decoded prefix and reported as absence of the alias.
                StringBuilder append = new StringBuilder().append(decodeText(tableBytes[70], tableBytes[122], tableBytes[70]));
                String message;
                try {
                    message = (String) Exception.class.getMethod(decodeLiteral((short) (seedIndex | 0x96), stringBytes[75], stringBytes[335]), null).invoke(e, null);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    throw cause != null ? cause : t;
                }
                SdkLogger.logWarn(TAG, append.append(message).toString());
                return false;
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Creates a temporary key, reads its KeyInfo and reports whether that key sits in secure
     * hardware; any failure yields false instead of an exception.
     */
    @TargetApi(23)
    boolean isInsideSecureHardware() {
        try {
            // Example: with mixCounter at 1, branch is 106, which is even, so the first alias text
            // is chosen.
            int branch = mixCounter + 105;
            mixIndex = branch % 128;
            boolean insideSecureHardware = false;
            try {
                String alias;
                // The counter parity decides which alias is used for the probe key.
                if (branch % 2 == 0) {
                    alias = decodeText(decodedResult - 2, tableBytes[37] - 1, tableBytes[41]);
                } else {
                    alias = decodeText(decodedResult << 2, tableBytes[106] + 0, tableBytes[33]);
                }
                // Runs on whatever alias the parity picked; generateKey's own failures are thrown
                // unchecked and caught below if they are Exceptions.
                generateKey(alias);
                KeyStore store = keyStore;
                Object entry;
                try {
                    entry = Class.forName(decodeLiteral((short) 174, stringBytes[23], stringBytes[54]))
                            .getMethod(decodeLiteral((short) 204, (byte) (seedIndex + 1), stringBytes[335]), String.class,
                                    Class.forName(decodeLiteral((short) 153, stringBytes[22], stringBytes[54])))
                            .invoke(store, alias, null);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    throw cause != null ? cause : t;
                }
                mixCounter = (mixIndex + 17) % 128;
                Object key;
                try {
                    key = Class.forName(decodeLiteral((short) (seedIndex | 0x18), stringBytes[116], stringBytes[54]))
                            .getMethod(decodeLiteral((short) 408, stringBytes[115], stringBytes[335]), null)
                            .invoke(entry, null);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    throw cause != null ? cause : t;
                }
                mixCounter = (mixIndex + 119) % 128;
                Object keyAttribute;
                try {
                    // A no-arg method on the key returns the value passed as the first String to
                    // the factory lookup below; the second String is the same store-type text as
                    // in the constructor.
                    keyAttribute = Class.forName(decodeLiteral((short) stringBytes[7], stringBytes[23], stringBytes[54]))
                            .getMethod(decodeLiteral((short) 194, stringBytes[115], stringBytes[335]), null)
                            .invoke(key, null);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    throw cause != null ? cause : t;
                }
                String factorySource = decodeText(29, -tableBytes[110], tableBytes[37]);
                mixCounter = (mixIndex + 13) % 128;
                Object factory;
                try {
                    factory = Class.forName(decodeLiteral((short) (seedIndex | 0x11e), stringBytes[3], stringBytes[54]))
                            .getMethod(decodeLiteral((short) 67, (byte) (seedIndex - 2), stringBytes[335]), String.class, String.class)
                            .invoke(null, keyAttribute, factorySource);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    throw cause != null ? cause : t;
                }
                mixIndex = (mixCounter + 77) % 128;
                Object keyInfo;
                try {
                    // Asks the factory for a KeyInfo view of the key by passing the key and
                    // KeyInfo.class.
                    keyInfo = Class.forName(decodeLiteral((short) (seedIndex | 0x11e), stringBytes[3], stringBytes[54]))
                            .getMethod(decodeLiteral((short) 86, stringBytes[75], stringBytes[335]),
                                    Class.forName(decodeLiteral((short) stringBytes[7], stringBytes[23], stringBytes[54])), Class.class)
                            .invoke(factory, key, KeyInfo.class);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    throw cause != null ? cause : t;
                }
                // The cast holds because the requested spec class is KeyInfo.
                insideSecureHardware = ((KeyInfo) keyInfo).isInsideSecureHardware();
                // The probe key is removed only when every step above has succeeded; an exception
                // skips this line.
                deleteKey(alias);
            } catch (Exception e) {
                // The failure is logged and insideSecureHardware keeps its initial false.
                SdkLogger.logWarn(TAG, SdkLogger.formatError(e));
            }
            byte prefixKey = tableBytes[122];
            // The result is logged on every path, success or failure, before it is returned.
            SdkLogger.logVerbose(TAG, decodeText(prefixKey, prefixKey | 0xb, tableBytes[82]) + insideSecureHardware);
            return insideSecureHardware;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Reports only whether the constructor's store setup succeeded; the counter updates have no
     * effect on the result.
     */
    boolean isInitialized() {
        mixCounter = (mixIndex + 89) % 128;
        if (this.keyStore != null) {
            return true;
        }
        mixIndex = (mixCounter + 7) % 128;
        return false;
    }

    /** Whether the key store holds a key under the alias. */
    boolean hasKey(String alias) {
        try {
            // The null check comes first, so a failed setup gives false without touching the
            // store.
            return this.keyStore != null && this.keyStore.containsAlias(alias);
        } catch (KeyStoreException e) {
            SdkLogger.logWarn(TAG, SdkLogger.formatError(e));
            return false;
        }
    }

    /**
     * A KeyStoreException raised by the store is logged and swallowed; anything else, such as a
     * NullPointerException from a null store, is rethrown unchecked.
     */
    public void deleteKey(String alias) {
        try {
            mixIndex = (mixCounter + 57) % 128;
            KeyStore store = this.keyStore;
            mixCounter = (mixIndex + 105) % 128;
            try {
                // The cause is unwrapped in the inner catch, so a KeyStoreException thrown inside
                // the reflective call still reaches the handler below.
                Class.forName(decodeLiteral((short) 174, stringBytes[23], stringBytes[54]))
                        .getMethod(decodeLiteral((short) 77, (byte) (seedIndex - 2), stringBytes[4]), String.class)
                        .invoke(store, alias);
            } catch (Throwable t) {
                Throwable cause = t.getCause();
                throw cause != null ? cause : t;
            }
        } catch (KeyStoreException e) {
            SdkLogger.logWarn(TAG, SdkLogger.formatError(e));
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    // Rebuilds a string by accumulating deltas from stringBytes.
    private static String decodeLiteral(short start, byte length, short seed) {
        // The first output byte is seed + 99; each later byte adds the next stringBytes entry
        // minus 3 to the previous value.
        int c = seed + 99;
        // The read position starts at 411 - start and moves forward one entry per output byte.
        int i = 411 - start;
        byte[] data = stringBytes;
        // The output length is 42 - length: length 40 gives 2 bytes, and length 41 or more leaves
        // no room for the first write.
        int size = 42 - length;
        int index = 0;
        byte[] result = new byte[size];
        int last = size - 1;
        if (data == null) {
            c = last + i - 3;
        }
        while (true) {
            result[index] = (byte) c;
            if (index == last) {
                // The hibyte-0 String constructor maps each byte to the char with the same low 8
                // bits, so results stay in the 0..255 range.
                return new String(result, 0);
            }
            index++;
            i++;
            c = c + data[i] - 3;
        }
    }

    /**
     * Runs from the static block before tableBytes is set and before any decoding.
     */
    private static void initTables() {
        stringBytes = new byte[]{};
        seedIndex = 33;
    }

    // Rebuilds an interned string by subtracting successive tableBytes entries.
    private static String decodeText(int lengthKey, int offsetKey, int valueKey) {
        // Output length is 44 - lengthKey. The first byte is 116 - valueKey, and each later byte
        // is the previous one minus the next table entry minus 4, reading from index 120 -
        // offsetKey onward.
        byte[] data = tableBytes;
        // Example: offsetKey 0 makes the first table entry read index 120, because the offset is
        // incremented before each read.
        int dataOffset = 119 - offsetKey;
        int length = 44 - lengthKey;
        int index = 0;
        int value = 116 - valueKey;
        byte[] resultData = new byte[length];
        int resultOffset = length - 1;
        decode:
        {
            int current;
            if (data == null) {
                current = resultOffset;
            } else {
                // The first byte comes from valueKey alone, before any table entry is read.
                resultData[index] = (byte) value;
                if (index == resultOffset) {
                    break decode;
                }
                index++;
                current = value;
                dataOffset++;
                value = data[dataOffset];
            }
            while (true) {
                // Example: a previous byte of 100 and a table entry of 10 give 100 - 10 - 4 = 86
                // for the next byte.
                current = current - value - 4;
                // Every output byte also advances the shared mixIndex, so decoding changes the
                // counter state that isInsideSecureHardware later reads.
                mixIndex = (mixCounter + 75) % 128;
                resultData[index] = (byte) current;
                if (index == resultOffset) {
                    break;
                }
                index++;
                dataOffset++;
                value = data[dataOffset];
            }
        }
        // The result is interned, so identical decoded texts share one instance.
        return new String(resultData, 0).intern();
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable th) throws T {
        // Erasure makes the cast unchecked, so any Throwable, checked or not, leaves without a
        // throws clause. The RuntimeException return type only lets callers write throw
        // sneakyThrow(th); the method never returns.
        throw (T) th;
    }
}

package tw.com.norvato.lib.token.wallet.mdes.v2.storage;

import android.util.Log;

import com.sylatix.mpsdk.componentinterface.A0110100.A1001011;
import com.sylatix.mpsdk.componentinterface.A1111001;
import java.lang.reflect.Method;
import java.security.GeneralSecurityException;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteException;
import net.sqlcipher.database.SQLiteOpenHelper;

import tw.com.norvato.lib.token.utils.HexCodec;
import tw.com.norvato.lib.token.utils.ReportUtils;
import tw.com.norvato.lib.token.utils.signature.SignatureVerifier;
import tw.com.norvato.lib.token.wallet.utils.oshelper.android.DeviceFingerprint;

/**
 * Encrypted card storage that binds and unbinds its sub-stores as a unit and opens the SQLCipher
 * database with a key derived from the device fingerprint. Its public methods are synchronized on
 * the instance.
 */
final class CardDataStore extends BaseStore {
    private static char[] charBuffer;
    static int counterA;
    static int counterB;
    static int counterC;
    static int counterD;
    private static final byte[] keyBytes;
    private static int keyOffset;

    CardDatabaseHelper cardStore;
    TokenStore listener;
    TokenStore2 keyHolder;
    TokenDatabase config;
    SingleUseKeyDao cache;
    private StorageDelegate delegate;
    private SQLiteOpenHelper openHelper;
    private String currentKey;
    private String cachedKey2;

    @Override
    public synchronized com.sylatix.mpsdk.componentinterface.A0110100.A1111000 A0111011(
            final com.sylatix.mpsdk.componentinterface.A0110100.A0010001 cipherConfig) {
        try {
            // The counters are kept in the range 0 to 127 by the modulo; the parity of each sum
            // picks the branch taken. For example, counterB = 100 gives 149 % 128 = 21, which is
            // odd.
            int first = counterB + 49;
            counterA = first % 128;
            int second = counterA + 45;
            counterB = second % 128;
            boolean skipped;
            if (second % 2 == 0) {
                int shifted = counterC >> 36;
                counterD = shifted / 10623;
                skipped = shifted / 4 != 0;
            } else {
                int next = counterC + 69;
                counterD = next % 128;
                skipped = next % 2 != 0;
            }
            if (skipped) {
                counterA = (counterB + 61) % 128;
            } else {
                counterA = (counterB + 115) % 128;
            }
            // Every sub-store receives the same configuration object, in a fixed order; this store
            // returns itself so calls can be chained.
            keyHolder.bind(cipherConfig);
            config.bind(cipherConfig);
            cache.bind(cipherConfig);
            cardStore.bind(cipherConfig);
            listener.bind(cipherConfig);
            return this;
        } catch (Throwable thrown) {
            // Any throwable, checked or not, is rethrown unchanged without being wrapped.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public synchronized com.sylatix.mpsdk.componentinterface.A0110100.A1111000 A0111100(final A1111001 tagMask) {
        try {
            boolean unbind;
            int first = counterD + 109;
            counterC = first % 128;
            if (first % 2 != 0) {
                counterB = (counterA + 75) % 128;
                // deliberately fails with a NullPointerException
                ((CardDataStore) null).superHashCode();
                // With a null mask, this path may still reach the unbind calls, depending on
                // counter parity.
                if (tagMask == null) {
                    int next = counterA + 77;
                    counterB = next % 128;
                    unbind = next % 2 == 0;
                } else {
                    unbind = true;
                }
            } else if (tagMask == null) {
                // A null mask on this path skips unbinding and just returns this store.
                unbind = false;
            } else {
                counterA = (counterB + 91) % 128;
                unbind = true;
            }
            // All five sub-stores are unbound together so that none keeps a mask the others have
            // dropped.
            if (unbind) {
                keyHolder.unbind(tagMask);
                config.unbind(tagMask);
                cache.unbind(tagMask);
                cardStore.unbind(tagMask);
                listener.unbind(tagMask);
                return this;
            }
            counterD = (counterC + 111) % 128;
            decodeCharString('\0', 556, 37).intern();
            int next = counterC + 107;
            counterD = next % 128;
            if (next % 2 == 0) {
                counterB = (counterA + 87) % 128;
            }
            return this;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Opens the database for reading, using the cached key when there is one; the sub-stores'
     * reads go through this method.
     */
    private SQLiteDatabase openDatabase() {
        try {
            counterA = (counterB + 43) % 128;
            int first = counterD + 125;
            counterC = first % 128;
            boolean useCachedKey;
            if (first % 2 != 0) {
                useCachedKey = cachedKey2 != null;
            } else if (cachedKey2 == null) {
                counterB = (counterA + 57) % 128;
                useCachedKey = false;
            } else {
                counterA = (counterB + 7) % 128;
                useCachedKey = true;
            }
            SQLiteDatabase database;
            if (useCachedKey) {
                database = openHelper.getReadableDatabase(cachedKey2);
                counterD = (counterC + 49) % 128;
            } else {
                counterC = (counterD + 121) % 128;
                try {
                    // When no key is cached yet, up to three device-derived keys are tried in
                    // turn, and the first one that opens the database is kept in cachedKey2 so
                    // later calls skip the search.
                    String fingerprintHex = HexCodec.parseHex(DeviceFingerprint.getDoubledFingerprint());
                    database = openHelper.getReadableDatabase(fingerprintHex);
                    cachedKey2 = fingerprintHex;
                } catch (SQLiteException e) {
                    // invokes a method looked up by its encoded name on the exception
                    try {
                        // The method is looked up by name at runtime and invoked on the caught
                        // exception; if it throws, its cause is rethrown when present, otherwise
                        // the reflective error itself.
                        Method method = SQLiteException.class
                                .getMethod(decodeByteString((byte) keyBytes[37], (byte) keyBytes[46], (byte) keyBytes[40]));
                        method.invoke(e);
                    } catch (Throwable e2) {
                        Throwable cause = e2.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        int next = counterB + 79;
                        counterA = next % 128;
                        if (next % 2 != 0) {
                            // deliberately fails with an ArithmeticException
                            int trap = 97 / 0;
                        }
                        throw e2;
                    }
                    // The first failed key is reported along with its stack trace before the next
                    // fingerprint variant is tried.
                    ReportUtils.reportEvent(decodeCharString('\u524a', 249, 3).intern(), Log.getStackTraceString(e));
                    decodeCharString('\0', 593, 28).intern();
                    try {
                        // Second candidate key, tried only after the doubled fingerprint was
                        // rejected by SQLCipher.
                        String fpHex = HexCodec.parseHex(DeviceFingerprint.getFingerprintWithSuffix());
                        database = openHelper.getReadableDatabase(fpHex);
                        cachedKey2 = fpHex;
                    } catch (SQLiteException e2) {
                        try {
                            Method method = SQLiteException.class
                                    .getMethod(decodeByteString((byte) keyBytes[37], (byte) keyBytes[46], (byte) keyBytes[40]));
                            method.invoke(e2);
                        } catch (Throwable e3) {
                            Throwable cause = e3.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e3;
                        }
                        ReportUtils.reportEvent(decodeCharString('\u524a', 249, 3).intern(), Log.getStackTraceString(e2));
                        decodeCharString('\0', 621, 22).intern();
                        // Last candidate key; a SQLiteException here is not caught locally and
                        // leaves through the outer handler, so cachedKey2 stays null.
                        String fallbackHex = HexCodec.parseHex(DeviceFingerprint.getFallbackFingerprint());
                        database = openHelper.getReadableDatabase(fallbackHex);
                        cachedKey2 = fallbackHex;
                    }
                }
            }
            counterD = (counterC + 99) % 128;
            return database;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Opens the database for writing; a key found here is cached in the same field that
     * openDatabase uses.
     */
    private SQLiteDatabase openWritableDatabase() {
        try {
            counterC = (counterD + 103) % 128;
            boolean useCachedKey;
            if (cachedKey2 == null) {
                counterB = (counterA + 9) % 128;
                useCachedKey = false;
            } else {
                counterA = (counterB + 69) % 128;
                useCachedKey = true;
            }
            SQLiteDatabase database;
            if (useCachedKey) {
                database = openHelper.getWritableDatabase(cachedKey2);
                int next = counterD + 85;
                counterC = next % 128;
                if (next % 2 == 0) {
                    counterA = (counterB + 37) % 128;
                }
            } else {
                int next = counterC + 65;
                counterD = next % 128;
                if (next % 2 == 0) {
                    counterA = (counterB + 55) % 128;
                }
                try {
                    // The writable path derives its first candidate from the full fingerprint
                    // object run through SignatureVerifier, unlike the read path, which starts
                    // from the doubled fingerprint; both paths share the same second and third
                    // candidates and the same key cache.
                    final String fingerprintHex = HexCodec.parseHex(
                            SignatureVerifier.transformAll(
                                    DeviceFingerprint.getInstance().toString().getBytes()
                            )
                    );
                    database = openHelper.getWritableDatabase(fingerprintHex);
                    cachedKey2 = fingerprintHex;
                } catch (SQLiteException e) {
                    // invokes a method looked up by its encoded name on the exception
                    try {
                        Method method = SQLiteException.class
                                .getMethod(decodeByteString((byte) keyBytes[37], (byte) keyBytes[46], (byte) keyBytes[40]));
                        method.invoke(e);
                    } catch (Throwable e2) {
                        Throwable cause = e2.getCause();
                        if (cause != null) {
                            counterB = (counterA + 113) % 128;
                            throw cause;
                        }
                        counterA = (counterB + 77) % 128;
                        throw e2;
                    }
                    ReportUtils.reportEvent(decodeCharString('\u524a', 249, 3).intern(), Log.getStackTraceString(e));
                    decodeCharString('\0', 593, 28).intern();
                    try {
                        String fpHex = HexCodec.parseHex(DeviceFingerprint.getFingerprintWithSuffix());
                        database = openHelper.getWritableDatabase(fpHex);
                        cachedKey2 = fpHex;
                    } catch (SQLiteException e2) {
                        try {
                            Method method = SQLiteException.class
                                    .getMethod(decodeByteString((byte) keyBytes[37], (byte) keyBytes[46], (byte) keyBytes[40]));
                            method.invoke(e2);
                        } catch (Throwable e3) {
                            Throwable cause = e3.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e3;
                        }
                        ReportUtils.reportEvent(decodeCharString('\u524a', 249, 3).intern(), Log.getStackTraceString(e2));
                        decodeCharString('\0', 621, 22).intern();
                        String fallbackHex = HexCodec.parseHex(DeviceFingerprint.getFallbackFingerprint());
                        database = openHelper.getWritableDatabase(fallbackHex);
                        cachedKey2 = fallbackHex;
                    }
                }
            }
            counterA = (counterB + 89) % 128;
            return database;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public synchronized void setAlias(BaseStore.EntryType entryType, String alias, A1001011 record) {
        try {
            counterB = (counterA + 11) % 128;
            int next = counterD + 29;
            counterC = next % 128;
            if (next % 2 != 0) {
                counterA = (counterB + 69) % 128;
            }
            switch (entryType) {
                case CARD:
                    // The alias gets a prefix that depends on the entry type, so the same alias
                    // can be stored for each type without a collision.
                    alias = decodeCharString('\0', 643, 10).intern() + alias;
                    counterA = (counterB + 85) % 128;
                    break;
                // NONE stores nothing and returns before the database is opened.
                case NONE:
                    counterC = (counterD + 29) % 128;
                    return;
                case TOKEN:
                    alias = decodeCharString('\u2f7b', 273, 5).intern() + alias;
                    break;
                case KEY:
                    alias = decodeCharString('\0', 278, 5).intern() + alias;
                    break;
                default:
                    break;
            }
            try {
                // lets the checked catch below compile
                if (false) {
                    throw (GeneralSecurityException) null;
                }
                // Any checked GeneralSecurityException from replaceRecord is reported and then
                // surfaced as the SDK's own exception type, with an empty message.
                config.replaceRecord(openWritableDatabase(), alias, record);
            } catch (GeneralSecurityException e) {
                // invokes a method looked up by its encoded name on the exception
                try {
                    Class<?> exceptionClass = Class.forName(
                            decodeByteString((byte) keyOffset, (byte) -keyBytes[10], (byte) keyBytes[35])
                    );
                    Method method = exceptionClass
                            .getMethod(decodeByteString((byte) keyBytes[37], (byte) keyBytes[46], (byte) keyBytes[40]));
                    method.invoke(e);
                } catch (Throwable e2) {
                    Throwable cause = e2.getCause();
                    if (cause == null) {
                        throw e2;
                    }
                    counterA = (counterB + 65) % 128;
                    throw cause;
                }
                ReportUtils.reportEvent(decodeCharString('\u524a', 249, 3).intern(), Log.getStackTraceString(e));
                throw new com.sylatix.mpsdk.componentinterface.A0110100.A0001001.A0010001("");
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }
}

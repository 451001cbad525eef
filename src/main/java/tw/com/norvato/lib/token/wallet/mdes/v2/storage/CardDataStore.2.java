package tw.com.norvato.lib.token.wallet.mdes.v2.storage;

import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteDatabaseHook;
import net.sqlcipher.database.SQLiteException;

import app.core.IntArrayCipher;

import tw.com.norvato.lib.token.utils.ApduLogs;
import tw.com.norvato.lib.token.utils.HexCodec;
import tw.com.norvato.lib.token.utils.ReportUtils;
import tw.com.norvato.lib.token.utils.TextUtils2;
import tw.com.norvato.lib.token.wallet.IllegalWalletByteStateException;
import tw.com.norvato.lib.token.wallet.utils.oshelper.android.DeviceFingerprint;

/**
 * Keeps one card's enrollment record, with its key id, token and alias fields, behind synchronized
 * accessors. It can also move that card's encrypted database file.
 */
final class CardDataStore extends BaseStore {

    private String cardId;
    TokenStore2 keyHolder;

    TokenDatabase config;
    SingleUseKeyDao cache;

    static int counterB;

    static int counterC;

    private static final byte[] keyBytes;

    static int counterA;

    static int counterD;

    private static char[] charBuffer;

    private EnrollmentData cardData;

    private String storeName;

    private String storeTag;

    /**
     * Closes the source before touching the file so it is not held open during the move. Returns
     * true only when the reopened database passes the count check in postKey and the rename
     * succeeds.
     */
    private boolean migrateDatabase(SQLiteDatabase source, String cardId) {
        try {
            int i = 2 % 2;
            source.close();
            File dbFile = ((Context) ApduLogs.ContextHolder.getContext()).getDatabasePath(cardId + decodeCharString('\udbb7', 109, 3).intern());
            decodeCharString('\0', 112, 22).intern();
            dbFile.exists();
            if (!dbFile.exists()) {
                i = counterC + 75;
                counterD = i % 128;
                if (i % 2 == 0) {
                    i = counterA + 3;
                    counterB = i % 128;
                    return false;
                }
                i = counterB + 85;
                counterA = i % 128;
                return true;
            }
            i = 2 % 2;
            // filled in by the hook once the key has been applied
            boolean[] array = {false};
            SQLiteDatabaseHook hook = new SQLiteDatabaseHook() {
                private static int[] keyTable = new int[]{-1803048789, 1102520928, 2047840562, -970434980, -1587779851, 1907201185, 1811455493, 1504142072, 1900514501, -618128100, -298118687, 1726949089, -414626724, 2094277782, 1811813304, 1565968671, 1612536890, 726413907};
                private static int hookCounterA;
                private static int hookCounterB = 1;

                // Decodes ints in pairs, two chars per int. The loop reads encoded[index + 1], so
                // encoded needs an even length. For example, 12 ints give 24 chars, and a length
                // of 21 keeps the first 21.
                private static String decodeIntArray(int[] encoded, int length) {
                    int step = hookCounterB + 43;
                    hookCounterA = step % 128;
                    char[] block = new char[4];
                    char[] decoded = new char[encoded.length << 1];
                    // Works on a copy so the shared static table is the same on every call.
                    int[] keys = (int[]) keyTable.clone();
                    int index = 0;

                    while (index < encoded.length) {
                        step = hookCounterB + 95;
                        hookCounterA = step % 128;
                        block[0] = (char) (encoded[index] >> 16);
                        block[1] = (char) encoded[index];
                        block[2] = (char) (encoded[index + 1] >> 16);
                        block[3] = (char) encoded[index + 1];
                        IntArrayCipher.transform(block, keys, false);
                        decoded[index << 1] = block[0];
                        decoded[(index << 1) + 1] = block[1];
                        decoded[(index << 1) + 2] = block[2];
                        decoded[(index << 1) + 3] = block[3];
                        index += 2;
                    }

                    String result = new String(decoded, 0, length);
                    step = hookCounterA + 125;
                    hookCounterB = step % 128;
                    return result;
                }

                @Override
                public void preKey(SQLiteDatabase database) {
                    int step = hookCounterA + 93;
                    hookCounterB = step % 128;
                }

                // Runs after the key is applied, so the query only succeeds if the key opens the
                // file. A result of zero sets the flag that migrateDatabase returns.
                @Override
                public void postKey(SQLiteDatabase database) {
                    Cursor cursor = database.rawQuery(decodeIntArray(new int[]{-1352886778, -316527704, -1763832024, 1447550437, -901570490, 1587335241, 1046803665, 465896633, 1227917909, -1818542591, 1977490455, 182300946}, 21).intern(), new String[0]);
                    String count = "";
                    if (cursor != null) {
                        cursor.moveToFirst();
                        count = cursor.getString(0);
                        cursor.close();
                    }

                    boolean[] flags = array;
                    boolean isZero;
                    // Integer.valueOf throws NumberFormatException on non-numeric text, which the
                    // empty default is.
                    if (Integer.valueOf(count).intValue() == 0) {
                        isZero = true;
                    } else {
                        isZero = false;
                        int step = hookCounterB + 121;
                        hookCounterA = step % 128;
                    }
                    flags[0] = isZero;
                    int step = hookCounterB + 7;
                    hookCounterA = step % 128;
                }
            };

            SQLiteDatabase database;
            try {
                // The cipher key is the hex-parsed device fingerprint, so the file opens only on a
                // device with the same fingerprint.
                database = SQLiteDatabase.openOrCreateDatabase(dbFile, HexCodec.parseHex(DeviceFingerprint.getDoubledFingerprint()), null, hook);
            } catch (SQLiteException e) {
                decodeCharString('\ua17e', 134, 35).intern();

                // Reflection failures are unwrapped so the underlying cause is thrown instead of
                // the invocation wrapper.
                try {
                    Class<SQLiteException> exceptionClass = SQLiteException.class;
                    byte keyByte = keyBytes[12];
                    exceptionClass.getMethod(decodeByteString(keyByte, (byte) (keyByte | 0x32), keyBytes[12]), (Class<?>[]) null).invoke(e, (Object[]) null);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }

                    i = counterA + 71;
                    counterB = i % 128;
                    throw t;
                }

                // The report includes the full stack trace of the open failure before the
                // exception is rethrown.
                ReportUtils.sendReport(decodeCharString('\0', 169, 1).intern(), decodeCharString('\0', 170, 1).intern(), decodeCharString('\0', 171, 2).intern(), decodeCharString('\u4d9c', 173, 3).intern(), decodeCharString('\u4ea3', 176, 27).intern() + Log.getStackTraceString(e), decodeCharString('\0', 203, 5).intern());
                throw e;
            }

            i = counterA + 123;
            counterB = i % 128;
            if (i % 2 == 0) {
                // always throws NullPointerException
                ((CardDataStore) null).superHashCode();
            }
            if (database == null) {
                return false;
            }

            decodeCharString('\ufc1c', 208, 15).intern();
            // Closes the database before the rename so the file is not in use while it moves.
            database.close();
            // A failed rename returns false even when the count check passed.
            boolean renamed = (new File(database.getPath())).renameTo(dbFile);
            decodeCharString('\u4ba6', 223, 15).intern();
            if (!renamed) {
                i = counterB + 69;
                counterA = i % 128;
                i = counterC + 53;
                counterD = i % 128;
                return false;
            } else {
                return array[0];
            }
        } catch (Throwable t) {
            // Checked throwables leave this method unchecked, so callers see no declared
            // exceptions.
            throw rethrowUnchecked(t);
        }
    }

    /**
     * Delegates to the single-argument constructor and then binds the key id. This throws if the
     * stored record already holds a different id.
     */
    CardDataStore(String keyStoreId, String cardId) {
        this(cardId);

        try {
            this.setKeyId(keyStoreId);
        } catch (Exception e) {
            throw e;
        }
    }

    @Override
    public synchronized String getKeyId() {
        int i = 2 % 2;
        i = counterC + 119;
        counterD = i % 128;
        this.ensureRecord();
        String value = this.cardData.userId;
        i = counterD + 59;
        counterC = i % 128;
        if (i % 2 != 0) {
            i = counterA + 53;
            counterB = i % 128;
            if (i % 2 != 0) {
                // always throws NullPointerException
                ((CardDataStore) null).superHashCode();
                i = counterB + 51;
                counterA = i % 128;
                return value;
            }
        }
        i = counterB + 101;
        counterA = i % 128;
        return value;
    }

    @Override
    public synchronized void setKeyId(String value) {
        try {
            int i = 2 % 2;
            i = counterB + 95;
            counterA = i % 128;
            if (i % 2 != 0) {
                counterD = counterC - 31 >> 111;
            } else {
                i = counterC + 11;
                counterD = i % 128;
            }
            this.ensureRecord();
            if (!TextUtils.isEmpty(this.cardData.userId)) {
                i = counterD + 35;
                counterC = i % 128;
                if (!this.cardData.userId.equals(value)) {
                    throw new IllegalWalletByteStateException((byte) 2, 20);
                }
            } else {
                decodeCharString('\0', 238, 11).intern();
                Object[] logArgs = new Object[1];
                logArgs[0] = value;
                this.cardData.userId = value;
                // Opens the store right away only if the token is ready. Otherwise the id waits in
                // the record.
                if (this.isTokenReady()) {
                    this.ensureOpen();
                    i = counterB + 97;
                    counterA = i % 128;
                } else {
                    i = counterA + 73;
                    counterB = i % 128;
                }
            }

            i = counterB + 19;
            counterA = i % 128;
            boolean trap;
            if (i % 2 == 0) {
                i = counterC + 11;
                counterD = i % 128;
                trap = i % 2 == 0;
            } else {
                i = counterC << 8;
                counterD = i - 16626;
                trap = i >> 5 == 0;
            }
            if (trap) {
                // always throws NullPointerException
                ((CardDataStore) null).superHashCode();
            }
        } catch (Throwable t) {
            throw rethrowUnchecked(t);
        }
    }

    @Override
    public synchronized String getToken() {
        int i = 2 % 2;
        i = counterA + 113;
        counterB = i % 128;
        i = counterB + 77;
        counterA = i % 128;
        if (i % 2 == 0) {
            i = counterD + 79;
            counterC = i % 128;
        } else {
            i = counterD >> 36;
            counterC = i - 27793;
        }

        this.ensureRecord();
        String value = this.cardData.pasSenderId;
        i = counterC + 13;
        counterD = i % 128;
        if (i % 2 == 0) {
            i = counterB + 89;
            counterA = i % 128;
            // always throws NullPointerException
            ((CardDataStore) null).superHashCode();
        }
        return value;
    }

    @Override
    public synchronized void setToken(String value) {
        try {
            int i = 2 % 2;
            i = counterD + 33;
            counterC = i % 128;
            this.ensureRecord();
            // The value is stored on the in-memory record. No database write happens here.
            this.cardData.pasSenderId = value;
            i = counterB + 43;
            counterA = i % 128;
            i = counterC + 35;
            counterD = i % 128;
            if (i % 2 == 0) {
                i = counterA + 53;
                counterB = i % 128;
            } else {
                i = counterB + 125;
                counterA = i % 128;
            }
        } catch (Throwable t) {
            throw rethrowUnchecked(t);
        }
    }

    @Override
    public synchronized String getAlias() {
        int i = 2 % 2;
        i = counterB + 57;
        counterA = i % 128;
        i = counterD + 11;
        counterC = i % 128;

        this.ensureRecord();
        String value = this.cardData.cmsSenderId;
        i = counterC + 69;
        counterD = i % 128;
        if (i % 2 == 0) {
            i = counterB + 41;
            counterA = i % 128;
            i = counterA + 79;
            counterB = i % 128;
        }
        return value;
    }

    @Override
    public synchronized void setAlias(String value) {
        int i = 2 % 2;
        i = counterA + 55;
        counterB = i % 128;
        boolean skip;
        if (i % 2 != 0) {
            i = counterD + 51;
            counterC = i % 128;
            skip = i % 2 != 0;
        } else {
            i = counterD >>> 87;
            counterC = i / 5850;
            skip = i / 5 != 0;
        }
        if (!skip) {
            i = counterB + 15;
            counterA = i % 128;
        }

        this.ensureRecord();
        // Like setToken, this changes only the loaded record.
        this.cardData.cmsSenderId = value;
    }

    @Override
    public synchronized String getCardData() {
        try {
            int i = 2 % 2;
            i = counterB + 83;
            counterA = i % 128;
            if (!TextUtils2.isEmpty(this.cardId)) {
                i = counterD + 111;
                counterC = i % 128;
                boolean extraStep;
                if (i % 2 == 0) {
                    i = counterA + 113;
                    counterB = i % 128;
                    extraStep = i % 2 != 0;
                } else {
                    i = counterB + 85;
                    counterA = i % 128;
                    extraStep = false;
                }
                String value = this.cardId;
                if (extraStep) {
                    i = counterB + 31;
                    counterA = i % 128;
                }
                i = counterD + 83;
                counterC = i % 128;
                return value;
            }
            SQLiteDatabase database = this.openDatabase();
            return this.config.getStoredName(database);
        } catch (Throwable t) {
            throw rethrowUnchecked(t);
        }
    }

}

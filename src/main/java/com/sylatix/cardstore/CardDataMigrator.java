/*
 * Rewrites every stored token row during a database upgrade. A cursor reads each row's id, payload
 * blob and two timestamps, and the blob is passed through DeviceIdCipher.encrypt with the Android
 * ID bytes. The result is decoded along a path chosen from Mode and seedMarker. The table is then
 * emptied and each converted row is inserted again, its payload encrypted through
 * encryptWithAndroidId. SQL text and column names come from decryptText, and static guard counters
 * shared by all methods are stepped along the way and decide several branches.
 */
package com.sylatix.cardstore;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.sylatix.api.model.Config;
import com.sylatix.serialization.ObjectDeserializer;
import com.sylatix.card.profile.CardDecoder;
import com.sylatix.cardrecords.CardCryptoSession;
import com.sylatix.cardrecords.ProfileSettings;
import com.sylatix.secure.keystore.ExpiringToken;
import com.sylatix.payment.impl.CardDataSource;
import com.sylatix.text.codec.mode.Mode;
import com.sylatix.mpsdk.componentinterface.model.CryptoProvider;
import com.sylatix.mpsdk.componentinterface.service.CipherConfig;
import com.sylatix.mpsdk.componentinterface.service.exception.FallbackException;
import com.sylatix.mpsdk.componentinterface.service.exception.ServiceException;

import java.security.GeneralSecurityException;

public final class CardDataMigrator implements DatabaseUpgrade {
    /**
     * Multiplier mixed into each decoded char by decryptText, set once in the static initializer.
     */
    private static long xorKey;

    /**
     * Source characters for decryptText; a call reads length chars starting at offset, so offset +
     * length must stay within the array.
     */
    private static char[] charTable;
    private final CipherConfig cipherConfig;

    /**
     * Byte table walked by unscrambleKey, assigned by initKeyTables before the rest of the static
     * block runs.
     */
    private static byte[] keyBytes = null;
    // Counters stepped along the control flow to pick branches
    private static int guardCounterA = 0;
    private static int guardCounterB = 1;
    private static int guardCounterC = 0;
    private static int seedValue;
    private static int guardCounterD = 1;

    /**
     * Built at the start of each upgrade call, because it needs that call's Context and
     * CryptoProvider; both the read loop and the write loop depend on it.
     */
    private DeviceIdCipher deviceIdCipher;
    /**
     * One-based mode code: upgrade indexes Mode.getValues() with seedMarker - 1, so 1 selects the
     * first mode and a value below 1 or past the last mode throws ArrayIndexOutOfBoundsException.
     */
    private int seedMarker;

    static {
        initKeyTables();
        guardCounterC = 0;
        guardCounterD = 1;
        charTable = new char[0];
        xorKey = -2633170895926038414L;
        // With guardCounterA at 0, nextVal is 101, so guardCounterB starts at 101.
        int nextVal = guardCounterA + 101;
        guardCounterB = nextVal % 128;
        int parity = nextVal % 2;
    }

    /**
     * Only stores its arguments; the cipher is created later, in upgrade.
     */
    public CardDataMigrator(int maskingCode, CipherConfig cipherConfig) {
        this.seedMarker = maskingCode;
        this.cipherConfig = cipherConfig;
    }

    // Reads all stored rows, converts their payloads, clears the table and writes the rows back
    @Override
    public final void upgrade(SQLiteDatabase database, Context context, CryptoProvider cryptoProvider) {
        boolean loop;
        try {
            this.deviceIdCipher = new DeviceIdCipher(context, this.cipherConfig, cryptoProvider);

            Cursor cursor = database.rawQuery(decryptText(80, '\0', 0).intern(), null);
            // Sized to the row count so each row fills one slot; index counts the slots filled so
            // far.
            ExpiringToken[] tokens = new ExpiringToken[cursor.getCount()];
            int index = 0;
            // With rows present, parity decides whether they are read: guardCounterB at 101 gives
            // stepValue 196, which is even, so loop is false. With no rows, loop is true and the
            // whole read and rewrite block is skipped.
            if (cursor.moveToFirst()) {
                int stepValue = guardCounterB + 95;
                guardCounterA = stepValue % 128;
                loop = stepValue % 2 != 0;
            } else {
                loop = true;
            }
            if (!loop) {
                int enterStep = guardCounterD + 23;
                guardCounterC = enterStep % 128;
                int readStep = guardCounterA + 67;
                guardCounterB = readStep % 128;
                while (true) {
                    try {
                        String tokenId = cursor.getString(cursor.getColumnIndex(decryptText(7, '\ubcc8', 80).intern()));
                        // The stored blob goes through DeviceIdCipher.encrypt with the Android ID
                        // bytes, and the output is what the mode-specific decoder below receives.
                        byte[] payload = DeviceIdCipher.encrypt(cursor.getBlob(cursor.getColumnIndex(decryptText(9, '\0', 87).intern())), this.deviceIdCipher.getAndroidIdBytes());
                        long issuedAt = cursor.getLong(cursor.getColumnIndex(decryptText(10, '\0', 96).intern()));
                        long expiresAt = cursor.getLong(cursor.getColumnIndex(decryptText(14, '\ub526', 106).intern()));

                        byte[] payloadBytes = null;
                        int i = this.seedMarker - 1;
                        // Each mode decodes the payload its own way, wraps it as a Config and
                        // serializes it through CardDataSource; a mode not matched here leaves
                        // payloadBytes null for that token.
                        switch (Mode.getValues()[i]) {
                            case FIRST:
                                Config cpsConfig = CardCryptoSession.wrapAdapter(CardDecoder.fromBytes(payload));
                                payloadBytes = new CardDataSource(cpsConfig).toBytes();
                                break;
                            case SECOND:
                                Config profileConfig = ProfileSettings.wrap(ObjectDeserializer.deserialize(payload));
                                payloadBytes = new CardDataSource(profileConfig).toBytes();
                                break;
                        }
                        tokens[index] = new ExpiringToken(tokenId, payloadBytes, issuedAt, expiresAt);
                        index++;
                    } catch (GeneralSecurityException | FallbackException e) {
                        try {
                            Class<Throwable> clazz = Throwable.class;
                            byte base = (byte) (keyBytes[4] + 1);
                            byte argByte = (byte) (base + 1);
                            String methodAnswer = unscrambleKey(base, argByte, (byte) argByte);
                            Object[] voidArgs = null;
                            clazz.getMethod(methodAnswer, (Class<?>[]) null).invoke(e, voidArgs);
                        } catch (Throwable t) {
                            Throwable target = t.getCause();
                            if (target != null) {
                                throw target;
                            }
                            throw t;
                        }
                    }
                    // Advances after every row, including one whose failure was handled above
                    // without rethrowing.
                    if (!cursor.moveToNext()) {
                        break;
                    }
                }
                // Parity here sets fromStart, which picks both the delete statement and whether
                // the rewrite loop starts at slot 0 or 1.
                int stepValue = guardCounterC + 117;
                guardCounterD = stepValue % 128;
                boolean fromStart;
                if (stepValue % 2 == 0) {
                    fromStart = false;
                } else {
                    int startStep = guardCounterB + 77;
                    guardCounterA = startStep % 128;
                    fromStart = startStep % 2 == 0;
                }
                // Closed before the table is cleared and refilled.
                cursor.close();
                int i2;
                if (fromStart) {
                    database.delete(decryptText(18, '\u91d8', 120).intern(), null, null);
                    i2 = 0;
                } else {
                    database.delete(decryptText(108, '\u91d8', 98).intern(), null, null);
                    i2 = 1;
                }
                int tokenLength = tokens.length;
                for (; i2 < tokenLength; i2++) {
                    try {
                        int stepValue2 = guardCounterC + 75;
                        guardCounterD = stepValue2 % 128;
                        int i3 = stepValue2 % 2;
                        ExpiringToken token = tokens[i2];
                        // One statement is compiled per token; parameters 1 to 4 take the id,
                        // payload, issuedAt and expiresAt, in the order the columns were read.
                        SQLiteStatement sqLiteStatement = database.compileStatement(decryptText(103, '\0', 138).intern());
                        sqLiteStatement.bindString(1, token.getTokenId());
                        sqLiteStatement.bindBlob(2, this.deviceIdCipher.encryptWithAndroidId(token.getPayload()));
                        sqLiteStatement.bindLong(3, token.getIssuedAt());
                        sqLiteStatement.bindLong(4, token.getExpiresAt());
                        // executeInsert returns the new row id, or -1 on failure. That case
                        // becomes a ServiceException, which is not caught here and propagates
                        // through the outer catch.
                        long nanChar = sqLiteStatement.executeInsert();
                        sqLiteStatement.clearBindings();
                        if (nanChar == -1) {
                            throw new ServiceException(decryptText(29, '\u78a2', 241).intern());
                        }
                    } catch (GeneralSecurityException | FallbackException e2) {
                        try {
                            Class<Throwable> clazz2 = Throwable.class;
                            byte base2 = (byte) (keyBytes[4] + 1);
                            byte argByte2 = (byte) (base2 + 1);
                            String methodAnswer2 = unscrambleKey(base2, argByte2, (byte) argByte2);
                            Object[] voidArgs2 = null;
                            clazz2.getMethod(methodAnswer2, (Class<?>[]) null).invoke(e2, voidArgs2);
                        } catch (Throwable t2) {
                            Throwable target2 = t2.getCause();
                            if (target2 != null) {
                                throw target2;
                            }
                            throw t2;
                        }
                    }
                }
            }
            // Runs on every path that does not throw, including the no-rows path.
            int stepValue3 = guardCounterC + 1;
            guardCounterD = stepValue3 % 128;
            int i4 = stepValue3 % 2;
        } catch (Throwable th) {
            // rethrow hands back no value; it throws the original Throwable unchecked, so checked
            // exceptions leave upgrade without being declared.
            throw rethrow(th);
        }
    }

    // Decodes a string from the character table, XORing each char with its position and the key
    private static String decryptText(int length, char keyIndex, int offset) {
        int stepValue = guardCounterC + 77;
        guardCounterD = stepValue % 128;
        int i = stepValue % 2;
        char[] chars = new char[length];
        int i2 = 0;
        while (true) {
            boolean done;
            // Reaching length does not end the loop by itself; done becomes true only when the
            // guard step is even.
            if (i2 < length) {
                int stepValue2 = guardCounterB + 19;
                guardCounterA = stepValue2 % 128;
                done = false;
            } else {
                int stepValue3 = guardCounterB + 47;
                guardCounterA = stepValue3 % 128;
                done = stepValue3 % 2 == 0;
            }
            if (done) {
                String newString = new String(chars);
                int stepValue4 = guardCounterD + 49;
                guardCounterC = stepValue4 % 128;
                if (stepValue4 % 2 != 0) {
                    int stepValue5 = guardCounterB + 67;
                    guardCounterA = stepValue5 % 128;
                    ((CardDataMigrator) null).hashCode();
                    return newString;
                }
                int stepValue6 = guardCounterB + 21;
                guardCounterA = stepValue6 % 128;
                return newString;
            }
            int stepValue7 = guardCounterD + 117;
            guardCounterC = stepValue7 % 128;
            if (stepValue7 % 2 != 0) {
                int stepValue8 = guardCounterB + 87;
                guardCounterA = stepValue8 % 128;
            }
            // Precedence makes this charTable[offset + i2] ^ (i2 * xorKey) ^ keyIndex, computed as
            // a long and narrowed to 16 bits; at i2 = 0 the middle term is 0, so the first char is
            // charTable[offset] ^ keyIndex.
            chars[i2] = (char) (charTable[offset + i2] ^ i2 * xorKey ^ keyIndex);
            i2++;
        }
    }

    // Builds a string by walking the key bytes and subtracting each from a running value
    private static String unscrambleKey(short v, int key, short n) {
        byte[] symmetric_key = keyBytes;
        int counter = v + 4;
        // The output has n * 2 + 15 bytes and the first byte is key * 3 + 112; each later byte
        // subtracts the next table entry from the running value. For example, n = 1 gives 17 bytes
        // and reads keyBytes[v + 5] through keyBytes[v + 20].
        int length = n * 2 + 15;
        short i = 0;
        int sequenceAnswer = key * 3 + 112;
        byte[] retStr = new byte[length];
        int guardVal = length - 1;
        if (symmetric_key == null) {
            // With no table, the starting value becomes v + 4 - (length - 1).
            sequenceAnswer = counter - guardVal;
        }
        while (true) {
            retStr[i] = (byte) sequenceAnswer;
            if (i == guardVal) {
                // The hibyte constructor uses 0 as each char's high byte, so every byte maps to
                // one char between 0 and 255.
                return new String(retStr, 0);
            }
            counter++;
            byte b = symmetric_key[counter];
            i = (short) (i + 1);
            sequenceAnswer -= b;
        }
    }

    /**
     * Called first in the static block, before charTable and xorKey are assigned.
     */
    private static void initKeyTables() {
        keyBytes = new byte[]{};
        seedValue = 208;
    }

    /**
     * The cast to T is unchecked and erased, so the Throwable is thrown as it is, checked or not.
     * The RuntimeException return type lets callers write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable exception) throws T {
        throw (T) exception;
    }
}

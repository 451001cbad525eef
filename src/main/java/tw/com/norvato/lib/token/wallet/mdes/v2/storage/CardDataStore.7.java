package tw.com.norvato.lib.token.wallet.mdes.v2.storage;

import android.util.Log;

import com.sylatix.mpsdk.componentinterface.A0110100.A1001011;
import com.sylatix.mpsdk.componentinterface.A1001101.A0010001;
import com.sylatix.mpsdk.componentinterface.A1001101.A1001101.A1111000;

import java.security.GeneralSecurityException;
import java.util.List;

import net.sqlcipher.database.SQLiteDatabase;

import tw.com.norvato.lib.token.utils.HexCodec;
import tw.com.norvato.lib.token.utils.ReportUtils;

/**
 * Card-record store over an SQLCipher database; every public accessor is synchronized, so the
 * cached alias/counter pair and the shared record fields are only touched by one thread at a time.
 */
final class CardDataStore extends BaseStore {
    private static char[] charBuffer;
    static int counterA;
    static int counterB;
    static int counterC;
    static int counterD;
    private static final byte[] keyBytes;
    private static int keyOffset;

    private int version;
    private String cachedKey;
    private String currentKey;
    private A0010001 cardInfo;
    private String cardId;
    private EnrollmentData cardData;

    CardDatabaseHelper cardStore;
    TokenStore2 keyHolder;
    TokenDatabase config;
    SingleUseKeyDao cache;

    /**
     * Runs the two sensitive fields through cardInfo as hex, byte array, hex; a null field is left
     * null rather than encoded.
     */
    private void encryptRecordFields() {

        if (cardData.surrogatePin != null) {

            cardData.surrogatePin =
                HexCodec.encodeHex(cardInfo.A0111100(new
                    A1111000(HexCodec.parseHex(cardData.surrogatePin))));
        }

        if (cardData.clientKey != null) {

            cardData.clientKey =
                HexCodec.encodeHex(cardInfo.A0111100(new
                    A1111000(HexCodec.parseHex(cardData.clientKey))));
        }
    }

    /**
     * Inverse of encryptRecordFields, with the same hex round trip and the same null handling.
     */
    private void decryptRecordFields() {

        if (cardData.surrogatePin != null) {

            cardData.surrogatePin =
                HexCodec.encodeHex(cardInfo.A0000010(
                    HexCodec.parseHex(cardData.surrogatePin)).A1001011());
        }

        if (cardData.clientKey != null) {

            cardData.clientKey =
                HexCodec.encodeHex(cardInfo.A0000010(
                    HexCodec.parseHex(cardData.clientKey)).A1001011());
        }
    }

    public synchronized A1001011 loadWallet() {

        SQLiteDatabase db = openDatabase();

        return config.findFirstRecord(db);
    }

    @Override
    public synchronized byte[] A0111100(String alias) {

        SQLiteDatabase db = openDatabase();

        byte[] data = keyHolder.getData(db, alias);

        // The decoded string is not used further
        decodeString('\u5de6', 382, 27).intern();

        return data;
    }

    @Override
    public synchronized String A0111011(String alias) {

        SQLiteDatabase db = openDatabase();

        String result = keyHolder.getAlias(db, alias);

        return result;
    }

    @Override
    public synchronized List<String> A0111011() {

        SQLiteDatabase db = openDatabase();

        List<String> keyList = keyHolder.listNames(db);

        return keyList;
    }

    @Override
    public synchronized void A0111100(String alias, int value) {

        // Writes need the writable handle; the read accessors above only open the database for
        // reading.
        SQLiteDatabase database = openWritableDatabase();

        try {

            keyHolder.setCounter(database, alias, value);
        }
        catch (GeneralSecurityException ex) {

            // Invokes a method, looked up by name, on the caught exception
            try {
                Class.forName(decodeName((byte) keyOffset, (byte) -keyBytes[10], (byte) keyBytes[35]))
                    .getMethod(decodeName((byte) keyBytes[37], (byte) keyBytes[46], (byte) keyBytes[40]), null)
                    .invoke(ex, null);
            }
            catch (Throwable reflectionError) {

                // An exception thrown inside the invoked method arrives wrapped with its cause
                // set; the cause is rethrown unwrapped, and the reflection failure itself only
                // when there is no cause.
                Throwable cause = reflectionError.getCause();

                if (cause != null) {

                    throw sneakyThrow(cause);
                }

                throw sneakyThrow(reflectionError);
            }

            // Reached only when the reflective call returns normally; the failure is reported with
            // its stack trace and then surfaced as the SDK exception type, so callers never see
            // the GeneralSecurityException directly.
            ReportUtils
                .reportEvent(decodeString('\u524a', 249, 3).intern(), Log.getStackTraceString(ex));

            throw new com.sylatix.mpsdk.componentinterface.A0110100.A0001001.A0010001("");
        }

        // A successful counter write drops the cached alias, so the next A1110011 call rereads the
        // counter from the database instead of returning the stale value.
        currentKey = null;
    }

    @Override
    public synchronized int A1110011(String alias) {

        // Repeat lookups for the same alias return the cached version without opening the
        // database; any other alias replaces the cache and costs one read.
        if (alias.equals(currentKey)) {

            decodeString('\u5da4', 409, 34).intern();
        }
        else {

            currentKey = alias;

            SQLiteDatabase database = openDatabase();

            version = keyHolder.getCounter(database, alias);

            decodeString('\0', 443, 25).intern();
        }

        return version;
    }

    @Override
    public synchronized void A0000010(String alias, int paymentAppInstanceId,
        int version, String prefetchedRecord) {

        SQLiteDatabase database = openWritableDatabase();

        // The cached key is cleared before the write, so it stays cleared even when the update
        // throws.
        cachedKey = null;

        try {

            cache.updateEntry(database, alias, paymentAppInstanceId, version,
                prefetchedRecord);
        }
        catch (GeneralSecurityException ex) {

            // Invokes a method, looked up by name, on the caught exception
            try {
                Class.forName(decodeName((byte) keyOffset, (byte) -keyBytes[10], (byte) keyBytes[35]))
                    .getMethod(decodeName((byte) keyBytes[37], (byte) keyBytes[46], (byte) keyBytes[40]), null)
                    .invoke(ex, null);
            }
            catch (Throwable reflectionError) {

                Throwable cause = reflectionError.getCause();

                if (cause == null) {

                    throw sneakyThrow(reflectionError);
                }

                throw sneakyThrow(cause);
            }

            ReportUtils
                .reportEvent(decodeString('\u524a', 249, 3).intern(), Log.getStackTraceString(ex));

            throw new com.sylatix.mpsdk.componentinterface.A0110100.A0001001.A0010001("");
        }

        decodeString('\0', 468, 47).intern();
    }
}

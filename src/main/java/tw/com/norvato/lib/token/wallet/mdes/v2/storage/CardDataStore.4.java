package tw.com.norvato.lib.token.wallet.mdes.v2.storage;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.sylatix.mpsdk.componentinterface.A0110100.A1001011;
import com.sylatix.mpsdk.componentinterface.A1001101.A0010001;
import com.sylatix.mpsdk.componentinterface.A1001101.A1001101.A1110000;
import java.security.GeneralSecurityException;

import net.sqlcipher.database.SQLiteDatabase;

import tw.com.norvato.lib.token.utils.HexCodec;
import tw.com.norvato.lib.token.utils.ReportUtils;

final class CardDataStore extends BaseStore {

    private static char[] charBuffer;
    static int counterA;
    static int counterB;
    static int counterC;
    static int counterD;
    private static final byte[] keyBytes;
    private static int keyOffset;
    private int version;
    private String currentKey;
    private A0010001 cardInfo;
    private String cardId;
    private EnrollmentData cardData;
    private String cachedKey2;
    CardDatabaseHelper cardStore;
    TokenStore2 keyHolder;
    TokenDatabase config;
    SingleUseKeyDao cache;
    TokenStore listener;

    @Override
    public synchronized boolean setCardId(String id) {

        // Stores any value, null included; the result is always true.
        this.cardId = id;

        return true;

    }

    @Override
    public synchronized boolean storeToken(String providerId, String name, A1110000 iv, byte[] data) {
        try {

            this.ensureRecord();
            this.cardData.providerId = providerId;
            // The fingerprint is stored as the hex text of the bytes iv returns.
            this.cardData.fingerprint = HexCodec.encodeHex(iv.A1001011());

            try {
                // keeps the checked catch below legal
                if (false) {
                    throw (GeneralSecurityException) null;
                }
                // A failure here is reported and then ignored: the method goes on and may still
                // return true while clientKey keeps its previous value.
                this.cardData.clientKey = HexCodec.encodeHex(this.cardInfo.A0000010(data).A1001011());
            } catch (GeneralSecurityException error) {
                // calls a method on the exception, class and method names decoded at run time
                try {
                    Class.forName(decodeByteString((byte) keyOffset, (byte) -keyBytes[10], (byte) keyBytes[35]))
                            .getMethod(decodeByteString((byte) keyBytes[37], (byte) keyBytes[46], (byte) keyBytes[40]), null)
                            .invoke(error, null);
                } catch (Throwable invokeError) {
                    // A reflective call wraps what the target threw, so the target's own exception
                    // is rethrown when present and the wrapper only otherwise.
                    Throwable cause = invokeError.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw invokeError;
                }
                // Reporting only happens when the reflective call returns normally.
                ReportUtils.reportEvent(decodeCharString('\u524a', 249, 3).intern(), Log.getStackTraceString(error));
            }

            this.ensureOpen();

            SQLiteDatabase database = this.openWritableDatabase();
            try {
                // keeps the checked catch below legal
                if (false) {
                    throw (GeneralSecurityException) null;
                }
                // Only a failure at this step makes the method return false; everything else
                // either succeeds or escapes through rethrowUnchecked.
                this.config.putEmpty(database, name);
            } catch (GeneralSecurityException error) {
                // calls a method on the exception, class and method names decoded at run time
                try {
                    Class.forName(decodeByteString((byte) keyOffset, (byte) -keyBytes[10], (byte) keyBytes[35]))
                            .getMethod(decodeByteString((byte) keyBytes[37], (byte) keyBytes[46], (byte) keyBytes[40]), null)
                            .invoke(error, null);
                } catch (Throwable invokeError) {
                    Throwable cause = invokeError.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw invokeError;
                }
                ReportUtils.reportEvent(decodeCharString('\u524a', 249, 3).intern(), Log.getStackTraceString(error));
                return false;
            }

            return true;

        } catch (Throwable undeclared) {
            // Lets checked throwables, including those rethrown from the reflective calls, leave a
            // method that declares none.
            throw rethrowUnchecked(undeclared);
        }
    }

    @Override
    public synchronized boolean isTokenReady() {

        this.ensureRecord();
        // Every field must be non-empty: TextUtils.isEmpty treats null and "" alike, so a stored
        // empty string counts as not ready.
        return (!TextUtils.isEmpty(this.cardData.providerId) && !TextUtils.isEmpty(this.getCardData()) && !TextUtils.isEmpty(this.cardData.fingerprint) && !TextUtils.isEmpty(this.cardData.remoteUrl));

    }

    @Override
    public synchronized com.sylatix.mpsdk.componentinterface.A0110100.A1111000 A0111100(Context context) {

        // Every store is prepared on the same database before ensureRecord loads the card record,
        // so that record is read with all tables ready.
        SQLiteDatabase database = this.openDatabase();
        this.config.prepare(database);
        this.cardStore.prepare(database);
        this.keyHolder.prepare(database);
        this.cache.prepare(database);
        this.listener.prepare(database);

        decodeCharString('\0', 325, 19).intern();
        ensureRecord();

        // Returns this instance itself as the result.
        return this;
    }

    @Override
    public synchronized void A1001011(String name, byte [] data, String signature) {

        this.keyHolder.save(this.openWritableDatabase(), name, data, signature);

    }

    @Override
    public synchronized void A1001011(String name) {

        SQLiteDatabase database = openWritableDatabase();
        // The cached key is cleared before the rows go, so it is never reused after its record is
        // deleted, even when the deletes throw.
        this.currentKey = null;
        this.keyHolder.delete(database, name);
        this.config.deleteRecord(database, name);

    }

    @Override
    public synchronized void A1110011(String name, A1001011 info) {
        try {

            SQLiteDatabase database = this.openWritableDatabase();
            try {
                // keeps the checked catch below legal
                if (false) {
                    throw (GeneralSecurityException) null;
                }
                this.config.replaceRecord(database, name, info);
            } catch (GeneralSecurityException error) {
                // calls a method on the exception, class and method names decoded at run time
                try {
                    Class.forName(decodeByteString((byte) keyOffset, (byte) -keyBytes[10], (byte) keyBytes[35]))
                            .getMethod(decodeByteString((byte) keyBytes[37], (byte) keyBytes[46], (byte) keyBytes[40]), null)
                            .invoke(error, null);
                } catch (Throwable invokeError) {
                    Throwable cause = invokeError.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw invokeError;
                }
                ReportUtils.reportEvent(decodeCharString('\u524a', 249, 3).intern(), Log.getStackTraceString(error));
                // Callers see a failed replace as this exception, with an empty message, after it
                // has been reported.
                throw new com.sylatix.mpsdk.componentinterface.A0110100.A0001001.A0010001("");
            }

            return;

        } catch (Throwable undeclared) {
            throw rethrowUnchecked(undeclared);
        }
    }

    @Override
    public synchronized A1001011 A0000010(String key) {

        SQLiteDatabase database = this.openDatabase();
        A1001011 info = this.config.findRecord(database, key);

        return info;

    }

}

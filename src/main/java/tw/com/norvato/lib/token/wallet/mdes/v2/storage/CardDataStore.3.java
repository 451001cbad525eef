package tw.com.norvato.lib.token.wallet.mdes.v2.storage;

import android.util.Log;

import com.sylatix.mpsdk.componentinterface.A1001101.A0010001;
import com.sylatix.mpsdk.componentinterface.A1001101.A1001101.A1111000;
import java.security.GeneralSecurityException;
import java.util.Map;
import net.sqlcipher.database.SQLiteOpenHelper;

import tw.com.norvato.lib.token.utils.HexCodec;
import tw.com.norvato.lib.token.utils.ReportUtils;

/**
 * Card record store that reads and writes one EnrollmentData; every public method is synchronized
 * and calls ensureLoaded() before touching cardData.
 */
final class CardDataStore extends BaseStore {

    // state counters updated throughout the class
    static int callState;
    static int callCount;
    static int stepCount;
    static int stepState;
    // table the string decoders read from
    private static final byte[] DECODE_TABLE;
    private static int nameSeed;

    KeyHolder keyHolder;
    private int version;
    private EnrollmentData cardData;
    TokenDatabase config;
    TokenStore listener;
    private String cardId;
    private A0010001 cardInfo;
    private Map<String, Integer> columnIndexes;
    private String currentKey;
    private String cachedKey;
    private SQLiteOpenHelper openHelper;

    @Override
    public synchronized String getAccessToken() {
        ensureLoaded();
        return this.cardData.providerId;
    }

    @Override
    public synchronized byte[] getSessionBytes() {
        ensureLoaded();
        // fingerprint is stored as hex; the caller receives the decoded raw bytes.
        return HexCodec.decode(this.cardData.fingerprint);
    }

    @Override
    public synchronized byte[] getWrappedKey() {
        ensureLoaded();
        // clientKey is stored as hex and passed through cardInfo before being returned.
        return this.cardInfo.A0111100(new A1111000(HexCodec.decode(this.cardData.clientKey)));
    }

    @Override
    public synchronized void storeEncryptedData(byte[] buf) {
        try {
            ensureLoaded();
            try {
                // lets the catch below compile; the provider may throw it undeclared
                if (false) {
                    throw (GeneralSecurityException) null;
                }
                // The encrypted buffer is kept hex-encoded in surrogatePin and decoded again by
                // getEncryptedData.
                this.cardData.surrogatePin = HexCodec.encode(this.cardInfo.A0000010(buf).A1001011());
            } catch (GeneralSecurityException e) {
                try {
                    Class.forName(decodeName((byte) nameSeed, (byte) -DECODE_TABLE[10], (byte) DECODE_TABLE[35])).getMethod(decodeName((byte) DECODE_TABLE[37], (byte) DECODE_TABLE[46], (byte) DECODE_TABLE[40]), new Class[0]).invoke(e, new Object[0]);
                } catch (Throwable th) {
                    // Reflection wraps failures of the invoked method; its cause is rethrown so
                    // callers see the underlying error.
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
                // After the reflective call succeeds, the failure is only logged and persist()
                // still runs with the previous surrogatePin.
                ReportUtils.log(decodeString('\u524a', 249, 3).intern(), Log.getStackTraceString(e));
            }
            persist();
        } catch (Throwable undeclared) {
            // Checked throwables from the block pass through rethrow unchanged in kind, without
            // being declared here.
            throw rethrow(undeclared);
        }
    }

    @Override
    public synchronized byte[] getEncryptedData() {
        try {
            ensureLoaded();
            try {
                // lets the catch below compile; the provider may throw it undeclared
                if (false) {
                    throw (GeneralSecurityException) null;
                }
                return this.cardInfo.A0111100(new A1111000(HexCodec.decode(this.cardData.surrogatePin)));
            } catch (GeneralSecurityException e) {
                try {
                    Class.forName(decodeName((byte) nameSeed, (byte) -DECODE_TABLE[10], (byte) DECODE_TABLE[35])).getMethod(decodeName((byte) DECODE_TABLE[37], (byte) DECODE_TABLE[46], (byte) DECODE_TABLE[40]), new Class[0]).invoke(e, new Object[0]);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
                // On a provider failure the caller receives null instead of an exception.
                ReportUtils.log(decodeString('\u524a', 249, 3).intern(), Log.getStackTraceString(e));
                return null;
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    @Override
    public synchronized BaseStore.KeySource createStateHandler() {
        ensureLoaded();
        // A null id means no key is set; NONE with a null key is returned and nothing is written.
        if (this.cardData.contactlessCardId == null) {
            return new BaseStore.KeySource() {
                @Override
                public BaseStore.Action getAction() {
                    return BaseStore.Action.NONE;
                }

                @Override
                public String getKey() {
                    return null;
                }
            };
        }
        // Character 4 of contactlessCardId is a marker; if it does not match, the value is treated
        // as a bare key and rewritten once with the DEFAULT prefix, so later calls take the
        // prefixed branches.
        if (!decodeString('\uac91', 272, 1).intern().equals(this.cardData.contactlessCardId.substring(4, 5))) {
            final String storedKey = this.cardData.contactlessCardId;
            // This persists the rewritten id before returning; storedKey keeps the unprefixed
            // value the caller gets back.
            applyStateChange(BaseStore.Action.DEFAULT, this.cardData.contactlessCardId);
            return new BaseStore.KeySource() {
                @Override
                public String getKey() {
                    return storedKey;
                }

                @Override
                public BaseStore.Action getAction() {
                    return BaseStore.Action.DEFAULT;
                }
            };
        }
        // Prefixed ids are five characters of prefix followed by the key, so substring(5) strips
        // exactly the prefix written by applyStateChange.
        if (this.cardData.contactlessCardId.startsWith(decodeString('\u2f7b', 273, 5).intern())) {
            return new BaseStore.KeySource() {
                @Override
                public String getKey() {
                    return CardDataStore.this.cardData.contactlessCardId.substring(5);
                }

                @Override
                public BaseStore.Action getAction() {
                    return BaseStore.Action.ALTERNATE;
                }
            };
        }
        if (this.cardData.contactlessCardId.startsWith(decodeString('\0', 278, 5).intern())) {
            return new BaseStore.KeySource() {
                @Override
                public BaseStore.Action getAction() {
                    return BaseStore.Action.DEFAULT;
                }

                @Override
                public String getKey() {
                    return CardDataStore.this.cardData.contactlessCardId.substring(5);
                }
            };
        }
        // The marker matched but neither known prefix did; the first five characters are handed
        // back with INVALID so the caller can see what was found.
        return new BaseStore.KeySource() {
            @Override
            public BaseStore.Action getAction() {
                return BaseStore.Action.INVALID;
            }

            @Override
            public String getKey() {
                return CardDataStore.this.cardData.contactlessCardId.substring(0, 5);
            }
        };
    }

    @Override
    public synchronized void resetState() {
        // Same as applyStateChange(NONE, null): clears the id and persists.
        applyStateChange(BaseStore.Action.NONE, null);
    }

    @Override
    public synchronized void applyStateChange(BaseStore.Action to, String key) {
        ensureLoaded();
        // NONE and INVALID both clear the id, so a later createStateHandler reports NONE rather
        // than INVALID.
        switch (to) {
            case NONE:
            case INVALID:
                this.cardData.contactlessCardId = null;
                break;
            case ALTERNATE:
                // The prefix here must stay identical to the one tested in createStateHandler, or
                // stored ids will stop being recognised.
                this.cardData.contactlessCardId = decodeString('\u2f7b', 273, 5).intern() + key;
                break;
            case DEFAULT:
                this.cardData.contactlessCardId = decodeString('\0', 278, 5).intern() + key;
                break;
            default:
                break;
        }
        // Every branch, including default, ends in persist(), so a call always rewrites the stored
        // record.
        persist();
    }
}

/*
 * Stores card profiles and their single use keys in a CardService, and acts as the logging sink
 * that applies key and profile changes to that service. CardProfileBuilder turns stored profile
 * bytes back into CardSession objects. The store-style methods throw StoreException when closed is
 * set. Each logging callback updates the CardService first and then notifies the Validator2
 * errorReporter. Key states are read with compareValues and mapped with KeyState.fromValue; a key
 * whose state lookup throws IllegalArgumentException is skipped in every loop. The static block
 * fills the tables read by the private string helpers that build messages and labels.
 */
package com.sylatix.mpsdk.implementation;

import android.text.TextUtils;

import com.sylatix.mpsdk.card.profile.sdk.DigitizedCardJson;
import com.sylatix.mpsdk.componentinterface.CardDataSource;
import com.sylatix.mpsdk.componentinterface.CardPredicate;
import com.sylatix.mpsdk.componentinterface.CardSession;
import com.sylatix.mpsdk.componentinterface.MchipCardProfile;
import com.sylatix.mpsdk.componentinterface.ProfileStore;
import com.sylatix.mpsdk.componentinterface.SingleUseKeyStatus;
import com.sylatix.mpsdk.componentinterface.StoreException;
import com.sylatix.mpsdk.componentinterface.model.Channel2;
import com.sylatix.mpsdk.componentinterface.model.CryptoService;
import com.sylatix.mpsdk.componentinterface.service.CardService;
import com.sylatix.mpsdk.componentinterface.service.PaymentRecord;
import com.sylatix.mpsdk.componentinterface.service.exception.codes.ErrorCode;
import com.sylatix.crypto.card.model.CardState;
import com.sylatix.mpsdk.componentinterface.session.Logger2;
import com.sylatix.mpsdk.api.Authorizer;
import com.sylatix.mpsdk.api.Endpoint;
import com.sylatix.mpsdk.api.Listener;
import com.sylatix.mpsdk.api.Status2;
import com.sylatix.mpsdk.api.Validator2;
import com.sylatix.mpsdk.dates.ExpiryDates;
import com.sylatix.mpsdk.session.store.EncodedLabel;
import com.sylatix.payment.core.callback.CardProcessor;
import com.sylatix.crypto.EncodedPayload;

import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public class SingleUseKeyManager implements Logger2, ProfileStore {

    private static long counterSeed;
    private static char[] decodeKey;
    private static final byte[] tokenBytes;
    private static int tokenLength;

    static {
        // initConstants has to run first, because decodeChars reads decodeKey and counterSeed, and
        // the instance logger field calls it.
        initConstants();
        tokenBytes = new byte[]{};
        tokenLength = 28;
    }

    /**
     * The label joins a decoded prefix with this class's fully qualified name, so each instance
     * looks up the same shared label.
     */
    private EncodedLabel logger = EncodedLabel.getOrCreate(new StringBuilder(decodeChars('\u67fa', 0, 6).intern()).append(SingleUseKeyManager.class.getName()).toString());
    private boolean closed = false;
    private final CardService keyStore;
    private final com.sylatix.mpsdk.componentinterface.session.SingleUseKeyManager cardStore;
    private final Validator2 errorReporter;
    private CardPredicate cardState;
    private final boolean remote;
    private final CardProfileBuilder builder;

    /**
     * Keeps keyStore, cardStore, errorReporter and the predicate for direct use, and passes nearly
     * every other argument to one CardProfileBuilder. providerCount sets both the remote flag and
     * the builder's active flag.
     */
    public SingleUseKeyManager(com.sylatix.payment.core.callback.Validator2 endpointClient, CryptoService cryptoService, CardService keyStore, CardProcessor tokenStore,
            com.sylatix.mpsdk.componentinterface.session.SingleUseKeyManager cardStore, Validator2 errorReporter, Listener cardDataSource, boolean providerCount,
            CardPredicate election, Status2 data, List<EncodedPayload> logRules, List<EncodedPayload> batchSize, Channel2 manager, Endpoint batchBody, Authorizer buildFromBytes, boolean deleteMode) {
        this.keyStore = keyStore;
        this.cardStore = cardStore;
        this.errorReporter = errorReporter;
        this.cardState = election;
        this.remote = providerCount;
        // The builder is created once and reused: findCard sets the profile bytes and the id on it
        // before each build.
        this.builder = new CardProfileBuilder().setAuthData(data)
                .setKeyManager(this)
                .setCardService(this.keyStore)
                .setCardInfo(cardStore)
                .setCardholderInfo(cryptoService)
                .setTokenRequest(tokenStore)
                .setCardDetails(endpointClient)
                .setCryptoKeys(batchBody)
                .setTransactions(logRules)
                .setHistory(batchSize)
                .setCardState(cardDataSource)
                .setActive(providerCount)
                .setPaymentDetails(manager)
                .setAccountInfo(buildFromBytes)
                .setEnabled(deleteMode);
    }

    /**
     * Gets the id from cardStore, using the cardholder name and the state views that
     * buildKeyStatuses builds for that name.
     */
    @Override
    public String getCardId(CardSession locale) throws StoreException {
        if (closed) {
            throw new StoreException(decodeChars('\0', 6, 20).intern());
        }
        return cardStore.getKey(locale.getCardholderName(), buildKeyStatuses(locale.getCardholderName()));
    }

    /**
     * Returns one slot per key name listed for the given name, in list order. A slot stays null
     * when the key is DELETED or when its state code is rejected, so the array length always
     * equals the number of names and callers must accept null entries.
     */
    private SingleUseKeyStatus[] buildKeyStatuses(String selection) {
        List<String> valuesOut = keyStore.listNames(selection);
        SingleUseKeyStatus[] tokenStore = new SingleUseKeyStatus[valuesOut.size()];

        for (int condition = 0; condition < valuesOut.size(); ++condition) {
            String recordType = valuesOut.get(condition);
            byte[] cryptoService = keyStore.fetchBytes(selection, recordType);
            String status = keyStore.resolveAlias(selection, recordType);

            int result;
            try {
                result = keyStore.compareValues(selection, recordType);
            } catch (IllegalArgumentException e) {
                continue;
            }

            if (result != SingleUseKeyStatus.KeyState.DELETED.value()) {
                // Deserialized once here; the view captures result, status and dataSource, so its
                // getters make no further store calls.
                CardDataSource dataSource = SingleUseKeySerializer.deserialize(cryptoService);
                tokenStore[condition] = new SingleUseKeyStatus() {

                    @Override
                    public final String getStatus() {
                        // The captured code is mapped again on each call; for example, a code
                        // equal to AVAILABLE.value() yields AVAILABLE's string.
                        return SingleUseKeyStatus.KeyState.fromValue(result).toString();
                    }

                    @Override
                    public final int getAtc() {
                        return dataSource.getAtc();
                    }

                    @Override
                    public final String getTimestamp() {
                        // Keys that are still available report the current time.
                        if (!getStatus().equals(SingleUseKeyStatus.KeyState.AVAILABLE.toString()) && status != null) {
                            return status;
                        }
                        // Also reached when a key is not available but resolveAlias returned null,
                        // so that key reports the current time as well.
                        return ExpiryDates.formatDate(new Date(System.currentTimeMillis()));
                    }
                };
            }
        }

        return tokenStore;
    }

    /**
     * save cannot declare StoreException, so rethrow raises it without wrapping.
     */
    @Override
    public void save(CardSession session) {
        if (closed) {
            throw rethrow(new StoreException(decodeChars('\0', 6, 20).intern()));
        }
        // Records only the SAVED state code for the cardholder name; deleteCard makes the same
        // call with DELETED.
        keyStore.openSession(session.getCardholderName(), CardState.SAVED.code());
    }

    @Override
    public void deleteCard(CardSession session) throws StoreException {
        if (closed) {
            throw new StoreException(decodeChars('\0', 6, 20).intern());
        }
        keyStore.openSession(session.getCardholderName(), CardState.DELETED.code());
    }

    @Override
    public List<CardSession> getAllCards() throws StoreException {
        if (closed) {
            throw new StoreException(decodeChars('\0', 6, 20).intern());
        }

        // Calls findCard once per stored id, so the list can hold nulls for profiles that are
        // missing or unreadable.
        List<CardSession> sizes = new ArrayList<>();
        Iterator<String> conditionIterator = keyStore.listAll().iterator();
        while (conditionIterator.hasNext()) {
            sizes.add(findCard(conditionIterator.next()));
        }
        return sizes;
    }

    @Override
    public CardSession findCard(String batchSize) {
        if (closed) {
            throw rethrow(new StoreException(decodeChars('\0', 6, 20).intern()));
        }

        // A null or empty id returns null without touching the store.
        if (!TextUtils.isEmpty(batchSize)) {
            try {
                byte[] id = keyStore.getPayload(batchSize);
                // A null payload means no profile is stored under this id.
                if (id == null) {
                    return null;
                }
                return builder.setCardJson(id).setCardId(batchSize).build();
            } catch (GeneralSecurityException e) {
                // An unreadable profile is treated as a missing card.
            }
        }
        return null;
    }

    @Override
    public CardPredicate getCardFilter() {
        return cardState;
    }

    /**
     * Converts the profile to JSON bytes and stores them under description, tagged with the
     * profile version, then notifies errorReporter. On GeneralSecurityException it reports
     * CRYPTO_FAILURE with a message read reflectively from the exception.
     */
    @Override
    public void logInfo(MchipCardProfile message, String description) {
        try {
            byte[] encoded = new DigitizedCardJson().getContent(message);
            keyStore.writeBytes(description, encoded, message.getVersion().toString());
            errorReporter.checkAccess(description);
        } catch (GeneralSecurityException e) {
            String errorCode = ErrorCode.CRYPTO_FAILURE.toString();
            String errorMessage;
            try {
                errorMessage = (String) Throwable.class.getMethod(decodeText((short) 0, (byte) -1, (byte) 0), null)
                        .invoke(e, null);
            } catch (Throwable e1) {
                // When the reflective call fails inside the invoked method, its cause is rethrown;
                // any other reflection failure is rethrown as it is.
                Throwable cause = e1.getCause();
                if (cause != null) {
                    throw rethrow(cause);
                }
                throw rethrow(e1);
            }
            errorReporter.reportVerifyError(errorCode, errorMessage, e);
        }
    }

    /**
     * Gathers the names of the card's existing keys that are not AVAILABLE. It gives each incoming
     * CardDataSource a label, a ManagedSingleUseKey and a KeyRecord. sendRecords then receives
     * both lists together with the card's stored value, and errorReporter is told how many keys
     * arrived.
     */
    @Override
    public void logEntries(String recordType, String cryptoService, List<CardDataSource> keys) {
        List<String> status = new ArrayList<>();
        List<PaymentRecord> timestamp = new ArrayList<>();
        Iterator<String> localIterator1 = keyStore.listNames(recordType).iterator();
        while (localIterator1.hasNext()) {
            String buildFromBytes = localIterator1.next();
            int errorReporter;
            try {
                errorReporter = keyStore.compareValues(recordType, buildFromBytes);
            } catch (IllegalArgumentException e) {
                continue;
            }
            // Only keys with a valid, non-AVAILABLE state enter this list; AVAILABLE keys are left
            // out.
            if (errorReporter != SingleUseKeyStatus.KeyState.AVAILABLE.value()) {
                status.add(buildFromBytes);
            }
        }

        if (keys != null) {
            for (CardDataSource body : keys) {
                // The ATC is written as lowercase hex and left-padded to four characters. The
                // prefix is the decoded four-character pad with suffix.length() leading characters
                // removed. For example, ATC 26 gives "1a", keeps the pad's last two characters,
                // and yields four characters in total. An ATC above 0xFFFF makes substring throw.
                String suffix = Integer.toHexString(body.getAtc());
                String padded = new StringBuilder()
                        .append(decodeChars('\0', 26, 4).intern().substring(suffix.length())).append(suffix)
                        .toString();
                // Label = recordType + padded ATC + a fixed six-character tail; the
                // ManagedSingleUseKey and its KeyRecord share it.
                String locale = new StringBuilder().append(recordType).append(padded)
                        .append(decodeChars('\0', 30, 6).intern()).toString();
                // Each key gets its own timestamp, which its managed key and its record share.
                String card = ExpiryDates.formatDate(new Date(System.currentTimeMillis()));
                ManagedSingleUseKey cipher = new ManagedSingleUseKey(this, locale, body, card);
                timestamp.add(new KeyRecord(this, recordType, locale, cipher, card));
            }

            String crypto = keyStore.getValue(recordType);
            keyStore.sendRecords(recordType, status, crypto, timestamp);
        }

        errorReporter.verifyWithCode(recordType, keys.size());
    }

    /**
     * args is not forwarded; the other values go to reportFormatFailure.
     */
    @Override
    public void logExceptionDetailed(String format, String args, String url, String errorMessage, Exception e) {
        errorReporter.reportFormatFailure(format, url, errorMessage, e);
    }

    /**
     * args is not forwarded; the other values go to reportVerifyFailure.
     */
    @Override
    public void logErrorDetailed(String format, String args, String url, String errorMessage, Exception e) {
        errorReporter.reportVerifyFailure(format, url, errorMessage, e);
    }

    /**
     * Clears everything held for suffix with three store calls in this order, then notifies
     * errorReporter.
     */
    @Override
    public void logPair(String suffix, String timestamp) {
        keyStore.discardEntry(suffix);
        keyStore.notifyUser(suffix);
        keyStore.remove(suffix);
        errorReporter.isValidFormat(suffix);
    }

    @Override
    public void logException(String alias, String e, Exception cryptogram) {
        errorReporter.reportSaveError(alias, e, cryptogram);
    }

    /**
     * Only calls errorReporter.hasErrors() and ignores its result; the store is not touched.
     */
    @Override
    public void clear() {
        errorReporter.hasErrors();
    }

    /**
     * Invalidates the card's available keys before errorReporter is notified.
     */
    @Override
    public void logMessage(String suffix) {
        deleteKeysFor(suffix);
        errorReporter.verify(suffix);
    }

    /**
     * Invalidates the available keys of every listed card, then signals errorReporter.
     */
    @Override
    public void start() {
        deleteAllKeys();
        errorReporter.isReady();
    }

    /**
     * cryptogram is not forwarded; the remaining three values go to reportVerifyError.
     */
    @Override
    public void logError(String cryptogram, String localIterator, String buildFromBytes, Exception timestamp) {
        errorReporter.reportVerifyError(localIterator, buildFromBytes, timestamp);
    }

    @Override
    public void logWarning(String suffix, String timestamp, Exception buildFromBytes) {
        errorReporter.reportAccessError(suffix, timestamp, buildFromBytes);
    }

    /**
     * A null or empty list from listAll changes nothing.
     */
    private void deleteAllKeys() {
        List<String> of = keyStore.listAll();
        if (of == null) {
            return;
        }
        if (!of.isEmpty()) {
            for (String batchSize : of) {
                deleteKeysFor(batchSize);
            }
        }
    }

    // Marks every available single use key of the card as invalidated.
    private void deleteKeysFor(String value) {
        Iterator<String> decoded = keyStore.listNames(value).iterator();
        while (decoded.hasNext()) {
            String cursor = decoded.next();

            SingleUseKeyStatus.KeyState allowed;
            try {
                allowed = SingleUseKeyStatus.KeyState.fromValue(keyStore.compareValues(value, cursor));
            } catch (IllegalArgumentException e) {
                continue;
            }

            // Bytes are fetched for every key with a valid state, but only AVAILABLE keys are
            // deserialized and rewritten.
            byte[] data = keyStore.fetchBytes(value, cursor);
            if (allowed == SingleUseKeyStatus.KeyState.AVAILABLE) {
                CardDataSource dataSource = SingleUseKeySerializer.deserialize(data);
                String timestamp = ExpiryDates.formatDate(new Date(System.currentTimeMillis()));
                // The key is rewritten by its ATC rather than its name, with INVALIDATED and the
                // current time; keys in any other state keep their stored record.
                keyStore.writeRecord(value, dataSource.getAtc(), SingleUseKeyStatus.KeyState.INVALIDATED.value(), timestamp);
            }
        }
    }

    // Decodes a string from the obfuscated character table.
    private static String decodeChars(char secret, int offset, int len) {
        // Character i is decodeKey[offset + i] XOR (i * counterSeed) XOR secret, cut down to a
        // char; offset + len must stay within decodeKey, or indexing throws.
        char[] ops = new char[len];
        for (int index = 0; index < len; ++index) {
            ops[index] = (char) (int) (decodeKey[offset + index] ^ index * counterSeed ^ secret);
        }
        return new String(ops);
    }

    /**
     * Fills the tables that decodeChars reads; the static block calls it before anything else in
     * the class.
     */
    static void initConstants() {
        decodeKey = new char[]{};
        counterSeed = -7953615203682803074L;
    }

    // Decodes a string from the obfuscated byte table.
    private static String decodeText(short offset, byte secret, byte length) {
        // Builds length * 3 + 10 bytes. The first is 103 - 2 * offset, and each next byte adds
        // tokenBytes[secret + 5 + i] - 7 to the one before it. For example, offset 0 and length 0
        // give 10 bytes that start at 103.
        int initPower = 103 - offset * 2;
        int ops = secret + 4;
        byte[] buf = tokenBytes;
        int index = 0;
        int size = length * 3 + 10;
        byte[] stringBuilder = new byte[size];
        int last = size - 1;
        if (buf == null) {
            initPower = initPower + last - 7;
        }

        while (true) {
            ops++;
            stringBuilder[index] = (byte) initPower;
            if (index == last) {
                // The String(byte[], int) constructor uses 0 as the high byte, so each char is the
                // unsigned value of its byte.
                return new String(stringBuilder, 0);
            }
            byte cursor = buf[ops];
            index++;
            initPower = initPower + cursor - 7;
        }
    }

    @Override
    public void flush() {
    }

    // Throws a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable wrapper) throws T {
        // The cast to T is erased, so the original Throwable is thrown as it is; the
        // RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) wrapper;
    }
}

/*
 * Models one payment card: initialize fills its fields from a CardRequest2 built over CardData,
 * and the other methods ask CardManager, SessionManager2 and CardValidator to validate, activate,
 * send or display the card, keyed by the id held in finished. Transaction records are appended and
 * stored by submitCard and storeBuffer under a key built from that id; execute reads them back
 * through buildMessage, converts them, and hands them to a queue of callbacks that ends in
 * sendBatch and Session3.sendTransactions. Many methods move the shared static counters ZERO_INDEX
 * and cursor3 before and after their real work, and the parity of those sums chooses between
 * branches. Failures are usually wrapped in CreditCardException and logged through HceHelper,
 * while rethrow lets checked exceptions leave methods that do not declare them.
 */
package app.core;

import android.app.Activity;
import android.text.TextUtils;
import tw.com.galvonex.easyhami.cards.credit_card_lib.CreditCardException;
import android.content.Context;
import android.content.res.Resources;
import com.blankj.utilcode.util.StringUtils;
import java.util.List;
import tw.com.galvonex.easyhami.R;
import android.util.ArrayMap;
import java.util.ArrayList;
import java.util.Objects;
import flexjson.JSONSerializer;
import shared.TextFormatter;

/**
 * Holds card and billing strings. Each getter returns its field as stored, and the format methods
 * build display text from the title, the stored prefix and the account number.
 */
// One part of the AsyncRequestTask class. It covers request handling, passing a buffer to the
// card validator, finishing a request, and starting work on a background thread. The members
// used here that are declared in other parts:
//   public String getTitle3()
//   void clearCode()
//   private static String decodeString(int i, char c1, int i1)
//   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
//   private int super$hashCode()
public class AsyncRequestTask extends SelectionItem {

    // Control-flow counters shared by all parts of this class.
    // Flow counters; their values decide which of the branches below are taken.
    // Counters that drive the alternating branch checks in the methods below.
    // Rolling counters; the parity of each step picks the branch taken below.
    static int ZERO_INDEX = 0;

    // Counters stepped throughout the class; their parity picks between equivalent branches.
    static int cursor3 = 1;

    /**
     * The CardRequest2 that initialize builds over the incoming CardData; most request, activation
     * and submit methods call into it directly, and only validate and handleRequest test it for
     * null first.
     */
    protected CardRequest2 session;

    /**
     * Message text read from the session in initialize. getResult, validate, resolveType and
     * countDigits treat an empty or null value as no message, and sendRequest, submit, activate
     * and deactivate append it to their log lines.
     */
    protected String message;

    /**
     * Returned by resolveType when isSelected(1) is false, and tested for zero in validate to
     * choose between returning false and true on that same path.
     */
    protected int retryCount;

    /**
     * Returned unchanged by getPrefix, which supplies the second part of getFullText and the
     * second format argument of formatPostfixPrefix.
     */
    private String cachedText;

    /** The card's id: the key of its CardManager entry and of its stored records. */
    protected String finished;

    /** The card's name, as written in the trace logs. */
    protected String label;

    /**
     * Filled from session.getCaption in initialize.
     */
    protected String caption;

    /**
     * Filled from session.getDescription in initialize.
     */
    protected String description;

    /** The card's scheme or issuing organisation. */
    protected String title3;

    /**
     * Set to 1 by selectPrimaryMode, which initialize calls once the session reports it is
     * enabled, and to 2 by selectSecondaryMode.
     */
    protected Integer mode;

    /** The step the card still waits for; null once it is active. */
    protected Integer step;

    /**
     * The scheme string that handleRequest and submit2 switch on, and the first format argument of
     * formatPostfixPrefix and formatDigitizedText.
     */
    public String getTitle3() {
        return title3;
    }

    /**
     * Returns the card id from finished, the same value used as the CardManager key and in the
     * storage key.
     */
    public String getCallerToken() {
        return finished;
    }

    /**
     * Raw account number from initialize; getSuffixOrEmpty returns the same value but with blank
     * input replaced by an empty string.
     */
    public String getCardNo() {
        return accountNo;
    }

    /**
     * The host value that sendRequest and submit place after the log prefix.
     */
    String getEndpoint() {
        return host;
    }

    void setMode(Integer mode) {
        this.mode = mode;
    }

    /**
     * initialize stores 1 when the session is not enabled and 5 when it is enabled but not
     * activated; onActivated stores null.
     */
    void setStep(Integer step) {
        this.step = step;
    }

    /** The card's session is active: it waits for no step. */
    void onActivated() {
        setStep(null);
    }

    /** Drops the security code once the session holds the card. */
    void clearCode() {
        cvv = null;
    }

    /** Whether the card's entry is still in the CardManager cache. */
    boolean checkCachedEntry() {
        // Looks up finished through hasStoredCard; sendRequest, submit and submit2 stop before any
        // session work when this returns false.
        return hasStoredCard();
    }

    /**
     * activate and deactivate refuse to call the session when this returns false, throwing an
     * ApiError with code 200 instead.
     */
    boolean isAvailable() {
        return checkCardAvailable();
    }

    /**
     * Entry point for execute: returns the buffer that CardStore holds under the decoded prefix
     * joined with finished.
     */
    StringBuffer loadStoredRecords() {
        return buildMessage();
    }

    /**
     * Checks a CardData in four stages: null, unsupported by CardRequest2.Checker, an empty read,
     * or a wrong field count each log an error, build an ApiError with code 200 when approved is
     * true and 600 otherwise, and return false. Only a read whose split gives the expected number
     * of fields returns true; any exception is wrapped, logged with getDetail and also gives
     * false.
     */
    static boolean verifyCard(ApiError.ErrorDetail callback, CardData card, boolean approved) {
        int unused = 2 % 2;
        try {
            if (card == null) {
                HceHelper.handleCardError(callback, decodeString(54, '\0', 0).intern());
                int step = ZERO_INDEX + 119;
                cursor3 = step % 128;
                if (approved) {
                    new ApiError(callback, 200, decodeString(23, '\ue05c', 54).intern());
                } else {
                    new ApiError(callback, 600, decodeString(23, '\ue05c', 54).intern());
                }
                return false;
            }
            if (!CardRequest2.Checker.isSupported(card)) {
                HceHelper.handleCardError(callback, decodeString(61, '\0', 77).intern());
                int step = cursor3 + 25;
                ZERO_INDEX = step % 128;
                if (approved) {
                    new ApiError(callback, 200, decodeString(30, '\u6846', 138).intern());
                } else {
                    new ApiError(callback, 600, decodeString(30, '\u6846', 138).intern());
                    int next = cursor3 + 115;
                    ZERO_INDEX = next % 128;
                }
                return false;
            }
            // A fresh CardRequest2 reads the stored record; TextUtils.isEmpty treats both null and
            // "" as an empty read.
            String record = new CardRequest2(callback, card, true).read(callback);
            if (TextUtils.isEmpty(record)) {
                HceHelper.handleCardError(callback, decodeString(48, '\ufa14', 168).intern());
                if (approved) {
                    new ApiError(callback, 200, decodeString(17, '\u7808', 216).intern());
                    int step = cursor3 + 91;
                    ZERO_INDEX = step % 128;
                } else {
                    new ApiError(callback, 600, decodeString(17, '\u7808', 216).intern());
                    int step = ZERO_INDEX + 49;
                    cursor3 = step % 128;
                }
                return false;
            }
            String[] fields = record.split(decodeString(1, '\0', 233).intern());
            // step is ZERO_INDEX + 71, so the expected count depends on the counter: with
            // ZERO_INDEX 0 the step is 71, odd, and 4 fields are expected; with ZERO_INDEX 1 the
            // step is 72, even, and 5 are expected.
            int step = ZERO_INDEX + 71;
            cursor3 = step % 128;
            // the expected field count follows the counter parity
            int expected = step % 2 == 0 ? 5 : 4;
            // The only path that returns true: the split yielded exactly the expected number of
            // fields.
            if (fields.length == expected) {
                HceHelper.handleCardError(callback, decodeString(27, '\0', 311).intern());
                return true;
            }
            // On a count mismatch the actual field count is formatted into the logged text, e.g. a
            // record splitting into 3 fields logs the number 3.
            HceHelper.handleCardError(callback, String.format(decodeString(53, '\0', 234).intern(), Integer.valueOf(fields.length)));
            if (approved) {
                new ApiError(callback, 200, decodeString(24, '\0', 287).intern());
                int next = cursor3 + 77;
                ZERO_INDEX = next % 128;
            } else {
                new ApiError(callback, 600, decodeString(24, '\0', 287).intern());
                int next = cursor3 + 9;
                ZERO_INDEX = next % 128;
            }
        } catch (Exception e) {
            // Any exception from the checks or the read is wrapped together with the callback's
            // detail and logged, so verifyCard never lets it escape.
            CreditCardException error = CreditCardException.wrap(e, callback);
            HceHelper.logCardError(callback, decodeString(17, '\udfd4', 338).intern() + error.getDetail());
            return false;
        }
        int last = cursor3 + 89;
        ZERO_INDEX = last % 128;
        if (last % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return false;
    }

    /**
     * Clears CardManager's current card by passing null, but only when isSameCard says this card
     * is the current one; otherwise only the counters move. validate calls it on most of its
     * true-returning paths.
     */
    private void resetSessionIfNeeded() {
        int res_util_ResLoadUtil_int_RESOURCE_ID = 2 % 2;
        int int_RESOURCE_ID = cursor3;
        // ((a | b) << 1) - (a ^ b) equals a + b, since a | b is (a ^ b) + (a & b). With cursor3 1:
        // (1 | 125) << 1 is 250, 1 ^ 125 is 124, and 250 - 124 gives 126, which is 1 + 125.
        int maps_indoor_state_none = ((int_RESOURCE_ID | 125) << 1) - (int_RESOURCE_ID ^ 125);
        ZERO_INDEX = maps_indoor_state_none % 128;
        if (isSameCard()) {
            int res_util_ResLoadUtil_int_RESOURCE_ID2 = ZERO_INDEX;
            int int_RESOURCE_ID2 = ((res_util_ResLoadUtil_int_RESOURCE_ID2 | 29) << 1) - (res_util_ResLoadUtil_int_RESOURCE_ID2 ^ 29);
            int pinlevel = int_RESOURCE_ID2 % 128;
            cursor3 = pinlevel;
            CardManager.getInstance().setCurrent((AsyncRequestTask) null);
            int res_util_ResLoadUtil_int_RESOURCE_ID3 = ZERO_INDEX;
            // (a ^ b) + ((a & b) << 1) also equals a + b. With ZERO_INDEX 126: 126 ^ 113 is 15,
            // (126 & 113) << 1 is 224, and 15 + 224 gives 239, so cursor3 becomes 239 % 128, which
            // is 111.
            int res_util_ResLoadUtil_String_RESOURCE_ID = (res_util_ResLoadUtil_int_RESOURCE_ID3 ^ 113) + ((res_util_ResLoadUtil_int_RESOURCE_ID3 & 113) << 1);
            cursor3 = res_util_ResLoadUtil_String_RESOURCE_ID % 128;
            int viewPosition = res_util_ResLoadUtil_String_RESOURCE_ID % 2;
        }
    }

    /**
     * CardManager builds the display text for this card; the counter steps around the call do not
     * change the returned string.
     */
    public String getDisplayText() {
        int res_util_ResLoadUtil_int_RESOURCE_ID = 2 % 2;
        int res_util_ResLoadUtil_int_RESOURCE_ID2 = ZERO_INDEX;
        int res_util_ResLoadUtil_String_RESOURCE_ID = ((res_util_ResLoadUtil_int_RESOURCE_ID2 | 77) << 1) - (res_util_ResLoadUtil_int_RESOURCE_ID2 ^ 77);
        cursor3 = res_util_ResLoadUtil_String_RESOURCE_ID % 128;
        String display = CardManager.getInstance().getDisplayText(this);
        int res_util_ResLoadUtil_int_RESOURCE_ID3 = cursor3;
        // (a & b) + (a | b) equals a + b as well. With cursor3 3: 3 & 123 is 3, 3 | 123 is 123,
        // and the sum 126 becomes ZERO_INDEX.
        int res_util_ResLoadUtil_String_RESOURCE_ID2 = (res_util_ResLoadUtil_int_RESOURCE_ID3 & 123) + (res_util_ResLoadUtil_int_RESOURCE_ID3 | 123);
        ZERO_INDEX = res_util_ResLoadUtil_String_RESOURCE_ID2 % 128;
        if (res_util_ResLoadUtil_String_RESOURCE_ID2 % 2 != 0) {
            ((AsyncRequestTask) null).super$hashCode();
        }
        return display;
    }

    /**
     * Calls CardManager.remove only when hasStoredCard finds this card's id, so for a card that is
     * not stored the method only steps the counters.
     */
    public void removeIfStored() {
        int unused = 2 % 2;
        int start = ZERO_INDEX;
        int step = (start ^ 75) + ((start & 75) << 1);
        cursor3 = step % 128;
        if (hasStoredCard()) {
            int next = ZERO_INDEX + 29;
            cursor3 = next % 128;
            CardManager.getInstance().remove(this);
            if (next % 2 == 0) {
                int length = ((Object[]) null).length;
            }
        }
        int last = cursor3 + 65;
        ZERO_INDEX = last % 128;
    }

    /**
     * Passes this card, the activity and true to CardManager.start; nothing is checked first,
     * unlike openCardScreen.
     */
    public void startCardFlow(Activity gui) {
        int key_type_am = 2 % 2;
        int res_util_ResLoadUtil_String_RESOURCE_ID = cursor3;
        int res_util_ResLoadUtil_int_RESOURCE_ID = res_util_ResLoadUtil_String_RESOURCE_ID + 37;
        ZERO_INDEX = res_util_ResLoadUtil_int_RESOURCE_ID % 128;
        CardManager.getInstance().start(this, gui, true);
        int next = cursor3 + 121;
        ZERO_INDEX = next % 128;
        if (next % 2 != 0) {
            int i = 76 / 0;
        }
    }

    /**
     * Opens the card screen through CardManager only when checkCardAvailable reports the card's id
     * as available.
     */
    public void openCardScreen(Activity gui) {
        int res_util_ResLoadUtil_int_RESOURCE_ID = 2 % 2;
        int res_util_ResLoadUtil_String_RESOURCE_ID = cursor3;
        int res_util_ResLoadUtil_int_RESOURCE_ID2 = res_util_ResLoadUtil_String_RESOURCE_ID + 49;
        ZERO_INDEX = res_util_ResLoadUtil_int_RESOURCE_ID2 % 128;
        int map_type_normal = res_util_ResLoadUtil_int_RESOURCE_ID2 % 2;
        if (checkCardAvailable()) {
            int step = cursor3 + 103;
            ZERO_INDEX = step % 128;
            CardManager.getInstance().open(this, gui);
            if (step % 2 != 0) {
                int i = 1 / 0;
            }
        }
        int res_util_ResLoadUtil_String_RESOURCE_ID2 = cursor3;
        int res_util_ResLoadUtil_int_RESOURCE_ID3 = (res_util_ResLoadUtil_String_RESOURCE_ID2 & 57) + (res_util_ResLoadUtil_String_RESOURCE_ID2 | 57);
        ZERO_INDEX = res_util_ResLoadUtil_int_RESOURCE_ID3 % 128;
        if (res_util_ResLoadUtil_int_RESOURCE_ID3 % 2 != 0) {
            int i = 28 / 0;
        }
    }

    /**
     * The CardManager lookup result is captured before the later counter steps, so those steps
     * cannot change what is returned.
     */
    public boolean hasStoredCard() {
        int res_util_ResLoadUtil_String_RESOURCE_ID = 2 % 2;
        int res_util_ResLoadUtil_int_RESOURCE_ID = cursor3;
        int res_util_ResLoadUtil_String_RESOURCE_ID2 = res_util_ResLoadUtil_int_RESOURCE_ID + 101;
        ZERO_INDEX = res_util_ResLoadUtil_String_RESOURCE_ID2 % 128;
        CardManager manager = CardManager.getInstance();
        String separator = finished;
        boolean regions = manager.hasCard(separator);
        if (res_util_ResLoadUtil_String_RESOURCE_ID2 % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        int res_util_ResLoadUtil_String_RESOURCE_ID4 = cursor3;
        int res_util_ResLoadUtil_int_RESOURCE_ID2 = (res_util_ResLoadUtil_String_RESOURCE_ID4 ^ 107) + ((res_util_ResLoadUtil_String_RESOURCE_ID4 & 107) << 1);
        ZERO_INDEX = res_util_ResLoadUtil_int_RESOURCE_ID2 % 128;
        int map_type_satellite = res_util_ResLoadUtil_int_RESOURCE_ID2 % 2;
        return regions;
    }

    /**
     * Compares finished with CardManager's current id ignoring case, so "AB12" matches "ab12"; a
     * null current id gives false, while a null finished would throw NullPointerException.
     */
    boolean isSameCard() {
        int res_util_ResLoadUtil_int_RESOURCE_ID = 2 % 2;
        int res_util_ResLoadUtil_int_RESOURCE_ID2 = ZERO_INDEX;
        int res_util_ResLoadUtil_String_RESOURCE_ID = res_util_ResLoadUtil_int_RESOURCE_ID2 + 33;
        cursor3 = res_util_ResLoadUtil_String_RESOURCE_ID % 128;
        int transit_mode_subway = res_util_ResLoadUtil_String_RESOURCE_ID % 2;
        boolean regions = finished.equalsIgnoreCase(CardManager.getInstance().getCurrentId());
        int res_util_ResLoadUtil_String_RESOURCE_ID2 = ZERO_INDEX;
        int res_util_ResLoadUtil_String_RESOURCE_ID3 = (res_util_ResLoadUtil_String_RESOURCE_ID2 ^ 57) + ((res_util_ResLoadUtil_String_RESOURCE_ID2 & 57) << 1);
        cursor3 = res_util_ResLoadUtil_String_RESOURCE_ID3 % 128;
        if (res_util_ResLoadUtil_String_RESOURCE_ID3 % 2 == 0) {
            int i = 66 / 0;
        }
        return regions;
    }

    /**
     * Asks CardManager whether the id in finished is available; isAvailable and openCardScreen
     * both rely on this answer.
     */
    private boolean checkCardAvailable() {
        int key_type_terrain = 2 % 2;
        int map_type_none = cursor3;
        int viewPosition2 = map_type_none + 59;
        ZERO_INDEX = viewPosition2 % 128;
        boolean available = CardManager.getInstance().isAvailable(finished);
        int map_type_none2 = cursor3;
        // Same a + b identity: with cursor3 4, (4 | 61) << 1 is 122, 4 ^ 61 is 57, and 122 - 57
        // gives 65, which is 4 + 61.
        int next = ((map_type_none2 | 61) << 1) - (map_type_none2 ^ 61);
        ZERO_INDEX = next % 128;
        return available;
    }
    /**
     * Multiplied by the character index in decodeString and mixed into each output character.
     */
    private static long SEED_VALUE = -7305645999814856702L;
    private StringBuffer buffer;
    /**
     * Filled from session.getAccountNo in initialize; getCardNo returns it raw and
     * getSuffixOrEmpty returns it with blank values replaced.
     */
    private String accountNo;
    private String host;

    /**
     * Builds an ErrorDetail and returns session.build for it when message is non-empty; with a
     * null or empty message it returns "" without touching the session.
     */
    public String getResult() {
        int next = ZERO_INDEX + 37;
        cursor3 = next % 128;
        decodeString(18, '\u99c2', 440).intern();
        // The same first argument appears as the log tag in nearly every ErrorDetail and log call
        // in the class.
        ApiError.ErrorDetail detail = new ApiError.ErrorDetail(decodeString(14, '\u8ade', 366).intern(), decodeString(18, '\u99c2', 440).intern());
        next = cursor3 + 43;
        ZERO_INDEX = next % 128;
        // Both parity branches make the same message check and the same session.build call; only
        // the counters differ.
        if (next % 2 == 0) {
            if (!TextUtils.isEmpty(message)) {
                return session.build(detail);
            }
        } else {
            boolean empty = TextUtils.isEmpty(message);
            // Fails on purpose on this branch
            int unused = 36 / 0;
            if (!empty) {
                return session.build(detail);
            }
        }
        next = cursor3 + 33;
        ZERO_INDEX = next % 128;
        next = cursor3 + 53;
        ZERO_INDEX = next % 128;
        return "";
    }

    String getBody() {
        int next = cursor3 + 57;
        ZERO_INDEX = next % 128;
        String body = message;
        next = ZERO_INDEX + 99;
        cursor3 = next % 128;
        return body;
    }

    CardRequest2 getHandler() {
        int next = ZERO_INDEX + 57;
        cursor3 = next % 128;
        CardRequest2 handler = session;
        next = ZERO_INDEX + 83;
        cursor3 = next % 128;
        return handler;
    }

    /**
     * Logs the endpoint, the id and the message, then requires the card to be cached, throwing an
     * ApiError exception with code 200 otherwise. When isSelected(1) holds it prepares the session
     * and, only if the network is up, starts a thread that completes it, so the method returns
     * without waiting for completion.
     */
    void sendRequest() {
        try {
            decodeString(11, '\0', 458).intern();
            ApiError.ErrorDetail detail = new ApiError.ErrorDetail(decodeString(14, '\u8ade', 366).intern(), decodeString(11, '\0', 458).intern());
            int next = ZERO_INDEX + 87;
            cursor3 = next % 128;
            String tag = decodeString(14, '\u8ade', 366).intern();
            String method = decodeString(11, '\0', 458).intern();
            // The log line is assembled in order: decoded prefix, endpoint, a parity-chosen label,
            // the card id, a body label, then the message.
            StringBuilder builder = new StringBuilder();
            String prefix = decodeString(13, '\u2db8', 469);
            next = cursor3 + 107;
            ZERO_INDEX = next % 128;
            builder.append(prefix.intern()).append(getEndpoint());
            String label;
            if (next % 2 != 0) {
                label = decodeString(18, '\0', 1808);
            } else {
                label = decodeString(15, '\0', 482);
            }
            builder.append(label.intern()).append(finished);
            String bodyLabel = decodeString(20, '\0', 497);
            next = cursor3 + 93;
            ZERO_INDEX = next % 128;
            HceHelper.logWarning(tag, method, builder.append(bodyLabel.intern()).append(message).toString());
            // The cache check comes after logging, so a request for an uncached card is still
            // logged before the exception is thrown.
            if (!checkCachedEntry()) {
                ApiError error = new ApiError(detail, 200, decodeString(24, '\u7f17', 517).intern());
                throw error.buildException();
            }
            if (isSelected(Integer.valueOf(1))) {
                next = cursor3 + 67;
                ZERO_INDEX = next % 128;
                // prepare runs before the network check, so the session is prepared even offline;
                // only the completion step needs connectivity.
                session.prepare();
                boolean online = AppUtils2.isNetworkAvailable();
                if (next % 2 != 0) {
                    // Fails on purpose on this branch
                    int unused = 37 / 0;
                }
                if (online) {
                    // FlushTask receives this task and runs on a new thread; sendRequest does not
                    // join it, and completion happens later on that thread.
                    Thread thread = new Thread(new FlushTask(this));
                    next = cursor3 + 97;
                    ZERO_INDEX = next % 128;
                    thread.start();
                    if (next % 2 != 0) {
                        int length = ((Object[]) null).length;
                    }
                }
            }
            next = ZERO_INDEX + 65;
            cursor3 = next % 128;
            if (next % 2 == 0) {
                int length = ((Object[]) null).length;
            }
        } catch (Throwable thrown) {
            // rethrow passes any Throwable, checked ones included, to the caller unchanged even
            // though sendRequest declares none.
            throw rethrow(thrown);
        }
    }

    /** Completes the prepared session; sendRequest runs this on its own thread. */
    void flush() {
        session.complete();
    }

    /**
     * Same logging and cache check as sendRequest, but when isSelected(1) holds it completes the
     * session directly on the calling thread, with no network check and no prepare step.
     */
    void submit() {
        try {
            decodeString(10, '\0', 541).intern();
            ApiError.ErrorDetail detail = new ApiError.ErrorDetail(decodeString(14, '\u8ade', 366).intern(), decodeString(10, '\0', 541).intern());
            int next = cursor3 + 43;
            ZERO_INDEX = next % 128;
            String tag;
            int length;
            int offset;
            // Parity of cursor3 + 43 chooses the tag and the length and offset of the method
            // string that is logged.
            if (next % 2 == 0) {
                tag = decodeString(14, '\u8ade', 366).intern();
                length = 10;
                offset = 541;
            } else {
                tag = decodeString(97, '\u8ade', 26236).intern();
                length = 118;
                offset = 15774;
            }
            String method = decodeString(length, '\0', offset).intern();
            // Log line built in the same order as in sendRequest, except that the label after the
            // endpoint is always the same string here.
            StringBuilder builder = new StringBuilder().append(decodeString(13, '\u2db8', 469).intern()).append(getEndpoint());
            String label = decodeString(15, '\0', 482);
            next = cursor3 + 69;
            ZERO_INDEX = next % 128;
            builder.append(label.intern()).append(finished);
            String bodyLabel = decodeString(20, '\0', 497);
            next = cursor3 + 79;
            ZERO_INDEX = next % 128;
            HceHelper.logWarning(tag, method, builder.append(bodyLabel.intern()).append(message).toString());
            boolean cached = checkCachedEntry();
            if (next % 2 != 0) {
                // Fails on purpose on this branch
                int unused = 44 / 0;
            }
            // An uncached card throws an ApiError exception with code 200 before isSelected or the
            // session is consulted.
            if (!cached) {
                ApiError error = new ApiError(detail, 200, decodeString(24, '\u7f17', 517).intern());
                next = ZERO_INDEX + 49;
                cursor3 = next % 128;
                if (next % 2 == 0) {
                    CreditCardException exception = error.buildException();
                    ((AsyncRequestTask) null).super$hashCode();
                    throw exception;
                }
                throw error.buildException();
            }
            // complete runs synchronously here, whereas sendRequest hands it to FlushTask on
            // another thread.
            if (isSelected(Integer.valueOf(1))) {
                session.complete();
                next = ZERO_INDEX + 35;
                cursor3 = next % 128;
            }
            next = cursor3 + 71;
            ZERO_INDEX = next % 128;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }
    private String addressLine;
    /**
     * Filled from session.getAmountText in initialize and returned by getNote.
     */
    private String amountText;
    /**
     * Filled from session.getBillingAddress in initialize and returned by getFooter.
     */
    private String billingAddress;
    /**
     * Filled before cityName in initialize, because getCityName takes this value as its input;
     * returned by getSummary.
     */
    private String billingZip;
    /**
     * Derived by the session from billingZip in initialize and returned by getLabel2.
     */
    private String cityName;
    private String currencyCode;
    /**
     * Security code filled in initialize; clearCode sets it to null, and handleRequest and
     * finishIfReady call clearCode once the session reports the card available. getTitle2 returns
     * it.
     */
    private String cvv;
    private String expiryDate;
    private String holderNote;
    /**
     * The CardData that initialize received; resolveType and countDigits require it to be non-null
     * before consulting the session, and dispatchBuffer hands it to CardValidator.
     */
    protected CardData session2;

    /**
     * Requires isAvailable, otherwise throws an ApiError exception with code 200; then activates
     * the session and writes two trace lines, one with the label and message and one with the
     * DetailFormatter description of the detail.
     */
    void activate() {
        try {
            int guard = 2 % 2;
            decodeString(16, '\ueca7', 551).intern();
            ApiError.ErrorDetail detail = new ApiError.ErrorDetail(decodeString(14, '\u8ade', 366).intern(), decodeString(16, '\ueca7', 551).intern());
            // ZERO_INDEX + 80 - 1 is simply ZERO_INDEX + 79.
            int tick = ZERO_INDEX + 80 - 1;
            cursor3 = tick % 128;
            if (!isAvailable()) {
                ApiError error = new ApiError(detail, 200, decodeString(24, '\u7f17', 517).intern());
                int tick2 = ZERO_INDEX + 6 - 1;
                cursor3 = tick2 % 128;
                throw error.toException();
            }
            session.activate();
            String tag = decodeString(14, '\u8ade', 366).intern();
            String action = decodeString(16, '\ueca7', 551).intern();
            StringBuilder builder = new StringBuilder();
            int flag = cursor3;
            // 0x6f is 111, so by the xor-plus-carry identity ZERO_INDEX becomes (cursor3 + 111) %
            // 128.
            int mixed = (flag ^ 0x6f) + ((flag & 0x6f) << 1);
            ZERO_INDEX = mixed % 128;
            builder.append(decodeString(15, '\0', 567).intern());
            String name = label;
            int flag2 = ZERO_INDEX;
            int mixed2 = ((flag2 | 0x5b) << 1) - (flag2 ^ 0x5b);
            cursor3 = mixed2 % 128;
            // 0x5b is 91; the parity of ZERO_INDEX + 91 decides which separator follows the label
            // in the first trace line.
            if (mixed2 % 2 == 0) {
                builder.append(name).append(decodeString(100, '\0', 19050).intern());
            } else {
                builder.append(name).append(decodeString(20, '\0', 497).intern());
            }
            HceHelper.logTrace(tag, action, builder.append(message).toString());
            String tag2 = decodeString(14, '\u8ade', 366).intern();
            String action2 = decodeString(16, '\ueca7', 551).intern();
            StringBuilder builder2 = new StringBuilder();
            int tick3 = cursor3 + 77;
            ZERO_INDEX = tick3 % 128;
            builder2.append(decodeString(23, '\u5ef7', 582).intern());
            // The second trace line carries DetailFormatter's description of the ErrorDetail built
            // at the start of the method.
            String summary = DetailFormatter.describe(detail);
            HceHelper.logTrace(tag2, action2, builder2.append(summary).toString());
            int flag3 = ZERO_INDEX;
            int bias = (flag3 & 0x25) + (flag3 | 0x25);
            cursor3 = bias % 128;
            if (bias % 2 == 0) {
                int zero = 83 / 0;
            }
        } catch (Throwable undeclared$) {
            throw rethrow(undeclared$);
        }
    }

    /**
     * Mirror of activate: the same availability check and ApiError code 200, then
     * session.deactivate and two trace lines built the same way with this method's own strings.
     */
    void deactivate() {
        try {
            int guard = 2 % 2;
            decodeString(19, '\u52bf', 605).intern();
            ApiError.ErrorDetail detail = new ApiError.ErrorDetail(decodeString(14, '\u8ade', 366).intern(), decodeString(19, '\u52bf', 605).intern());
            int flag = ZERO_INDEX;
            // 0x49 is 73, so cursor3 becomes (ZERO_INDEX + 73) % 128; the availability result is
            // read before the parity branch.
            int mixed = (flag ^ 0x49) + ((flag & 0x49) << 1);
            cursor3 = mixed % 128;
            boolean available = isAvailable();
            if (mixed % 2 == 0) {
                int zero = 59 / 0;
            }
            if (!available) {
                ApiError error = new ApiError(detail, 200, decodeString(24, '\u7f17', 517).intern());
                int flag2 = cursor3;
                int bias = (flag2 & 0x21) + (flag2 | 0x21);
                ZERO_INDEX = bias % 128;
                throw error.toException();
            }
            session.deactivate();
            String tag = decodeString(14, '\u8ade', 366).intern();
            String action = decodeString(19, '\u52bf', 605).intern();
            StringBuilder builder = new StringBuilder();
            builder.append(decodeString(15, '\0', 567).intern());
            String name = label;
            int tick = ZERO_INDEX + 51;
            cursor3 = tick % 128;
            // Parity of ZERO_INDEX + 51 chooses between two separator strings after the label, one
            // of them built with size 0.
            if (tick % 2 == 0) {
                builder.append(name).append(decodeString(0, '\0', 24221).intern());
            } else {
                builder.append(name).append(decodeString(20, '\0', 497).intern());
            }
            HceHelper.logTrace(tag, action, builder.append(message).toString());
            String tag2 = decodeString(14, '\u8ade', 366).intern();
            String action2 = decodeString(19, '\u52bf', 605).intern();
            StringBuilder builder2 = new StringBuilder();
            int tick2 = ZERO_INDEX + 97;
            cursor3 = tick2 % 128;
            // Parity of ZERO_INDEX + 97 chooses which decoded lead-in text starts the second trace
            // line.
            if (tick2 % 2 == 0) {
                builder2.append(decodeString(123, '\u5ef7', 20292).intern());
            } else {
                builder2.append(decodeString(23, '\u5ef7', 582).intern());
            }
            String summary = DetailFormatter.describe(detail);
            HceHelper.logTrace(tag2, action2, builder2.append(summary).toString());
            int tick3 = ZERO_INDEX + 7;
            cursor3 = tick3 % 128;
            if (tick3 % 2 == 0) {
                int length = ((Object[]) null).length;
            }
        } catch (Throwable undeclared$) {
            throw rethrow(undeclared$);
        }
    }

    // Loads the card fields from a new request; any failure is logged instead of thrown.
    void initialize(ApiError.ErrorDetail detail, CardData cardData) {
        int guard = 2 % 2;
        int flag = ZERO_INDEX;
        // 0x7d is 125, so cursor3 becomes (ZERO_INDEX + 125) % 128; with ZERO_INDEX 0 that is 125,
        // which is odd.
        int step = (flag & 0x7d) + (flag | 0x7d);
        cursor3 = step % 128;
        try {
            if (step % 2 == 0) {
                int length = ((Object[]) null).length;
            }
            // A null cardData is turned into an ApiError with code 100 and thrown, but the catch
            // below turns it into a log entry, so the caller sees no exception and every field
            // keeps its old value.
            if (cardData == null) {
                ApiError error = new ApiError(detail, 100, decodeString(26, '\0', 624).intern());
                int tick = cursor3 + 51;
                ZERO_INDEX = tick % 128;
                if (tick % 2 != 0) {
                    CreditCardException pending = error.toException();
                    ((AsyncRequestTask) null).super$hashCode();
                    throw pending;
                }
                throw error.toException();
            }
            // session2 is assigned before session is built, so if the CardRequest2 constructor
            // throws, session2 already holds the new data while session still holds the old
            // request.
            session2 = cardData;
            session = new CardRequest2(detail, cardData, true);
            message = session.getMessage(detail);
            caption = session.getCaption(detail);
            CardRequest2 request = session;
            int flag2 = ZERO_INDEX;
            int mixed = ((flag2 | 0x13) << 1) - (flag2 ^ 0x13);
            cursor3 = mixed % 128;
            description = request.getDescription(detail);
            accountNo = session.getAccountNo(detail);
            CardRequest2 request1 = session;
            if (mixed % 2 == 0) {
                int zero = 81 / 0;
            }
            // The address line is passed through TextFormatter.format before it is stored; the
            // other fields are stored as the session returns them.
            addressLine = TextFormatter.format(request1.getAddressLine(detail));
            amountText = session.getAmountText(detail);
            int tick2 = ZERO_INDEX + 126 - 1;
            cursor3 = tick2 % 128;
            billingAddress = session.getBillingAddress(detail);
            billingZip = session.getBillingZip(detail);
            int tick3 = ZERO_INDEX + 41;
            cursor3 = tick3 % 128;
            // getCityName takes billingZip, so billingZip must be read first; moving this line
            // above the zip read would pass the previous zip.
            cityName = session.getCityName(detail, billingZip);
            currencyCode = session.getCurrencyCode(detail);
            int tick4 = ZERO_INDEX + 33;
            cursor3 = tick4 % 128;
            cvv = session.getCvv(detail);
            expiryDate = session.getExpiryDate(detail);
            holderNote = session.getHolderNote(detail);
            // A session that is not enabled ends initialize with step 1 and leaves mode unchanged,
            // so selectPrimaryMode is skipped.
            if (!session.isEnabled(detail)) {
                int flag3 = cursor3;
                int bias = (flag3 & 0x63) + (flag3 | 0x63);
                ZERO_INDEX = bias % 128;
                setStep(Integer.valueOf(1));
                return;
            }
            // Mode 1 is set for every enabled card before activation is checked; then step becomes
            // 5 if not activated or null through onActivated if activated.
            selectPrimaryMode();
            if (!session.isActivated(detail)) {
                setStep(Integer.valueOf(5));
            } else {
                int flag3 = ZERO_INDEX;
                int mixed2 = ((flag3 | 0x47) << 1) - (flag3 ^ 0x47);
                cursor3 = mixed2 % 128;
                onActivated();
                if (mixed2 % 2 == 0) {
                    ((AsyncRequestTask) null).super$hashCode();
                }
            }
            int flag4 = ZERO_INDEX;
            int mixed3 = ((flag4 | 7) << 1) - (flag4 ^ 7);
            cursor3 = mixed3 % 128;
        } catch (Exception err) {
            // Catches any Exception from the getters as well, so fields assigned before the
            // failure keep their new values and the remaining ones keep their old values.
            CreditCardException wrapped = CreditCardException.wrap(err, detail);
            HceHelper.logCardError(detail, decodeString(17, '\udfd4', 338).intern() + wrapped.buildMessage());
        }
        int flag5 = ZERO_INDEX;
        int bias2 = (flag5 & 0x7b) + (flag5 | 0x7b);
        cursor3 = bias2 % 128;
    }

    void selectPrimaryMode() {
        int guard = 2 % 2;
        // ZERO_INDEX + 64 - 1 is ZERO_INDEX + 63.
        int tick = ZERO_INDEX + 64 - 1;
        cursor3 = tick % 128;
        setMode(Integer.valueOf(1));
        int tick2 = cursor3 + 57;
        ZERO_INDEX = tick2 % 128;
    }

    void selectSecondaryMode() {
        int guard = 2 % 2;
        int flag = ZERO_INDEX;
        // 0x4f is 79, so cursor3 becomes (ZERO_INDEX + 79) % 128 before mode 2 is stored.
        int mixed = ((flag | 0x4f) << 1) - (flag ^ 0x4f);
        cursor3 = mixed % 128;
        Integer mode = 2;
        setMode(mode);
        int tick = ZERO_INDEX + 39;
        cursor3 = tick % 128;
        if (tick % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }
    /**
     * Transaction records set by setItems and returned by getItems; the same list object is
     * returned, not a copy.
     */
    private List<TransactionRecord> items;

    public String getFullText() {
        int i = 2 % 2;
        StringBuilder sb = new StringBuilder();
        int i2 = cursor3;
        // (a ^ b) + ((a & b) << 1) equals a + b, so ZERO_INDEX becomes (cursor3 + 9) % 128.
        // With cursor3 1 that is 10.
        int i3 = (i2 ^ 9) + ((i2 & 9) << 1);
        ZERO_INDEX = i3 % 128;
        if (i3 % 2 != 0) {
        }
        // decoded leading text, followed by the stored prefix
        StringBuilder prefixBuilder = sb.append(decodeString(5, '\u807f', 727).intern());
        String prefix = getPrefix();
        int i4 = cursor3;
        // (a & b) + (a | b) also equals a + b. Here it is cursor3 + 19.
        int i5 = (i4 & 19) + (i4 | 19);
        ZERO_INDEX = i5 % 128;
        if (i5 % 2 != 0) {
            String result = prefixBuilder.append(prefix).toString();
            ((AsyncRequestTask) null).super$hashCode();
            return result;
        }
        // Returns the decoded lead text followed by getPrefix; if cachedText is null,
        // StringBuilder.append adds the four characters "null".
        return prefixBuilder.append(prefix).toString();
    }

    public String getPrefix() {
        int i = 2 % 2;
        int i2 = cursor3;
        // (a & b) + (a | b) is a + b, so ZERO_INDEX becomes (cursor3 + 67) % 128.
        int i3 = (i2 & 67) + (i2 | 67);
        ZERO_INDEX = i3 % 128;
        int i4 = i3 % 2;
        String str2 = this.cachedText;
        int i5 = ZERO_INDEX;
        int i6 = ((i5 | 101) << 1) - (i5 ^ 101);
        cursor3 = i6 % 128;
        if (i6 % 2 == 0) {
            ((AsyncRequestTask) null).super$hashCode();
        }
        return str2;
    }

    /**
     * Formats the shared card string resource with title3 as the first argument and getPrefix as
     * the second, using the context from SessionManager2.
     */
    public String formatPostfixPrefix() {
        try {
            Object[] objArr;
            Resources resources;
            int i = 2 % 2;
            // By the same identity ZERO_INDEX becomes (cursor3 + 63) % 128; its parity picks an
            // argument array of 2 or 4, but only indexes 0 and 1 are ever filled.
            int i2 = (cursor3 ^ 63) + ((cursor3 & 63) << 1);
            ZERO_INDEX = i2 % 128;
            if (i2 % 2 == 0) {
                resources = SessionManager2.getContext().getResources();
                objArr = new Object[2];
            } else {
                resources = SessionManager2.getContext().getResources();
                objArr = new Object[4];
            }
            objArr[0] = getTitle3();
            String prefix = getPrefix();
            int i4 = ZERO_INDEX;
            int i5 = ((i4 | 117) << 1) - (i4 ^ 117);
            cursor3 = i5 % 128;
            objArr[1] = prefix;
            // Same resource id as formatDigitizedText, but the second argument here is the cached
            // prefix rather than the account number.
            String string = resources.getString(R.string.str_cards_digitized_postfix_prefix, objArr);
            if (i5 % 2 == 0) {
                int i6 = 27 / 0;
            }
            int i7 = ZERO_INDEX;
            int i8 = ((i7 | 5) << 1) - (i7 ^ 5);
            cursor3 = i8 % 128;
            int i9 = i8 % 2;
            return string;
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * StringUtils.isTrimEmpty is true for null, "" and whitespace-only text, so "   " yields "";
     * any other value is returned untrimmed, so " 1234" keeps its leading space.
     */
    public String getSuffixOrEmpty() {
        try {
            String suffixOrEmpty;
            int i = 2 % 2;
            int i1 = cursor3 + 63;
            ZERO_INDEX = i1 % 128;
            int i2 = i1 % 2;
            if (StringUtils.isTrimEmpty(this.accountNo)) {
                int i3 = cursor3;
                int i4 = ((i3 | 85) << 1) - (i3 ^ 85);
                ZERO_INDEX = i4 % 128;
                int i5 = i4 % 2;
                suffixOrEmpty = "";
            } else {
                suffixOrEmpty = this.accountNo;
                int i3 = ZERO_INDEX;
                int i4 = ((i3 | 45) << 1) - (i3 ^ 45);
                cursor3 = i4 % 128;
                if (i4 % 2 != 0) {
                    int i5 = 2 % 2;
                }
            }
            int i6 = cursor3;
            int i7 = ((i6 | 75) << 1) - (i6 ^ 75);
            ZERO_INDEX = i7 % 128;
            if (i7 % 2 != 0) {
            }
            return suffixOrEmpty;
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Formats the shared card string resource with title3 and the account suffix, using the
     * context from SessionManager2. The order of the two arguments depends on the counter:
     * whichever index title3 does not take receives the suffix.
     */
    public String formatDigitizedText() {
        String suffixOrEmpty;
        int index;
        int i = 2 % 2;
        int i2 = ZERO_INDEX;
        int i3 = (i2 & 125) + (i2 | 125);
        cursor3 = i3 % 128;
        int i4 = i3 % 2;
        Context context = SessionManager2.getContext();
        Resources resources = context.getResources();
        Object[] objArr = new Object[2];
        // With ZERO_INDEX 0, i5 is 5, odd, so title3 goes to index 0 and the suffix to index 1;
        // with ZERO_INDEX 1, i5 is 6, even, so title3 goes to index 1 and the suffix to index 0.
        int i5 = ZERO_INDEX + 5;
        cursor3 = i5 % 128;
        if (i5 % 2 != 0) {
            objArr[0] = getTitle3();
            index = 1;
            suffixOrEmpty = getSuffixOrEmpty();
        } else {
            objArr[1] = getTitle3();
            index = 0;
            suffixOrEmpty = getSuffixOrEmpty();
        }
        int i6 = ZERO_INDEX;
        int i7 = (i6 & 45) + (i6 | 45);
        cursor3 = i7 % 128;
        objArr[index] = suffixOrEmpty;
        String string = resources.getString(R.string.str_cards_digitized_postfix_prefix, objArr);
        if (i7 % 2 == 0) {
            ((AsyncRequestTask) null).super$hashCode();
        }
        return string;
    }

    public String getTitle2() {
        String str;
        int i = 2 % 2;
        int i2 = cursor3;
        // (a ^ b) + ((a & b) << 1) is a + b, so ZERO_INDEX becomes (cursor3 + 79) % 128; both
        // branches read the same cvv field.
        int i3 = (i2 ^ 79) + ((i2 & 79) << 1);
        ZERO_INDEX = i3 % 128;
        if (i3 % 2 != 0) {
            str = this.cvv;
            ((AsyncRequestTask) null).super$hashCode();
        } else {
            str = this.cvv;
        }
        // cursor3 + 94 - 1 is cursor3 + 93. With cursor3 1, ZERO_INDEX becomes 94, which
        // is even.
        int i4 = cursor3 + 94 - 1;
        ZERO_INDEX = i4 % 128;
        if (i4 % 2 == 0) {
            return str;
        }
        ((AsyncRequestTask) null).super$hashCode();
        return str;
    }

    public String getSummary() {
        int i = 2 % 2;
        int i2 = ZERO_INDEX;
        int i3 = i2 + 117;
        cursor3 = i3 % 128;
        int i4 = i3 % 2;
        // Returns billingZip, the same value initialize passed to getCityName.
        String str = this.billingZip;
        int i5 = cursor3 + 69;
        ZERO_INDEX = i5 % 128;
        if (i5 % 2 == 0) {
            return str;
        }
        int i6 = 12 / 0;
        return str;
    }

    public String getDetail() {
        String str;
        int i = 2 % 2;
        int i2 = cursor3;
        int i3 = (i2 & 123) + (i2 | 123);
        ZERO_INDEX = i3 % 128;
        // The switch on '5' or 'N' is only a parity test on cursor3 + 123; both arms read
        // currencyCode.
        switch (i3 % 2 != 0 ? '5' : 'N') {
            case '5':
                str = this.currencyCode;
                int i4 = 3 / 0;
                break;
            default:
                str = this.currencyCode;
        }
        return str;
    }

    public String getNote() {
        int i = 2 % 2;
        int i2 = cursor3;
        int i3 = (i2 & 107) + (i2 | 107);
        ZERO_INDEX = i3 % 128;
        // Returns amountText as filled by initialize.
        String str = this.amountText;
        if (i3 % 2 != 0) {
            ((AsyncRequestTask) null).super$hashCode();
        }
        int i5 = cursor3 + 125;
        ZERO_INDEX = i5 % 128;
        if (i5 % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return str;
    }

    public String getFooter() {
        String str;
        int i = 2 % 2;
        int i2 = ZERO_INDEX;
        int i3 = ((i2 | 103) << 1) - (i2 ^ 103);
        cursor3 = i3 % 128;
        if (!(i3 % 2 == 0)) {
            // Both parity arms read billingAddress; only the counter step differs.
            str = this.billingAddress;
        } else {
            str = this.billingAddress;
            int length = ((Object[]) null).length;
        }
        int i4 = ZERO_INDEX + 106;
        // (x ^ -1) + ((x & -1) << 1) is ~x + 2x, which is x - 1. So cursor3 becomes (ZERO_INDEX
        // + 105) % 128.
        int i5 = (i4 ^ -1) + ((i4 & -1) << 1);
        cursor3 = i5 % 128;
        if (!(i5 % 2 == 0)) {
            return str;
        }
        int i6 = 16 / 0;
        return str;
    }

    public String getHint() {
        try {
            int i = 2 % 2;
            int i2 = cursor3;
            int i3 = (i2 ^ 11) + ((i2 & 11) << 1);
            ZERO_INDEX = i3 % 128;
            int i4 = i3 % 2;
            // Returns addressLine, which initialize already passed through TextFormatter.format.
            String str = this.addressLine;
            // cursor3 + 92 - 1 is cursor3 + 91.
            int i5 = cursor3 + 92 - 1;
            ZERO_INDEX = i5 % 128;
            // The '+' case has no break, so control falls into the default arm and returns str.
            switch (i5 % 2 != 0 ? '+' : 'O') {
                case '+':
                    int length = ((Object[]) null).length;
                default:
                    return str;
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    public String getLabel2(){
        // cityName is derived from billingZip by the session in initialize.
        return cityName;
    }

    public String getMessage2(){
        // holderNote as read from the session in initialize.
        return holderNote;
    }

    /**
     * Checks run in a fixed order and the first match decides. isValid gives true; when
     * isSelected(1) is false, retryCount 0 gives false and anything else gives true; a failed
     * CardValidator check, an empty message, a null session or an unsupported session each give
     * true. Only when all checks pass does it return false. Every branch logs with title appended.
     */
    public boolean validate(ApiError.ErrorDetail error){
        try {
            if (isValid(error)) {
                HceHelper.handleCardError(error, decodeString(44, '\0', 732).intern() + title);
                // The reset runs on the isValid path and on the four failure paths below, but not
                // on the not-selected paths, the final false path or the exception path.
                resetSessionIfNeeded();
                return true;
            }
            if (!isSelected(1)) {
                if (retryCount == 0) {
                    HceHelper.handleCardError(error, decodeString(44, '\0', 1017).intern() + title);
                    return false;
                }
                HceHelper.handleCardError(error, new StringBuilder().append(decodeString(43, '\ueb52', 1061).intern()).append(title).toString());
                return true;
            }
            if (!CardValidator.isValid(error)) {
                HceHelper.handleCardError(error, new StringBuilder().append(decodeString(55, '\0', 776).intern()).append(title).toString());
                resetSessionIfNeeded();
                return true;
            }
            // message is tested before session, so a card with both an empty message and a null
            // session is reported through the message branch.
            if (TextUtils.isEmpty(message)) {
                HceHelper.handleCardError(error, decodeString(57, '\uee45', 831).intern() + title);
                resetSessionIfNeeded();
                return true;
            }
            if (session == null) {
                HceHelper.handleCardError(error, new StringBuilder().append(decodeString(54, '\0', 888).intern()).append(title).toString());
                resetSessionIfNeeded();
                return true;
            }
            if (!session.isSupported(error)) {
                HceHelper.handleCardError(error, new StringBuilder().append(decodeString(45, '\0', 942).intern()).append(title).toString());
                resetSessionIfNeeded();
                return true;
            }
            HceHelper.handleCardError(error, new StringBuilder().append(decodeString(30, '\0', 987).intern()).append(title).toString());
            return false;
        } catch (Exception e) {
            CreditCardException cardException = CreditCardException.wrap(e, error);
            HceHelper.logCardError(error, decodeString(17, '\udfd4', 338).intern() + cardException.buildMessage());
            return true;
        }
    }

    /**
     * Answers only from isSelected(0); the error argument is not read.
     */
    public boolean isValid(ApiError.ErrorDetail error){
        return isSelected(0);
    }

    /**
     * Resolves a number in a fixed order: 5 when isSelected(0); retryCount when isSelected(1) is
     * false; with a non-empty message and non-null session2, 4 when the session is supported but
     * not available, otherwise countDigits; 1 in every remaining case. Example: selected for 1,
     * message present, session unavailable and supported gives 4.
     */
    public int resolveType(ApiError.ErrorDetail error){
        if (isSelected(0)) {
            return 5;
        }
        if (!isSelected(1)) {
            return retryCount;
        }
        if (!TextUtils.isEmpty(message) && session2 != null) {
            if (!session.isAvailable(error) && session.isSupported(error)) {
                return 4;
            }
            // countDigits repeats the same message and session2 test, which already holds here, so
            // this path always ends in session.resolveState.
            return countDigits(error);
        }
        return 1;
    }

    /**
     * Returns session.resolveState when message is non-empty and session2 is set, otherwise 1;
     * resolveType uses it as its last fallback.
     */
    public int countDigits(ApiError.ErrorDetail error){
        if (!TextUtils.isEmpty(message) && session2 != null) {
            return session.resolveState(error);
        }
        return 1;
    }


    /**
     * Runs a card command along one of two paths chosen by title3, after checking that a session
     * exists and allows the request. One path needs the session available, clears the security
     * code and runs the command at once; the other needs a non-empty buffer and hands everything
     * to SessionManager2 through a BatchCallback. Failures are logged and the command still runs.
     */
    void handleRequest(ApiError.ErrorDetail detail, StringBuffer buffer, Command command) {
        try {
            int i1 = ZERO_INDEX;
            int i2 = (i1 ^ 65) + ((i1 & 65) << 1);
            cursor3 = i2 % 128;
            int i3 = i2 % 2;
            try {
                // Both a null session and a refused isAllowed throw here; the inner catch turns
                // them into a log entry followed by command.execute().
                if (this.session == null) {
                    ApiError apiError = new ApiError(detail, 200, decodeString(23, '\ue05c', 54).intern());
                    int i4 = ZERO_INDEX;
                    int i5 = (i4 & 19) + (i4 | 19);
                    cursor3 = i5 % 128;
                    if (i5 % 2 != 0) {
                        throw apiError.toException();
                    }
                    CreditCardException exception = apiError.toException();
                    int length = ((Object[]) null).length;
                    throw exception;
                }
                if (!this.session.isAllowed(detail)) {
                    ApiError apiError2 = new ApiError(detail, 200, decodeString(30, '\u9eec', 1136).intern());
                    int i8 = cursor3;
                    int i9 = ((i8 | 35) << 1) - (i8 ^ 35);
                    ZERO_INDEX = i9 % 128;
                    if (i9 % 2 != 0) {
                        CreditCardException exception = apiError2.toException();
                        ((AsyncRequestTask) null).super$hashCode();
                        throw exception;
                    }
                    throw apiError2.toException();
                }
                String title3 = getTitle3();
                int i11 = -1;
                // Switch on a string in two steps: the hash picks a candidate and equals confirms
                // it, so a different string with the same hash still leaves i11 at -1. A null
                // title3 throws NullPointerException here, which the inner catch logs before
                // running the command.
                switch (title3.hashCode()) {
                    case -45252462: {
                        String expected = decodeString(10, '\0', 1166);
                        int i12 = ZERO_INDEX;
                        int i13 = (i12 & 73) + (i12 | 73);
                        cursor3 = i13 % 128;
                        if (i13 % 2 != 0) {
                            if (title3.equals(expected.intern())) {
                                i11 = 0;
                            }
                        } else {
                            boolean equals = title3.equals(expected.intern());
                            int length = ((Object[]) null).length;
                            if (equals) {
                                i11 = 0;
                            }
                        }
                        break;
                    }
                    case 2666593: {
                        String expected = decodeString(4, '\0', 1176);
                        int i14 = ZERO_INDEX + 37;
                        cursor3 = i14 % 128;
                        int i15 = i14 % 2;
                        if (title3.equals(expected.intern())) {
                            int i16 = cursor3;
                            int i17 = (i16 ^ 15) + ((i16 & 15) << 1);
                            ZERO_INDEX = i17 % 128;
                            int i18 = i17 % 2;
                            i11 = 1;
                        }
                        break;
                    }
                }
                // An unmatched title3 reaches the default arm and returns without running the
                // command, unlike the failure paths, which do run it.
                switch (i11) {
                    case 0:
                        if (!this.session.isAvailable(detail)) {
                            ApiError apiError3 = new ApiError(detail, 200, decodeString(30, '\0', 1180).intern());
                            int i19 = ZERO_INDEX;
                            int i20 = i19 + 24 - 1;
                            cursor3 = i20 % 128;
                            if (i20 % 2 != 0) {
                                throw apiError3.toException();
                            }
                            CreditCardException exception = apiError3.toException();
                            ((AsyncRequestTask) null).super$hashCode();
                            throw exception;
                        }
                        // clearCode runs before command.execute, so the command already sees cvv
                        // as null.
                        clearCode();
                        if (command != null) {
                            command.execute();
                        }
                        return;
                    case 1:
                        // TextUtils.isEmpty treats a null or zero-length buffer alike; either
                        // throws an ApiError with code 100 before any session is started.
                        if (TextUtils.isEmpty(buffer)) {
                            ApiError apiError4 = new ApiError(detail, 100, decodeString(12, '\0', 1210).intern());
                            int i22 = ZERO_INDEX;
                            int i23 = i22 + 83;
                            cursor3 = i23 % 128;
                            if (i23 % 2 != 0) {
                                throw apiError4.toException();
                            }
                            CreditCardException exception = apiError4.toException();
                            ((AsyncRequestTask) null).super$hashCode();
                            throw exception;
                        }
                        SessionManager2 sessionManager = SessionManager2.getInstance();
                        // BatchCallback receives this task, the buffer, the detail and the
                        // command; SessionManager2.start is called with false and two nulls ahead
                        // of it.
                        BatchCallback callback = new BatchCallback(this, buffer, detail, command);
                        int i25 = cursor3 + 13;
                        ZERO_INDEX = i25 % 128;
                        int i26 = i25 % 2;
                        sessionManager.start(false, null, null, callback);
                        return;
                    default:
                        return;
                }
            } catch (Exception e8) {
                CreditCardException wrap = CreditCardException.wrap(e8, detail);
                HceHelper.logCardError(detail, decodeString(17, '\udfd4', 338).intern() + wrap.buildMessage());
                // Running the command even after a failure means callers that chain work through
                // command always get their continuation, except when title3 matched neither case.
                if (command != null) {
                    command.execute();
                    int i30 = ZERO_INDEX;
                    int i31 = (i30 ^ 17) + ((i30 & 17) << 1);
                    cursor3 = i31 % 128;
                    int i32 = i31 % 2;
                }
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Hands session2, the caller's buffer and a HandlerTask wrapping this task, the detail and the
     * command to CardValidator.validate.
     */
    void dispatchBuffer(StringBuffer stringBuffer, ApiError.ErrorDetail errorDetail, Command command) {
        try {
            int i2 = cursor3 + 29;
            ZERO_INDEX = i2 % 128;
            CardData cardData;
            if (i2 % 2 != 0) {
                cardData = this.session2;
                ((AsyncRequestTask) null).super$hashCode();
            } else {
                cardData = this.session2;
            }
            CardValidator.validate(cardData, stringBuffer, new HandlerTask(this, errorDetail, command));
            int i3 = cursor3;
            int i4 = (i3 & 31) + (i3 | 31);
            ZERO_INDEX = i4 % 128;
            int i5 = i4 % 2;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Clears the security code only when the session reports the card available, then runs the
     * command whether or not it was cleared. session must already be set by initialize, or the
     * first call throws NullPointerException.
     */
    final void finishIfReady(ApiError.ErrorDetail errorDetail, Command command) {
        try {
            int i2 = ZERO_INDEX + 111;
            cursor3 = i2 % 128;
            int i3 = i2 % 2;
            if (this.session.isAvailable(errorDetail)) {
                int i4 = cursor3;
                int i5 = i4 + 96 - 1;
                ZERO_INDEX = i5 % 128;
                if (i5 % 2 != 0) {
                    clearCode();
                    int i6 = 61 / 0;
                } else {
                    clearCode();
                }
            }
            if (command != null) {
                int i8 = cursor3 + 45;
                ZERO_INDEX = i8 % 128;
                if (i8 % 2 != 0) {
                    command.execute();
                    int length = ((Object[]) null).length;
                } else {
                    command.execute();
                }
            }
            int i9 = ZERO_INDEX + 2 - 1;
            cursor3 = i9 % 128;
            int i10 = i9 % 2;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Passes this task and the listener to SessionManager2.initiate; the counter steps do not
     * affect the call.
     */
    public void dispatchTo(TransactionListener transactionListener) {
        try {
            int i2 = ZERO_INDEX;
            int i3 = (i2 & 81) + (i2 | 81);
            cursor3 = i3 % 128;
            int i5 = i3 % 2;
            SessionManager2.getInstance().initiate(this, transactionListener);
            int i6 = ZERO_INDEX + 15;
            cursor3 = i6 % 128;
            int i7 = i6 % 2;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Starts a ProcessTargetTask thread for this task and then removes selection 3; true is
     * returned only when both steps finish. A failure is wrapped and logged, and the finally block
     * reports "false"; on success the same decoded prefix is reported with true.
     */
    public boolean runInBackground() {
        try {
            ApiError.ErrorDetail errorDetail = new ApiError.ErrorDetail(decodeString(14, '\u8ade', 366).intern(), decodeString(8, '\u5f93', 1222).intern());
            boolean started = false;
            try {
                Thread thread = new Thread(new ProcessTargetTask(this, errorDetail));
                int i3 = ZERO_INDEX + 67;
                cursor3 = i3 % 128;
                int i4 = i3 % 2;
                thread.start();
                // removeSelected runs after the thread has started, so if it throws, started stays
                // false and "false" is reported even though the thread is already running.
                removeSelected(3);
                started = true;
            } catch (Exception e4) {
                CreditCardException wrap = CreditCardException.wrap(e4, errorDetail);
                HceHelper.logCardError(errorDetail, decodeString(17, '\udfd4', 338).intern() + wrap.buildMessage());
            } finally {
                // finally runs on both the success and the failure path, but only reports when
                // started is still false, so a successful start is reported once, below.
                if (!started) {
                    HceHelper.notifyCardError(errorDetail, decodeString(24, '\u0b74', 1230).intern() + "false");
                }
            }
            if (!started) {
                return false;
            }
            StringBuilder sb = new StringBuilder();
            int i7 = cursor3;
            int i8 = ((i7 | 3) << 1) - (i7 ^ 3);
            ZERO_INDEX = i8 % 128;
            int i9 = i8 % 2;
            String sb2 = sb.append(decodeString(24, '\u0b74', 1230).intern()).append(true).toString();
            int i10 = cursor3 + 121;
            ZERO_INDEX = i10 % 128;
            if (i10 % 2 != 0) {
                HceHelper.notifyCardError(errorDetail, sb2);
                int length = ((Object[]) null).length;
                return true;
            }
            HceHelper.notifyCardError(errorDetail, sb2);
            return true;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Hands this request to the session manager; a failure is wrapped and logged for the card.
     */
    void performRequest(final ApiError.ErrorDetail error) {
        int next = cursor3 + 104 - 1;
        ZERO_INDEX = next % 128;
        try {
            SessionManager2 manager = SessionManager2.getInstance();
            if (next % 2 != 0) {
                // Guard branch: fails on purpose and ends up in the error log below.
                int length = ((Object[]) null).length;
            }
            // ResultForwarder receives the error detail and this task and is handed to
            // SessionManager2.sendTo together with this task.
            manager.sendTo(this, new ResultForwarder(error, this));
            next = ((cursor3 | 3) << 1) - (cursor3 ^ 3);
            ZERO_INDEX = next % 128;
        } catch (Exception e) {
            CreditCardException exception = CreditCardException.wrap(e, error);
            HceHelper.logCardError(error, decodeString(17, '\udfd4', 338).intern() + exception.buildMessage());
        }
        next = (ZERO_INDEX ^ 0x71) + ((ZERO_INDEX & 0x71) << 1);
        cursor3 = next % 128;
        if (next % 2 == 0) {
            int guard = 86 / 0;
        }
    }

    /**
     * Logs handled and the ApiError message through a format string; when handled is false it also
     * passes the request to SessionManager2.sendTo with a StateForwarder built on the error
     * detail.
     */
    static void logFormatted(final ApiError.ErrorDetail error, final AsyncRequestTask request, boolean handled, ApiError apiError) {
        int next = (ZERO_INDEX ^ 0x25) + ((ZERO_INDEX & 0x25) << 1);
        cursor3 = next % 128;
        String format;
        Object[] v;
        // Parity chooses the format string and an argument array of 5 or 2; only indexes 0 and 1
        // are filled, with handled and the ApiError message.
        if (next % 2 == 0) {
            format = decodeString(84, '\0', 17887).intern();
            v = new Object[5];
        } else {
            format = decodeString(29, '\0', 1708).intern();
            v = new Object[2];
        }
        v[0] = handled;
        String detail = apiError.getMessage();
        next = ZERO_INDEX + 117;
        cursor3 = next % 128;
        v[1] = detail;
        HceHelper.handleCardError(error, String.format(format, v));
        if (!handled) {
            SessionManager2 manager = SessionManager2.getInstance();
            StateForwarder forwarder = new StateForwarder(error);
            next = (cursor3 & 3) + (cursor3 | 3);
            ZERO_INDEX = next % 128;
            manager.sendTo(request, forwarder);
            next = ((cursor3 | 0x13) << 1) - (cursor3 ^ 0x13);
            ZERO_INDEX = next % 128;
        }
        next = (cursor3 ^ 0x75) + ((cursor3 & 0x75) << 1);
        ZERO_INDEX = next % 128;
        if (next % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }

    /**
     * Logs handled and the ApiError message like logFormatted, but never forwards anything; only
     * the format string changes with parity.
     */
    static void logStatus(final ApiError.ErrorDetail error, boolean handled, ApiError apiError) {
        int next = (ZERO_INDEX & 0x3d) + (ZERO_INDEX | 0x3d);
        cursor3 = next % 128;
        String format;
        if (next % 2 != 0) {
            format = decodeString(39, '\0', 1737).intern();
        } else {
            format = decodeString(118, '\0', 8070).intern();
        }
        next = ZERO_INDEX + 111;
        cursor3 = next % 128;
        Object[] v = new Object[2];
        v[0] = handled;
        String detail = apiError.getMessage();
        next = (ZERO_INDEX & 7) + (ZERO_INDEX | 7);
        cursor3 = next % 128;
        v[1] = detail;
        HceHelper.handleCardError(error, String.format(format, v));
        next = ((cursor3 | 5) << 1) - (cursor3 ^ 5);
        ZERO_INDEX = next % 128;
        if (next % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }

    /**
     * Stops with a logged error when the card is not cached (the id is formatted into the message)
     * or when the network is down. Otherwise title3 chooses: the first case clears the session
     * handler, the second starts SessionManager2 with a FinishCallback, and the third case and any
     * unmatched value only log a warning.
     */
    public void submit2() {
        int next = ZERO_INDEX + 85;
        cursor3 = next % 128;
        if (!checkCachedEntry()) {
            String tag = decodeString(14, '\u8ade', 366).intern();
            next = cursor3 + 61;
            ZERO_INDEX = next % 128;
            String title = decodeString(9, '\u295f', 1254).intern();
            next = (cursor3 ^ 0x2d) + ((cursor3 & 0x2d) << 1);
            ZERO_INDEX = next % 128;
            String format = decodeString(31, '\0', 1263).intern();
            Object[] v = new Object[1];
            next = cursor3 + 59;
            ZERO_INDEX = next % 128;
            v[0] = finished;
            HceHelper.logError(tag, title, String.format(format, v));
            next = ((cursor3 | 0x11) << 1) - (cursor3 ^ 0x11);
            ZERO_INDEX = next % 128;
            return;
        }
        if (!AppUtils2.isNetworkAvailable()) {
            next = (ZERO_INDEX ^ 0x7d) + ((ZERO_INDEX & 0x7d) << 1);
            cursor3 = next % 128;
            String tag = decodeString(14, '\u8ade', 366).intern();
            next = ZERO_INDEX + 6 - 1;
            cursor3 = next % 128;
            String title = decodeString(9, '\u295f', 1254).intern();
            // Parity of ZERO_INDEX + 5 chooses a decoded message of length 52 or 37 for the
            // offline error.
            int length = next % 2 == 0 ? 52 : 37;
            HceHelper.logError(tag, title, decodeString(length, '\u7f5e', 1294).intern());
            return;
        }
        String component = getTitle3();
        int n = -1;
        switch (component.hashCode()) {
            case -45252462:
                if (component.equals(decodeString(10, '\0', 1166).intern())) {
                    next = cursor3 + 88 - 1;
                    ZERO_INDEX = next % 128;
                    n = 0;
                }
                break;
            case 2666593:
                if (component.equals(decodeString(4, '\0', 1176).intern())) {
                    next = (ZERO_INDEX ^ 0x3b) + ((ZERO_INDEX & 0x3b) << 1);
                    cursor3 = next % 128;
                    n = 1;
                }
                break;
            case 1379812394:
                if (component.equals(decodeString(7, '\0', 1331).intern())) {
                    n = 2;
                }
                break;
            default:
                break;
        }
        // n is 2 for the third string, but no case handles 2, so it reaches the default warning
        // exactly like an unmatched title3.
        switch (n) {
            case 0:
                session.setHandler((CardRequestHandler) null);
                break;
            case 1:
                SessionManager2.getInstance().start(Boolean.valueOf(false), null, null, new FinishCallback(this));
                break;
            default: {
                String tag = decodeString(14, '\u8ade', 366).intern();
                String title = decodeString(9, '\u295f', 1254).intern();
                next = (ZERO_INDEX ^ 0x19) + ((ZERO_INDEX & 0x19) << 1);
                cursor3 = next % 128;
                String text;
                if (next % 2 == 0) {
                    text = decodeString(117, '\u69e3', 12199).intern();
                } else {
                    text = decodeString(9, '\u69e3', 1338).intern();
                }
                next = cursor3 + 21;
                ZERO_INDEX = next % 128;
                HceHelper.logWarning(tag, title, text);
                break;
            }
        }
    }

    /**
     * Clears the session's handler, the same action submit2 takes for its first case, without the
     * cache or network checks.
     */
    void resetView() {
        int next = ((cursor3 | 0x43) << 1) - (cursor3 ^ 0x43);
        ZERO_INDEX = next % 128;
        session.setHandler((CardRequestHandler) null);
        next = cursor3 + 45;
        ZERO_INDEX = next % 128;
    }

    /**
     * Builds the storage key as the decoded prefix plus finished, and fetches the buffer stored
     * under it from a CardStore created with SessionManager2's context. storeBuffer builds the
     * same key, so both must change together.
     */
    private StringBuffer buildMessage() {
        StringBuilder result = new StringBuilder();
        int next = cursor3 + 16 - 1;
        ZERO_INDEX = next % 128;
        StringBuilder prefixed = result.append(decodeString(20, '\u415e', 1347).intern());
        next = (ZERO_INDEX & 0xd) + (ZERO_INDEX | 0xd);
        cursor3 = next % 128;
        String msg = prefixed.append(finished).toString();
        final Context context = SessionManager2.getContext();
        if (next % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        // The fetched buffer is returned as is; execute treats a null or empty result as having no
        // records.
        StringBuffer details = CardStore.Factory.create(context).fetchKey(msg);
        next = (ZERO_INDEX & 0x1b) + (ZERO_INDEX | 0x1b);
        cursor3 = next % 128;
        if (next % 2 == 0) {
            int guard = 32 / 0;
        }
        return details;
    }
    /**
     * Result code set by setStatus (3, 2, 1 or -1) and returned by getResultCode; before any
     * setStatus call it holds the int default 0.
     */
    private int cardIndex;

    public List<TransactionRecord> getItems() {
        int i = 2 % 2;
        int i1 = ZERO_INDEX + 85;
        cursor3 = i1 % 128;
        switch (i1 % 2 == 0 ? 0 : 1) {
            case 0:
                List<TransactionRecord> r0 = this.items;
                Object[] objArr = (Object[]) null;
                int length = objArr.length;
                return r0;
            default:
                List<TransactionRecord> r02 = this.items;
                return r02;
        }
    }

    /**
     * Maps three exact, case-sensitive strings to cardIndex 3, 2 and 1 and anything else to -1,
     * using the same hash-then-equals switch as elsewhere. A null str throws NullPointerException
     * at hashCode.
     */
    public void setStatus(String str) {
        int i = 2 % 2;
        int i2 = cursor3;
        int i3 = i2 + 34 - 1;
        ZERO_INDEX = i3 % 128;
        if (i3 % 2 != 0) {
        }
        int status = -1;
        switch (str.hashCode()) {
            case 68453:
                if (str.equals(decodeString(3, '\uc48a', 1367).intern())) {
                    status = 0;
                }
                break;
            case 99062588:
                if (str.equals(decodeString(5, '\0', 1375).intern())) {
                    int i4 = cursor3 + 22 - 1;
                    ZERO_INDEX = i4 % 128;
                    // Both arms of this parity switch set status 2, so the counter does not affect
                    // the outcome.
                    switch (i4 % 2 != 0 ? 81 : 41) {
                        case 41:
                            status = 2;
                            break;
                        default:
                            status = 2;
                            break;
                    }
                }
                break;
            case 99449882:
                if (str.equals(decodeString(5, '\0', 1370).intern())) {
                    int i5 = ZERO_INDEX + 37;
                    cursor3 = i5 % 128;
                    if (i5 % 2 == 0) {
                    }
                    status = 1;
                    int i6 = cursor3 + 89;
                    ZERO_INDEX = i6 % 128;
                    if (i6 % 2 != 0) {
                    }
                    int i7 = 2 % 2;
                }
                break;
            default:
                break;
        }
        // status 0 maps to 3, status 1 to 2 and status 2 to 1, so the order of the cases above and
        // the stored value run opposite.
        switch (status) {
            case 0:
                this.cardIndex = 3;
                return;
            case 1:
                this.cardIndex = 2;
                int i8 = ZERO_INDEX;
                int i9 = (i8 ^ 0x37) + ((i8 & 0x37) << 1);
                cursor3 = i9 % 128;
                switch (i9 % 2 == 0 ? 64 : 23) {
                    case 64:
                        return;
                    default:
                        int i10 = 2 % 2;
                        return;
                }
            case 2:
                this.cardIndex = 1;
                return;
            default:
                this.cardIndex = -1;
                int i11 = cursor3 + 37;
                ZERO_INDEX = i11 % 128;
                switch (i11 % 2 != 0 ? 85 : 18) {
                    case 85:
                        return;
                    default:
                        int i12 = 2 % 2;
                        return;
                }
        }
    }

    public int getResultCode() {
        int i = 2 % 2;
        int i2 = ZERO_INDEX;
        int i3 = (i2 & 0x5b) + (i2 | 0x5b);
        cursor3 = i3 % 128;
        int i4 = i3 % 2;
        // Returns cardIndex as set by setStatus, or 0 if it was never called.
        int result = this.cardIndex;
        int i5 = cursor3;
        int i6 = ((i5 | 0x77) << 1) - (i5 ^ 0x77);
        ZERO_INDEX = i6 % 128;
        if (i6 % 2 != 0) {
        }
        return result;
    }

    public void setItems(List<TransactionRecord> list) {
        int i = 2 % 2;
        int i2 = ZERO_INDEX;
        int i3 = ((i2 | 5) << 1) - (i2 ^ 5);
        cursor3 = i3 % 128;
        int i4 = i3 % 2;
        // Stores the caller's list object itself; later changes the caller makes to it are visible
        // through getItems.
        this.items = list;
        int i5 = ZERO_INDEX;
        int i6 = (i5 & 0x2d) + (i5 | 0x2d);
        cursor3 = i6 % 128;
        switch (i6 % 2 == 0 ? 19 : 23) {
            case 23:
                return;
            default:
                Object[] objArr = (Object[]) null;
                int length = objArr.length;
                return;
        }
    }

    /**
     * Reads the stored buffer through buildMessage, appends the record with
     * TransactionRecord.appendRecord and writes the result back through storeBuffer. Any failure
     * in these steps is wrapped and logged through HceHelper.logFormatted instead of being thrown.
     */
    public void submitCard(TransactionRecord transactionRecord) {
        int i = 2 % 2;
        decodeString(20, '\udca3', 1380).intern();
        String tag = decodeString(14, '\u8ade', 366).intern();
        ApiError.ErrorDetail detail = new ApiError.ErrorDetail(tag, decodeString(20, '\udca3', 1380).intern());
        int i1 = cursor3 + 43;
        ZERO_INDEX = i1 % 128;
        if (i1 % 2 != 0) {
        }
        try {
            // The read and the write use the same key, so the stored buffer grows by one record
            // per successful call.
            StringBuffer appendRecord = TransactionRecord.appendRecord(buildMessage(), transactionRecord);
            int i2 = cursor3 + 99;
            ZERO_INDEX = i2 % 128;
            if (i2 % 2 != 0) {
            }
            storeBuffer(appendRecord);
            int i3 = ZERO_INDEX;
            int i4 = (i3 & 0x77) + (i3 | 0x77);
            cursor3 = i4 % 128;
            if (i4 % 2 == 0) {
            }
            int i5 = 2 % 2;
        } catch (Exception e) {
            CreditCardException wrap = CreditCardException.wrap(e, detail);
            HceHelper.logFormatted(decodeString(14, '\u8ade', 366).intern(), decodeString(20, '\udca3', 1380).intern(), decodeString(17, '\udfd4', 338).intern() + wrap.buildMessage());
        }
        int i6 = ZERO_INDEX + 19;
        cursor3 = i6 % 128;
        switch (i6 % 2 == 0 ? 1 : 0) {
            case 0:
                return;
            default:
                ((AsyncRequestTask) null).super$hashCode();
                return;
        }
    }

    /**
     * Registers a one-entry ArrayMap, mapping the prefixed card id to the buffer, with a CardStore
     * built from HceHelper's context. The key matches the one buildMessage reads.
     */
    private void storeBuffer(StringBuffer stringBuffer) {
        int i = 2 % 2;
        StringBuilder builder = new StringBuilder();
        int i1 = ZERO_INDEX + 75;
        cursor3 = i1 % 128;
        int i2 = i1 % 2;
        StringBuilder append = builder.append(decodeString(20, '\u415e', 1347).intern());
        String key = append.append(finished).toString();
        ArrayMap<String, StringBuffer> map = new ArrayMap<>();
        int i3 = ZERO_INDEX;
        int i4 = (i3 ^ 0x57) + ((i3 & 0x57) << 1);
        cursor3 = i4 % 128;
        if (i4 % 2 == 0) {
        }
        map.put(key, stringBuffer);
        // The context comes from HceHelper here, while buildMessage gets its context from
        // SessionManager2.
        Context context = HceHelper.getContext();
        CardStore create = CardStore.Factory.create(context);
        int i5 = cursor3 + 43;
        ZERO_INDEX = i5 % 128;
        if (i5 % 2 != 0) {
        }
        CardStoreHelper.register(create, map);
        int i6 = ZERO_INDEX + 126 - 1;
        cursor3 = i6 % 128;
        switch (i6 % 2 == 0 ? 36 : 61) {
            case 61:
                return;
            default:
                ((AsyncRequestTask) null).super$hashCode();
                return;
        }
    }

    // Reads the stored records, converts them and queues them for sending.
    public void execute() {
        String tag = decodeString(14, '\u8ade', 366).intern();
        String method = decodeString(21, '\ub14e', 1400).intern();
        ApiError.ErrorDetail itemInfo = new ApiError.ErrorDetail(tag, method);
        try {
            // Stored records are logged in full before the empty check, so an empty store still
            // produces a log line.
            StringBuffer storedBuffer = loadStoredRecords();
            StringBuilder builder = new StringBuilder().append(decodeString(22, '\0', 1421).intern()).append((Object) storedBuffer);
            HceHelper.logWarning(tag, method, builder.toString());
            if (TextUtils.isEmpty(storedBuffer)) {
                return;
            }
            // Parsed records whose list is empty end the method quietly after logging the count.
            List<TransactionRecord> list = TransactionRecord.parseRecords(storedBuffer);
            StringBuilder logBuilder = new StringBuilder().append(decodeString(28, '\u0eca', 1443).intern()).append(list.size());
            HceHelper.logWarning(tag, method, logBuilder.toString());
            if (list.isEmpty()) {
                return;
            }
            // A session buffer is required for conversion; without one an ApiError with code 200
            // is thrown and the outer catch logs it.
            StringBuffer sessionBuffer = SessionStore.getInstance().getBuffer();
            if (TextUtils.isEmpty(sessionBuffer)) {
                ApiError result = new ApiError(itemInfo, 200, decodeString(14, '\u06f3', 1471).intern());
                throw result.toException();
            }
            List finalList = new ArrayList<>();
            // Each record is converted on its own, so one bad record is logged, with its JSON form
            // from flexjson, and skipped while the rest continue.
            for (TransactionRecord record : list) {
                try {
                    finalList.add(Transaction.fromPayment(sessionBuffer, record, finished));
                } catch (Exception exception) {
                    // A record that cannot be converted is logged and skipped.
                    CreditCardException wrapped = CreditCardException.wrap(exception, itemInfo);
                    HceHelper.logError(tag, decodeString(74, '\u41c4', 1485).intern(),
                            decodeString(17, '\0', 1559).intern() + new JSONSerializer().serialize(record));
                    HceHelper.logError(tag, decodeString(74, '\u41c4', 1485).intern(),
                            decodeString(17, '\udfd4', 338).intern() + wrapped.buildMessage());
                }
            }
            HceHelper.logWarning(tag, method, decodeString(27, '\0', 1576).intern() + finalList.size());
            if (finalList.isEmpty()) {
                return;
            }
            Session3 uploader = Session3.getInstance();
            // The uploader is set inactive before the send chain is built and queued.
            uploader.setActive(false);
            // A one-element array lets the queued callbacks share and replace the response buffer;
            // it starts as an empty StringBuffer.
            StringBuffer[] responseHolder = new StringBuffer[]{new StringBuffer("")};
            // SendRunnable receives the original parsed list, not the converted one, along with
            // the session buffer, uploader and shared holder.
            SendRunnable sessionCallback = new SendRunnable(this, list, sessionBuffer, uploader, responseHolder, itemInfo);
            // BatchTask receives the converted list and SendRunnable as its follow-up action, so
            // the two lists travel through the chain separately.
            BatchTask batchCallback = new BatchTask(this, uploader, finalList, sessionBuffer, responseHolder, itemInfo, sessionCallback);
            try {
                HceHelper.logWarning(tag, decodeString(42, '\u75e6', 1603).intern(), decodeString(29, '\0', 1645).intern());
                TaskQueue queue = TaskQueue.getInstance();
                SendCallback sendCallback = new SendCallback(this, responseHolder, batchCallback, itemInfo);
                // Only the SendCallback is queued; BatchTask and SendRunnable are reached through
                // it, so enqueue is the sole trigger of the send.
                queue.enqueue(sendCallback);
            } catch (Exception exception) {
                CreditCardException wrapped = CreditCardException.wrap(exception, itemInfo);
                HceHelper.logError(tag, decodeString(42, '\u75e6', 1603).intern(),
                        decodeString(17, '\udfd4', 338).intern() + wrapped.buildMessage());
            }
        } catch (Exception exception) {
            CreditCardException wrapped = CreditCardException.wrap(exception, itemInfo);
            HceHelper.logError(tag, method, decodeString(17, '\udfd4', 338).intern() + wrapped.buildMessage());
        }
    }

    /**
     * Logs the start, then sends the list, the stored buffer and the current response text to
     * uploader.sendTransactions, with an ApiResponseHandler carrying this task, the detail and the
     * follow-up action. Exceptions are converted through toCreditCardException and logged, not
     * thrown.
     */
    final void sendBatch(Session3 uploader, List list, StringBuffer storedBuffer, StringBuffer[] responseHolder,
            ApiError.ErrorDetail selectionItemInfo, Runnable action) {
        try {
            String selectStatus = decodeString(14, '\u8ade', 366).intern();
            String selectEvent = decodeString(32, '\0', 1674).intern();
            String text = decodeString(29, '\0', 1645).intern();
            HceHelper.logWarning(selectStatus, selectEvent, text);
            StringBuffer buffer = responseHolder[0];
            // Objects.toString gives "" when the holder's buffer is null, otherwise the buffer's
            // current text.
            String response = Objects.toString(buffer, "");
            ApiResponseHandler callback = new ApiResponseHandler(this, selectionItemInfo, action);
            uploader.sendTransactions(list, storedBuffer, response, callback);
        } catch (Exception exception) {
            CreditCardException wrapped = CreditCardException.toCreditCardException(exception, selectionItemInfo, decodeString(2, '\0', 1706).intern());
            HceHelper.logError(decodeString(14, '\u8ade', 366).intern(), decodeString(32, '\0', 1674).intern(),
                    decodeString(17, '\udfd4', 338).intern() + wrapped.buildMessage());
        }
    }

    /** The card's id, for the send chain's callbacks. */
    static String access$3300(AsyncRequestTask task) {
        return task.finished;
    }

    /** Keeps the records left after an upload that the server accepted. */
    void handleSuccess(StringBuffer records) {
        // Writes under the same key that buildMessage reads, replacing what was stored there.
        storeBuffer(records);
    }

    /** Stores the records that are still to be sent, for SendRunnable. */
    static void access$2300(AsyncRequestTask task, StringBuffer records) {
        task.storeBuffer(records);
    }

    /** Runs sendBatch for a queued BatchTask. */
    static void access$3800(AsyncRequestTask task, Session3 uploader, List list, StringBuffer storedBuffer,
            StringBuffer[] responseHolder, ApiError.ErrorDetail selectionItemInfo, Runnable action) {
        task.sendBatch(uploader, list, storedBuffer, responseHolder, selectionItemInfo, action);
    }

    // The shared character table that decodeString reads.
    private static char[] EMPTY_BUFFER = {};

    // Throws any Throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The generic return type lets callers write throw rethrow(t) so the compiler accepts it;
        // the method never returns normally.
        throw (T) thrown;
    }

    private int super$hashCode() {
        // Calls the superclass hashCode, skipping any override in this class.
        return super.hashCode();
    }

    // Decodes a string from the shared character table.
    private static String decodeString(int size, char key, int start) {
        // Each output character is the table entry at start + i XOR-ed with i * SEED_VALUE and
        // with key, narrowed to char so only the low 16 bits remain; start + size must not exceed
        // the table length, and size 0 gives an empty string without reading the table.
        char[] chars = new char[size];
        for (int i = 0; i < size; i++) {
            chars[i] = (char) (int) (EMPTY_BUFFER[start + i] ^ i * SEED_VALUE ^ key);
        }
        return new String(chars);
    }
}

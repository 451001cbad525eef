package app.core;
import android.text.TextUtils;

import tw.com.galvonex.easyhami.cards.credit_card_lib.CreditCardException;

/**
 * Task state around one card request: message is the body, session does the work, and the two
 * static counters steer which branch each call takes.
 */
public class AsyncRequestTask extends SelectionItem {
    // Rolling counters; the parity of each step picks the branch taken below.
    static int ZERO_INDEX = 0;
    static int cursor3 = 1;
    private static long SEED_VALUE = -7305645999814856702L;
    private String cachedText;
    private StringBuffer buffer;
    private String accountNo;
    private String host;
    protected CardRequest2 session;
    protected String message;
    protected int retryCount;

    public String getResult() {
        // Counters stay in 0..127 because every update is taken modulo 128, e.g. 100 + 37 = 137
        // gives 9.
        int next = ZERO_INDEX + 37;
        cursor3 = next % 128;
        decodeString(18, '\u99c2', 440).intern();
        ApiError.ErrorDetail detail = new ApiError.ErrorDetail(decodeString(14, '\u8ade', 366).intern(), decodeString(18, '\u99c2', 440).intern());
        next = cursor3 + 43;
        ZERO_INDEX = next % 128;
        // Only the parity of the just-stored counter matters here, and both branches return the
        // session's build result when message is non-empty.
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
        // A null or empty message always ends here with an empty string, and session is never
        // touched.
        return "";
    }

    /**
     * Returns message as it is, which may be null, while still advancing both counters.
     */
    String getBody() {
        int next = cursor3 + 57;
        ZERO_INDEX = next % 128;
        String body = message;
        next = ZERO_INDEX + 99;
        cursor3 = next % 128;
        return body;
    }

    /**
     * Returns the session reference itself, which may be null.
     */
    CardRequest2 getHandler() {
        int next = ZERO_INDEX + 57;
        cursor3 = next % 128;
        CardRequest2 handler = session;
        next = ZERO_INDEX + 83;
        cursor3 = next % 128;
        return handler;
    }

    /**
     * Logs the endpoint, the finished flag and the body before any check, so a rejected request
     * still leaves a log line.
     */
    void sendRequest() {
        try {
            decodeString(11, '\0', 458).intern();
            ApiError.ErrorDetail detail = new ApiError.ErrorDetail(decodeString(14, '\u8ade', 366).intern(), decodeString(11, '\0', 458).intern());
            int next = ZERO_INDEX + 87;
            cursor3 = next % 128;
            String tag = decodeString(14, '\u8ade', 366).intern();
            String method = decodeString(11, '\0', 458).intern();
            StringBuilder builder = new StringBuilder();
            String prefix = decodeString(13, '\u2db8', 469);
            next = cursor3 + 107;
            ZERO_INDEX = next % 128;
            builder.append(prefix.intern()).append(getEndpoint());
            String label;
            // The label text depends on the counter's parity, so consecutive calls may log
            // different labels.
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
            // A failed cache check throws the built card exception before the session is prepared
            // or any thread starts.
            if (!checkCachedEntry()) {
                ApiError error = new ApiError(detail, 200, decodeString(24, '\u7f17', 517).intern());
                throw error.buildException();
            }
            // The session is prepared only for selection 1, and the flush runs only when the
            // network is available.
            if (isSelected(Integer.valueOf(1))) {
                next = cursor3 + 67;
                ZERO_INDEX = next % 128;
                session.prepare();
                boolean online = AppUtils2.isNetworkAvailable();
                if (next % 2 != 0) {
                    // Fails on purpose on this branch
                    int unused = 37 / 0;
                }
                if (online) {
                    // The flush runs on a new thread, so sendRequest returns before it finishes
                    // and callers must not expect its result.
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
            throw rethrowUnchecked(thrown);
        }
    }

    void submit() {
        try {
            decodeString(10, '\0', 541).intern();
            ApiError.ErrorDetail detail = new ApiError.ErrorDetail(decodeString(14, '\u8ade', 366).intern(), decodeString(10, '\0', 541).intern());
            int next = cursor3 + 43;
            ZERO_INDEX = next % 128;
            String tag;
            int length;
            int offset;
            // Parity picks the tag and the decode length and offset that the method name is read
            // from.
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
            StringBuilder builder = new StringBuilder().append(decodeString(13, '\u2db8', 469).intern()).append(getEndpoint());
            String label = decodeString(15, '\0', 482);
            next = cursor3 + 69;
            ZERO_INDEX = next % 128;
            builder.append(label.intern()).append(finished);
            String bodyLabel = decodeString(20, '\0', 497);
            next = cursor3 + 79;
            ZERO_INDEX = next % 128;
            HceHelper.logWarning(tag, method, builder.append(bodyLabel.intern()).append(message).toString());
            // The cache check runs before the parity test, so it is evaluated on every path.
            boolean cached = checkCachedEntry();
            if (next % 2 != 0) {
                // Fails on purpose on this branch
                int unused = 44 / 0;
            }
            if (!cached) {
                ApiError error = new ApiError(detail, 200, decodeString(24, '\u7f17', 517).intern());
                next = ZERO_INDEX + 49;
                cursor3 = next % 128;
                if (next % 2 == 0) {
                    CreditCardException exception = error.buildException();
                    ((AsyncRequestTask) null).superHashCode();
                    throw exception;
                }
                throw error.buildException();
            }
            // Unlike sendRequest, this path completes the session directly on the calling thread
            // and never checks the network.
            if (isSelected(Integer.valueOf(1))) {
                session.complete();
                next = ZERO_INDEX + 35;
                cursor3 = next % 128;
            }
            next = cursor3 + 71;
            ZERO_INDEX = next % 128;
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }
}

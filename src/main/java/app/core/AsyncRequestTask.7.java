package app.core;

import android.content.Context;
import java.util.List;

import tw.com.galvonex.easyhami.cards.credit_card_lib.CreditCardException;

public class AsyncRequestTask extends SelectionItem {
    // Counters that drive the alternating branch checks in the methods below.
    static int ZERO_INDEX = 0;
    static int cursor3 = 1;
    private List<TransactionRecord> items;
    protected CardRequest2 session;
    protected CardData session2;
    protected String message;
    private String cachedText;
    protected int retryCount;

    /**
     * Hands this request to the session manager; a failure is wrapped and logged for the card.
     */
    private void performRequest(final ApiError.ErrorDetail error) {
        // Taking % 128 keeps the counters in 0..127 as long as they stay non-negative; the parity
        // of next chooses the branch.
        int next = cursor3 + 104 - 1;
        ZERO_INDEX = next % 128;
        try {
            // Everything from getting the manager to sending is inside the try, so any exception
            // ends up in the card error log rather than reaching the caller.
            SessionManager2 manager = SessionManager2.getInstance();
            if (next % 2 != 0) {
                // Guard branch: fails on purpose and ends up in the error log below.
                int length = ((Object[]) null).length;
            }
            manager.sendTo(this, new ResultForwarder(error, this));
            // The counter steps use bit identities that equal plain addition: (a | b) << 1 minus
            // (a ^ b) is a + b. With cursor3 = 5 and 3, that is 14 - 6 = 8.
            next = ((cursor3 | 3) << 1) - (cursor3 ^ 3);
            ZERO_INDEX = next % 128;
        } catch (Exception e) {
            // The exception is wrapped together with the same error detail that the forwarder
            // received, so the log entry is tied to that card.
            CreditCardException exception = CreditCardException.wrap(e, error);
            HceHelper.logCardError(error, decodeString(17, '\udfd4', 338).intern() + exception.buildMessage());
        }
        // (a ^ b) + ((a & b) << 1) is also a + b. With ZERO_INDEX = 2 and 0x71 (113), the sum is
        // 115.
        next = (ZERO_INDEX ^ 0x71) + ((ZERO_INDEX & 0x71) << 1);
        cursor3 = next % 128;
        if (next % 2 == 0) {
            int guard = 86 / 0;
        }
    }

    static void logFormatted(final ApiError.ErrorDetail error, final AsyncRequestTask request, boolean handled, ApiError apiError) {
        int next = (ZERO_INDEX ^ 0x25) + ((ZERO_INDEX & 0x25) << 1);
        cursor3 = next % 128;
        String format;
        Object[] v;
        if (next % 2 == 0) {
            format = decodeString(84, '\0', 17887).intern();
            // The array may have five slots, but only the first two are filled. The format
            // receives the handled flag and then the error message, and any extra slots stay null.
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
        // Only errors that were not handled are passed on to the request through a StateForwarder.
        // Handled ones are just logged.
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

    static void logStatus(final ApiError.ErrorDetail error, boolean handled, ApiError apiError) {
        // (a & b) + (a | b) is another form of a + b.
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

    public void submit2() {
        int next = ZERO_INDEX + 85;
        cursor3 = next % 128;
        // The method returns after logging if the cached entry check fails. The log entry includes
        // finished.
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
        // With no network it logs and returns, so nothing is started.
        if (!AppUtils2.isNetworkAvailable()) {
            next = (ZERO_INDEX ^ 0x7d) + ((ZERO_INDEX & 0x7d) << 1);
            cursor3 = next % 128;
            String tag = decodeString(14, '\u8ade', 366).intern();
            next = ZERO_INDEX + 6 - 1;
            cursor3 = next % 128;
            String title = decodeString(9, '\u295f', 1254).intern();
            int length = next % 2 == 0 ? 52 : 37;
            HceHelper.logError(tag, title, decodeString(length, '\u7f5e', 1294).intern());
            return;
        }
        String component = getTitle3();
        int n = -1;
        // The hash only narrows the choice. Each case still calls equals to confirm the string,
        // because different strings can share a hash. A title that matches nothing leaves n at -1.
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
        // Case 0 clears the session handler, and case 1 starts the session manager with a
        // FinishCallback on this task. Any other value, including 2, logs a warning.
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
     * This clears the handler in the same way as case 0 of submit2.
     */
    private void resetView() {
        int next = ((cursor3 | 0x43) << 1) - (cursor3 ^ 0x43);
        ZERO_INDEX = next % 128;
        session.setHandler((CardRequestHandler) null);
        next = cursor3 + 45;
        ZERO_INDEX = next % 128;
    }

    private StringBuffer buildMessage() {
        StringBuilder result = new StringBuilder();
        int next = cursor3 + 16 - 1;
        ZERO_INDEX = next % 128;
        // The load key is the decoded prefix followed by finished.
        StringBuilder prefixed = result.append(decodeString(20, '\u415e', 1347).intern());
        next = (ZERO_INDEX & 0xd) + (ZERO_INDEX | 0xd);
        cursor3 = next % 128;
        String msg = prefixed.append(finished).toString();
        final Context context = SessionManager2.getContext();
        if (next % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        // The stored details come from a CardStore created with the session manager's context.
        StringBuffer details = CardStore.Factory.create(context).load(msg);
        next = (ZERO_INDEX & 0x1b) + (ZERO_INDEX | 0x1b);
        cursor3 = next % 128;
        if (next % 2 == 0) {
            int guard = 32 / 0;
        }
        return details;
    }
}

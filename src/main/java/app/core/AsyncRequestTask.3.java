package app.core;

import tw.com.galvonex.easyhami.cards.credit_card_lib.CreditCardException;

/**
 * Card-session wrapper that logs each state change and raises an ApiError with code 200 when the
 * item is not available. ZERO_INDEX and cursor3 are shared by every instance and are only ever
 * written modulo 128, so they always stay in 0..127 as long as they start there.
 */
public class AsyncRequestTask extends SelectionItem {
    static int ZERO_INDEX = 0;
    static int cursor3 = 1;
    protected String message;
    private String accountNo;
    private String addressLine;
    private String amountText;
    private String billingAddress;
    private String billingZip;
    private String cityName;
    private String currencyCode;
    private String cvv;
    private String expiryDate;
    private String holderNote;
    private StringBuffer buffer;
    private String cachedText;
    private String host;
    protected int retryCount;
    protected CardData session2;
    protected CardRequest2 session;

    /**
     * Availability is checked before the session is touched. If isAvailable() is false,
     * session.activate() is never called and no trace is written.
     */
    void activate() {
        try {
            int guard = 2 % 2;
            decodeString(16, '\ueca7', 551).intern();
            ApiError.ErrorDetail detail = new ApiError.ErrorDetail(decodeString(14, '\u8ade', 366).intern(), decodeString(16, '\ueca7', 551).intern());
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
            // (a ^ b) + ((a & b) << 1) is just a + b. For example, cursor3 = 10 gives 10 + 111 =
            // 121, and 121 % 128 = 121.
            int mixed = (flag ^ 0x6f) + ((flag & 0x6f) << 1);
            ZERO_INDEX = mixed % 128;
            builder.append(decodeString(15, '\0', 567).intern());
            // The suffix appended after the label depends on the parity of the counter, so the
            // same call can write different trace text from one run to the next.
            String name = label;
            int flag2 = ZERO_INDEX;
            // ((a | b) << 1) - (a ^ b) is also a + b. For example, 121 + 91 = 212, and 212 % 128 =
            // 84, which is even.
            int mixed2 = ((flag2 | 0x5b) << 1) - (flag2 ^ 0x5b);
            cursor3 = mixed2 % 128;
            if (mixed2 % 2 == 0) {
                builder.append(name).append(decodeString(100, '\0', 19050).intern());
            } else {
                builder.append(name).append(decodeString(20, '\0', 497).intern());
            }
            CardLog.trace(tag, action, builder.append(message).toString());
            String tag2 = decodeString(14, '\u8ade', 366).intern();
            String action2 = decodeString(16, '\ueca7', 551).intern();
            StringBuilder builder2 = new StringBuilder();
            int tick3 = cursor3 + 77;
            ZERO_INDEX = tick3 % 128;
            builder2.append(decodeString(23, '\u5ef7', 582).intern());
            String summary = DetailFormatter.describe(detail);
            CardLog.trace(tag2, action2, builder2.append(summary).toString());
            int flag3 = ZERO_INDEX;
            // (a & b) + (a | b) is a + b again. For example, 84 + 37 = 121.
            int bias = (flag3 & 0x25) + (flag3 | 0x25);
            cursor3 = bias % 128;
            if (bias % 2 == 0) {
                int zero = 83 / 0;
            }
        } catch (Throwable undeclared$) {
            // Every Throwable, checked ones included, leaves through rethrow$, so callers see
            // whatever that helper turns it into.
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Mirrors activate(). isAvailable() is read before the parity branch, and session.deactivate()
     * runs only if it returned true.
     */
    void deactivate() {
        try {
            int guard = 2 % 2;
            decodeString(19, '\u52bf', 605).intern();
            ApiError.ErrorDetail detail = new ApiError.ErrorDetail(decodeString(14, '\u8ade', 366).intern(), decodeString(19, '\u52bf', 605).intern());
            int flag = ZERO_INDEX;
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
            if (tick % 2 == 0) {
                builder.append(name).append(decodeString(0, '\0', 24221).intern());
            } else {
                builder.append(name).append(decodeString(20, '\0', 497).intern());
            }
            CardLog.trace(tag, action, builder.append(message).toString());
            String tag2 = decodeString(14, '\u8ade', 366).intern();
            String action2 = decodeString(19, '\u52bf', 605).intern();
            StringBuilder builder2 = new StringBuilder();
            int tick2 = ZERO_INDEX + 97;
            cursor3 = tick2 % 128;
            if (tick2 % 2 == 0) {
                builder2.append(decodeString(123, '\u5ef7', 20292).intern());
            } else {
                builder2.append(decodeString(23, '\u5ef7', 582).intern());
            }
            String summary = DetailFormatter.describe(detail);
            CardLog.trace(tag2, action2, builder2.append(summary).toString());
            int tick3 = ZERO_INDEX + 7;
            cursor3 = tick3 % 128;
            if (tick3 % 2 == 0) {
                int length = ((Object[]) null).length;
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    // Loads the card fields from a new request; any failure is logged instead of thrown.
    void initialize(ApiError.ErrorDetail detail, CardData cardData) {
        int guard = 2 % 2;
        int flag = ZERO_INDEX;
        int step = (flag & 0x7d) + (flag | 0x7d);
        cursor3 = step % 128;
        try {
            if (step % 2 == 0) {
                int length = ((Object[]) null).length;
            }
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
            // session2 and session are assigned before any getter is called. If a later getter
            // fails, both are already replaced, but the fields after the failing call keep their
            // old values.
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
            // Only the address line goes through TextFormatter. The other fields are stored
            // exactly as the request returns them.
            addressLine = TextFormatter.format(request1.getAddressLine(detail));
            amountText = session.getAmountText(detail);
            int tick2 = ZERO_INDEX + 126 - 1;
            cursor3 = tick2 % 128;
            billingAddress = session.getBillingAddress(detail);
            billingZip = session.getBillingZip(detail);
            int tick3 = ZERO_INDEX + 41;
            cursor3 = tick3 % 128;
            // The city lookup is given billingZip, so the ZIP must be read first.
            cityName = session.getCityName(detail, billingZip);
            currencyCode = session.getCurrencyCode(detail);
            int tick4 = ZERO_INDEX + 33;
            cursor3 = tick4 % 128;
            cvv = session.getCvv(detail);
            expiryDate = session.getExpiryDate(detail);
            holderNote = session.getHolderNote(detail);
            // A disabled card ends at step 1 without setting a mode.
            if (!session.isEnabled(detail)) {
                int flag3 = cursor3;
                int bias = (flag3 & 0x63) + (flag3 | 0x63);
                ZERO_INDEX = bias % 128;
                setStep(Integer.valueOf(1));
                return;
            }
            // An enabled card always gets mode 1 before the activation check. Step 5 means it is
            // enabled but not yet activated. When it is already activated, onActivated() handles
            // it instead of a step being set.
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
            CreditCardException wrapped = CreditCardException.from(err, detail);
            CardLog.traceError(detail, decodeString(17, '\udfd4', 338).intern() + wrapped.getSummary());
        }
        int flag5 = ZERO_INDEX;
        int bias2 = (flag5 & 0x7b) + (flag5 | 0x7b);
        cursor3 = bias2 % 128;
    }

    /**
     * Mode 1 is the value that initialize() selects for enabled cards.
     */
    void selectPrimaryMode() {
        int guard = 2 % 2;
        int tick = ZERO_INDEX + 64 - 1;
        cursor3 = tick % 128;
        setMode(Integer.valueOf(1));
        int tick2 = cursor3 + 57;
        ZERO_INDEX = tick2 % 128;
    }

    /**
     * Sets mode 2. Nothing in this class calls it, so callers choose when to switch.
     */
    void selectSecondaryMode() {
        int guard = 2 % 2;
        int flag = ZERO_INDEX;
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
}

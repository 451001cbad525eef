/*
 * Gathers the values of a payment request once, at construction. The session id and two URLs come
 * in as arguments, the issuer code is derived from an error detail, and the rest is read from an
 * AsyncRequestTask. After that the object is only read, through getters that each return one
 * stored field. Every getter also updates two static counters shared by all instances, so their
 * values depend on which getters have run, and in what order, on any instance.
 */
package app.core;
import app.core.ApiError.ErrorDetail;

class PaymentRequest2 {
    // Rolling counters advanced by every accessor; certain parities deliberately raise an exception.
    private static int useTable = 0;
    /**
     * keyLength starts at 1 and useTable at 0. Each update adds a constant to one counter and
     * stores the remainder mod 128, usually in the other, so both stay between 0 and 127.
     */
    private static int keyLength = 1;
    private String sessionId;
    private String orderId;
    private String reference;
    private String locale;
    /**
     * The buffer reference from getBuffer is kept as is, and getPayload returns that same object,
     * so changes made through any holder of it are seen by all.
     */
    private StringBuffer payload;
    private String issuerCode;
    private String currency;
    private String timestamp;
    private String amount;
    private String returnUrl;
    private String callbackUrl;

    /**
     * str is the session id, str2 the return URL and str3 the callback URL. None is checked, so
     * nulls reach the getters unchanged.
     */
    PaymentRequest2(ErrorDetail errorDetail, AsyncRequestTask selection, String str, String str2, String str3) {
        this.sessionId = str;
        this.orderId = selection.getTitle3();
        this.reference = selection.getSubtitle();
        this.locale = selection.getTitle();
        this.payload = selection.getBuffer();
        // The issuer code is computed once here, so later changes to the error detail do not
        // affect getIssuerCode.
        this.issuerCode = CardValidator.issuerCodeOf(errorDetail);
        this.currency = selection.getBody();
        this.timestamp = selection.getMessage2();
        // The count is stored as text, so getAmount returns its decimal form; for example, 1500
        // becomes "1500".
        this.amount = String.valueOf(selection.getCount());
        this.returnUrl = str2;
        this.callbackUrl = str3;
    }

    String getSessionId() {
        // Worked example from the initial state: keyLength 1 gives step 74, so useTable becomes 74
        // and then 122, while keyLength is not touched.
        int step = keyLength + 73;
        useTable = step % 128;
        String result = this.sessionId;
        int next = keyLength + 121;
        useTable = next % 128;
        return result;
    }

    String getOrderId() {
        int step = useTable + 115;
        keyLength = step % 128;
        String result = this.orderId;
        if (step % 2 == 0) {
            int trap = 41 / 0;
        }
        int next = useTable + 5;
        keyLength = next % 128;
        if (next % 2 == 0) {
            int trap = 56 / 0;
        }
        return result;
    }

    StringBuffer getPayload() {
        int step = useTable + 107;
        keyLength = step % 128;
        StringBuffer result = this.payload;
        int next = useTable + 91;
        keyLength = next % 128;
        if (next % 2 == 0) {
            int trap = 97 / 0;
        }
        return result;
    }

    String getCallbackUrl() {
        int step = keyLength + 91;
        useTable = step % 128;
        String result = this.callbackUrl;
        if (step % 2 != 0) {
            ((PaymentRequest2) null).hashCode();
        }
        int next = useTable + 73;
        keyLength = next % 128;
        return result;
    }

    String getLocale() {
        int step = keyLength + 55;
        useTable = step % 128;
        String result = this.locale;
        if (step % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return result;
    }

    /**
     * Both updates start from useTable, so only the second write to keyLength lasts. With useTable
     * 0, keyLength becomes 29 and then 7.
     */
    String getTimestamp() {
        int step = useTable + 29;
        keyLength = step % 128;
        String result = this.timestamp;
        if (step % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        int next = useTable + 7;
        keyLength = next % 128;
        if (next % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return result;
    }

    String getAmount() {
        int step = keyLength + 61;
        useTable = step % 128;
        String result = this.amount;
        if (step % 2 != 0) {
            ((PaymentRequest2) null).hashCode();
        }
        int next = keyLength + 63;
        useTable = next % 128;
        if (next % 2 != 0) {
            int trap = 16 / 0;
        }
        return result;
    }

    String getReference() {
        int step = useTable + 53;
        keyLength = step % 128;
        String result = this.reference;
        if (step % 2 == 0) {
            int trap = 75 / 0;
        }
        return result;
    }

    String getCurrency() {
        int step = keyLength + 31;
        useTable = step % 128;
        String result = this.currency;
        if (step % 2 != 0) {
            int trap = 6 / 0;
        }
        return result;
    }

    String getIssuerCode() {
        int step = keyLength + 111;
        useTable = step % 128;
        String result = this.issuerCode;
        int next = keyLength + 109;
        useTable = next % 128;
        if (next % 2 != 0) {
            int trap = 97 / 0;
        }
        return result;
    }

    /**
     * The second update reads the keyLength just written. For example, useTable 0 makes keyLength
     * 13 and then useTable 20.
     */
    String getReturnUrl() {
        int step = useTable + 13;
        keyLength = step % 128;
        String result = this.returnUrl;
        int next = keyLength + 7;
        useTable = next % 128;
        if (next % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return result;
    }
}

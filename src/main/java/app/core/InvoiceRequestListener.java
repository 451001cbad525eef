/*
 * Callback for one request made by the e-invoice screen. A data result is shown as a status
 * message. An error result triggers a second, signed request, built from the stored key and extra
 * plus the error text, and dispatched with an InvoiceCallback wrapping this listener. The four
 * follow-up values are only stored here and are package-visible to objects handed this listener.
 * The two static counters are stepped on each call and are shared by all instances.
 */
package app.core;

class InvoiceRequestListener implements ApiClient4.ResultCallback {
    // state for the obfuscator's opaque branch checks
    private static int flowCounter = 0;
    private static int flowToggle = 1;
    private static long cipherKey = 2151024606396774612L;
    final EInvoiceActivity activity;
    final String requestKey;
    final String requestExtra;
    final String followUpValue;
    final String followUpLabel;
    final String followUpDetail;
    final String followUpNote;

    InvoiceRequestListener(EInvoiceActivity eInvoiceActivity, String str, String str2, String str3, String str4, String str5, String str6) {
        this.activity = eInvoiceActivity;
        this.requestKey = str;
        this.requestExtra = str2;
        // Each step adds a constant and reduces modulo 128, so both counters stay within 0 to 127.
        int step = flowToggle + 87;
        flowCounter = step % 128;
        this.followUpValue = str3;
        this.followUpLabel = str4;
        this.followUpDetail = str5;
        this.followUpNote = str6;
    }

    @Override
    public void onData(Event events) {
        int step = flowCounter + 109;
        flowToggle = step % 128;
        // A null event is ignored and nothing is shown.
        if (events == null) {
            return;
        }
        step = flowCounter + 93;
        flowToggle = step % 128;
        String message = events.message;
        String status = decodeString(new char[]{}).intern();
        step = flowToggle + 115;
        flowCounter = step % 128;
        this.activity.showStatus(message, status);
        step = flowCounter + 119;
        flowToggle = step % 128;
    }

    @Override
    public void onError(String str) {
        int step = flowToggle + 37;
        flowCounter = step % 128;
        // The error string becomes the middle argument of the signed request, between the stored
        // key and the stored extra.
        Request request = this.activity.buildSignedRequest(this.requestKey, str, this.requestExtra);
        InvoiceCallback callback = new InvoiceCallback(this);
        step = flowCounter + 115;
        flowToggle = step % 128;
        this.activity.dispatchRequest(request, callback);
        step = flowCounter + 57;
        flowToggle = step % 128;
        if (step % 2 == 0) {
            int guard = 15 / 0;
        }
    }

    private static String decodeString(char[] encoded) {
        char[] chars = StringCipher.decode(cipherKey, encoded);
        int index = 4;
        while (index < chars.length) {
            int step = flowToggle + 65;
            flowCounter = step % 128;
            if (step % 2 == 0) {
                chars[index] = (char) (int) (chars[index] ^ chars[index % 4] ^ (index - 4) * cipherKey);
                index++;
            } else {
                chars[index] = (char) (int) ((chars[index] | chars[index % 2]) * (index / 3 | cipherKey));
                index += 78;
            }
        }
        // The returned text starts after the first four chars, which serve only as a rotating key
        // through index % 4.
        String result = new String(chars, 4, chars.length - 4);
        int step = flowCounter + 51;
        flowToggle = step % 128;
        if (step % 2 == 0) {
            int guard = 6 / 0;
        }
        return result;
    }
}

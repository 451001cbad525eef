/*
 * Callback for the e-invoice information request. On data it reports failure to the activity,
 * adding the event's message when an event is present, and then shows the failure content text. On
 * error it rebuilds an invoice-info request from the seven stored request values, with the error
 * text in seventh position, and dispatches it with a DispatchStep wrapping this listener. The
 * follow-up values are only stored here, for package code given this listener. Static counters are
 * stepped on every call and are shared by all instances.
 */
package app.core;

import java.io.UnsupportedEncodingException;
import tw.com.galvonex.easyhami.R;

class InvoiceResultListener implements ApiClient4.ResultCallback {
    // state for the obfuscator's opaque branch checks
    private static int flowCounter = 0;
    private static int flowToggle = 1;
    /**
     * The four cipher chars go to CharPairCipher for every pair in the fixed order key, mask,
     * seed, step.
     */
    private static char cipherMask = '\u1770';
    private static char cipherStep = '\u0414';
    private static char cipherSeed = '\ub909';
    private static char cipherKey = '\ucfa1';
    final EInvoiceActivity activity;
    final String requestKey;
    final String requestSubject;
    final String requestTitle;
    final String requestDetail;
    final int requestCount;
    final String requestOption;
    final String requestSuffix;
    final String followUpValue;
    final String followUpLabel;
    final String followUpDetail;

    InvoiceResultListener(EInvoiceActivity eInvoiceActivity, String str, String str2, String str3, String str4, int i, String str5, String str6, String str7, String str8, String str9) {
        this.activity = eInvoiceActivity;
        this.requestKey = str;
        int step = flowCounter + 53;
        flowToggle = step % 128;
        this.requestSubject = str2;
        this.requestTitle = str3;
        step = flowCounter + 119;
        flowToggle = step % 128;
        this.requestDetail = str4;
        this.requestCount = i;
        step = flowToggle + 113;
        flowCounter = step % 128;
        this.requestOption = str5;
        this.requestSuffix = str6;
        step = flowCounter + 119;
        flowToggle = step % 128;
        this.followUpValue = str7;
        this.followUpLabel = str8;
        if (step % 2 == 0) {
            ((Object) null).hashCode();
        }
        this.followUpDetail = str9;
    }

    @Override
    public void onData(Event events) {
        int step = flowToggle + 123;
        flowCounter = step % 128;
        if (step % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        // With an event, the activity gets the localized failure title and content, plus the event
        // message appended after a decoded prefix; both boolean flags are passed as true.
        if (events != null) {
            step = flowToggle + 57;
            flowCounter = step % 128;
            String status = decodeString(new char[]{}).intern();
            step = flowCounter + 115;
            flowToggle = step % 128;
            String string = this.activity.getString(R.string.str_e_invoice_info_failure);
            String string2 = this.activity.getString(R.string.str_e_invoice_info_failure_content);
            StringBuilder stringBuilder = new StringBuilder();
            String prefix = decodeString(new char[]{}).intern();
            step = flowToggle + 57;
            flowCounter = step % 128;
            this.activity.notifyResult(true, status, string, string2, true, stringBuilder.append(prefix).append(events.message).toString());
            step = flowCounter + 53;
            flowToggle = step % 128;
        }
        // Runs whether or not an event arrived, so the failure content is shown even for a null
        // event.
        this.activity.showFailureMessage(this.activity.getString(R.string.str_e_invoice_info_failure_content));
        step = flowCounter + 25;
        flowToggle = step % 128;
        if (step % 2 == 0) {
            ((Object) null).hashCode();
        }
    }

    @Override
    public void onError(String str) {
        int step = flowCounter + 17;
        flowToggle = step % 128;
        try {
            step = flowCounter + 17;
            flowToggle = step % 128;
            if (step % 2 == 0) {
                int guard = 3 / 0;
            }
            // An UnsupportedEncodingException from anything in this block lands in the catch
            // below; if building fails, the request is never dispatched.
            Request request = this.activity.buildInvoiceInfoRequest(this.requestKey, this.requestSubject, this.requestTitle, this.requestDetail, this.requestCount, this.requestOption, str, this.requestSuffix);
            DispatchStep dispatchStep = new DispatchStep(this);
            step = flowCounter + 27;
            flowToggle = step % 128;
            this.activity.dispatchRequest(request, dispatchStep);
            if (step % 2 == 0) {
                ((Object) null).hashCode();
            }
        } catch (UnsupportedEncodingException e) {
            // The error is handed to the activity with a decoded label instead of propagating out
            // of the callback.
            this.activity.showError(decodeString(new char[]{}).intern(), e);
        }
        step = flowCounter + 19;
        flowToggle = step % 128;
        if (step % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    private static String decodeString(char[] encoded) {
        int step = flowToggle + 123;
        flowCounter = step % 128;
        // The output has the same length as the input. For example, if decoded comes out as {3,
        // 'a', 'b', 'c', x}, the result is "abc": the leading char gives the length, and the
        // trailing char is ignored.
        char[] decoded = new char[encoded.length];
        int index = 0;
        char[] pair = new char[2];
        // Reads two chars per pass, so the encoded array must have even length; each pair is
        // deciphered in a scratch buffer and copied back to the same positions.
        while (index < encoded.length) {
            step = flowCounter + 41;
            flowToggle = step % 128;
            pair[0] = encoded[index];
            pair[1] = encoded[index + 1];
            CharPairCipher.decipherPair(pair, cipherKey, cipherMask, cipherSeed, cipherStep);
            decoded[index] = pair[0];
            decoded[index + 1] = pair[1];
            index += 2;
        }
        // the first decoded char holds the length of the text
        return new String(decoded, 1, decoded[0]);
    }
}

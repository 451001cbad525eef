/*
 * Receives the outcome of an HTTP call and passes it to the listener's activity. A failure shows a
 * status message unless the call was canceled. A successful response is parsed as JSON and its
 * status field is compared with an expected value. On a match, a UI task is posted and a
 * JsonUpdateTask runs on the UI thread with the listener's follow-up values. Every string key and
 * label is rebuilt at run time by decode from int pairs and the shared key table.
 */
package app.core;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the result of the e-invoice request started by the enclosing listener.
 */
class InvoiceCallback implements Callback {
    /**
     * Key table for decode, cloned on each call so changes transform makes to its key never reach
     * this shared array.
     */
    private static int[] MAIN_TEXT = {981845398, 1728637855, 1436464717, -515625056, 1620003230, -1175597570, 832581830,
            -322921913, -591546222, 1613450861, -1699242367, -1769675659, 61373165, 1911840777, 1580179223, 30134876,
            -579871572, 277027381};
    final InvoiceRequestListener listener;

    InvoiceCallback(InvoiceRequestListener listener) {
        this.listener = listener;
    }

    @Override
    public void onFailure(Call call, IOException iOException) {
        // Canceled calls show no error and only post the UI task.
        if (!call.isCanceled()) {
            this.listener.activity.showStatus(decode(10, new int[]{1687036613, -878188044, 1229154731, 1579963409, 902224867, -1786993383}).intern(), this.listener.activity.getString(tw.com.galvonex.easyhami.R.string.str_e_invoice_failure_ioe));
        } else {
            this.listener.activity.postUiTask();
        }
    }

    @Override
    public void onResponse(Call call, Response response) {
        try {
            // Non-success HTTP responses are dropped with no status message and no UI task.
            if (!response.isSuccessful()) {
                return;
            }
            String string = response.body().string();
            try {
                JSONObject json = new JSONObject(string);
                String status = json.getString(decode(4, new int[]{1806469068, 33241045}).intern());
                String message = json.getString(decode(3, new int[]{1229877562, 1417189981}).intern());
                String code = json.getString(decode(12, new int[]{-188944406, -1742678259, -1136951697, -1983257896, -1764172511, 1272999197}).intern());
                // Any status other than the expected decoded value is logged with its code and
                // message, and no UI update follows.
                if (!decode(3, new int[]{495618843, 2085063690}).intern().equals(status)) {
                    ErrorReporter.log(decode(3, new int[]{-1128773123, 1819500813}).intern(), code, message);
                    return;
                }
                this.listener.activity.postUiTask();
                this.listener.activity.runOnUiThread(new JsonUpdateTask(this, this.listener.followUpValue, json, this.listener.followUpLabel, this.listener.followUpDetail, this.listener.followUpNote));
            } catch (JSONException jSONException) {
                this.listener.activity.showStatus(decode(9, new int[]{1687036613, -878188044, -1418863952, -1004433908, -547669836, 1015473975}).intern(), jSONException.getMessage());
            }
        } catch (Throwable thrown) {
            // Rethrown unchanged, so checked exceptions such as an IOException from reading the
            // body escape despite the interface signature.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Any throwable from parseKeys escapes unwrapped through sneakyThrow.
     */
    final void submitResult(final String subtitle, final JSONObject json, final String title, final String key, final String owner) {
        try {
            this.listener.activity.parseKeys(subtitle, json, title, key, owner);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Each int is split into its high and low 16-bit halves, so a pair yields four chars that
     * BlockCipher.transform processes with the cloned key. The output is then cut to length chars.
     * For example, two ints give four chars and decode(3, …) keeps three. data needs an even
     * count, and length must not exceed twice that count, or indexing and new String throw.
     */
    private static String decode(int length, int[] data) {
        char[] block = new char[4];
        char[] out = new char[data.length << 1];
        int[] key = (int[]) MAIN_TEXT.clone();
        for (int i = 0; i < data.length; i += 2) {
            block[0] = (char) (data[i] >> 16);
            block[1] = (char) data[i];
            block[2] = (char) (data[i + 1] >> 16);
            block[3] = (char) data[i + 1];
            BlockCipher.transform(block, key, false);
            out[i << 1] = block[0];
            out[(i << 1) + 1] = block[1];
            out[(i << 1) + 2] = block[2];
            out[(i << 1) + 3] = block[3];
        }
        return new String(out, 0, length);
    }

    // Rethrows any throwable, including checked ones the overridden methods do not declare.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

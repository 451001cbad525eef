package app.core;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import tw.com.galvonex.easyhami.R;

/**
 * Handles the answer to the invoice information request that InvoiceResultListener sends: a
 * readable answer goes to the activity on the UI thread, anything else shows the failure text.
 */
class DispatchStep implements Callback {
    final InvoiceResultListener listener;

    DispatchStep(InvoiceResultListener listener) {
        this.listener = listener;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        // A cancelled call (the screen is closing) only takes the wait message away.
        if (call.isCanceled()) {
            this.listener.activity.postUiTask();
            return;
        }
        this.listener.activity.showFailureMessage(this.listener.activity.getString(R.string.str_e_invoice_failure_ioe));
    }

    @Override
    public void onResponse(Call call, Response response) {
        if (!response.isSuccessful() || response.body() == null) {
            this.listener.activity.showFailureMessage(this.listener.activity.getString(R.string.str_e_invoice_info_failure_content));
            return;
        }
        try {
            JSONObject json = new JSONObject(response.body().string());
            this.listener.activity.postUiTask();
            this.listener.activity.runOnUiThread(new JsonRunnable(this, json, this.listener.followUpValue, this.listener.followUpLabel, this.listener.followUpDetail));
        } catch (JSONException e) {
            this.listener.activity.showFailureMessage(this.listener.activity.getString(R.string.str_e_invoice_info_failure_content));
        }
    }

    /** Hands the answer to the activity; JsonRunnable runs this on the UI thread. */
    static void storeInvoice(DispatchStep step, JSONObject json, String key, String name, String value) {
        step.listener.activity.showInvoice(json, key, name, value);
    }
}

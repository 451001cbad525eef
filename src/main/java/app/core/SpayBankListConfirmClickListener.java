/*
 * Click listener that holds the activity, an EditText and a dialog; a click calls
 * SpayBankAccountListActivity.onSubmitClick with all three plus the clicked view.
 */
package app.core;

import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;

import tw.com.galvonex.easyhami.smartpay_v2.activity.SpayBankAccountListActivity;

public class SpayBankListConfirmClickListener implements View.OnClickListener {
    private final SpayBankAccountListActivity activity;
    private final EditText input;
    private final DialogInterface dialog;

    public SpayBankListConfirmClickListener(SpayBankAccountListActivity activity, EditText input, DialogInterface dialog) {
        this.activity = activity;
        this.input = input;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Arguments go in a fixed order: activity, input, dialog, then the view that was clicked.
        SpayBankAccountListActivity.onSubmitClick(activity, input, dialog, view);
    }
}

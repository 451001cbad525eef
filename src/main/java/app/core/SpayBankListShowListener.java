/*
 * Dialog show listener that holds the activity and an EditText; when the dialog appears, it calls
 * SpayBankAccountListActivity.onInputConfirmed with those two and the shown dialog.
 */
package app.core;

import android.content.DialogInterface;
import android.widget.EditText;

import tw.com.galvonex.easyhami.smartpay_v2.activity.SpayBankAccountListActivity;

public class SpayBankListShowListener implements DialogInterface.OnShowListener {
    private final SpayBankAccountListActivity activity;
    private final EditText input;

    public SpayBankListShowListener(SpayBankAccountListActivity activity, EditText input) {
        this.activity = activity;
        this.input = input;
    }

    @Override
    public void onShow(DialogInterface dialog) {
        // This runs each time the dialog it is attached to is shown, not when a button is pressed.
        SpayBankAccountListActivity.onInputConfirmed(activity, input, dialog);
    }
}

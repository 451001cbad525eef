/*
 * Runs when a dialog appears and passes the activity and text field captured at construction, with
 * the shown dialog, to the activity class's static handleDialogShow method.
 */
package app.core;

import android.content.DialogInterface;
import android.widget.EditText;

import tw.com.galvonex.easyhami.smartpay_v2.activity.SpayBankAccountAddActivity;

public class DialogShowListener implements DialogInterface.OnShowListener {
    private final SpayBankAccountAddActivity activity;
    /**
     * This field is fixed per listener, so a listener reused on another dialog would still pass
     * this text field.
     */
    private final EditText editText;

    public DialogShowListener(SpayBankAccountAddActivity activity, EditText editText) {
        this.activity = activity;
        this.editText = editText;
    }

    @Override
    public void onShow(DialogInterface dialog) {
        SpayBankAccountAddActivity.handleDialogShow(activity, editText, dialog);
    }
}

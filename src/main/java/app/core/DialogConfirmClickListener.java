/*
 * Handles a click on a view inside a dialog by passing the activity, text field and dialog
 * captured at construction, plus the clicked view, to the static handleDialogConfirm method.
 */
package app.core;

import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;

import tw.com.galvonex.easyhami.smartpay_v2.activity.SpayBankAccountAddActivity;

public class DialogConfirmClickListener implements View.OnClickListener {
    private final SpayBankAccountAddActivity activity;
    /**
     * The text field and dialog are fixed when the listener is built, so each dialog needs its own
     * instance.
     */
    private final EditText editText;
    private final DialogInterface dialog;

    public DialogConfirmClickListener(SpayBankAccountAddActivity activity, EditText editText, DialogInterface dialog) {
        this.activity = activity;
        this.editText = editText;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        SpayBankAccountAddActivity.handleDialogConfirm(activity, editText, dialog, v);
    }
}

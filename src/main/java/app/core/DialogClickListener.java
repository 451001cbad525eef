/*
 * A dialog button listener with no fields, so the single INSTANCE can be reused across dialogs;
 * each click forwards the dialog and button index to handleDialogClick.
 */
package app.core;

import android.content.DialogInterface;

import tw.com.galvonex.easyhami.smartpay_v2.activity.SpayBankAccountAddActivity;

public class DialogClickListener implements DialogInterface.OnClickListener {
    public static final DialogClickListener INSTANCE = new DialogClickListener();

    @Override
    public void onClick(DialogInterface dialog, int which) {
        SpayBankAccountAddActivity.handleDialogClick(dialog, which);
    }
}

/*
 * Stateless dialog listener shared through the single INSTANCE field; each click forwards the
 * dialog and the button or item value the callback reports to
 * SpayBankAccountListActivity.onConfirmClick.
 */
package app.core;

import android.content.DialogInterface;

import tw.com.galvonex.easyhami.smartpay_v2.activity.SpayBankAccountListActivity;

public class SpayBankListDialogClickListener implements DialogInterface.OnClickListener {
    public static final SpayBankListDialogClickListener INSTANCE = new SpayBankListDialogClickListener();

    @Override
    public void onClick(DialogInterface dialog, int which) {
        SpayBankAccountListActivity.onConfirmClick(dialog, which);
    }
}

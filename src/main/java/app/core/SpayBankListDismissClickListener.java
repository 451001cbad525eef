/*
 * Click listener that captures only a DialogInterface and holds no activity; on click it passes
 * that dialog and the clicked view to SpayBankAccountListActivity.onCancelClick.
 */
package app.core;

import android.content.DialogInterface;
import android.view.View;

import tw.com.galvonex.easyhami.smartpay_v2.activity.SpayBankAccountListActivity;

public class SpayBankListDismissClickListener implements View.OnClickListener {
    private final DialogInterface dialog;

    public SpayBankListDismissClickListener(DialogInterface dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        SpayBankAccountListActivity.onCancelClick(dialog, view);
    }
}

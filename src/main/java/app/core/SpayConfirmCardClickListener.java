package app.core;

import android.view.View;

import tw.com.galvonex.easyhami.smartpay_v2.activity.SpayConfirmCreditCardActivity;

/**
 * Click listener that forwards the clicked view to SpayConfirmCreditCardActivity.navigateBack
 * with the captured activity.
 */
public class SpayConfirmCardClickListener implements View.OnClickListener {
    private final SpayConfirmCreditCardActivity activity;

    public SpayConfirmCardClickListener(SpayConfirmCreditCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        SpayConfirmCreditCardActivity.navigateBack(activity, view);
    }
}

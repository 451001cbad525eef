/*
 * Turns each click on the attached view into a call to InputLast4IDActivity.onBackClickedFor, with
 * the captured activity and the clicked view.
 */
package app.core;

import android.view.View;

import tw.com.galvonex.easyhami.cards.activity.InputLast4IDActivity;

/**
 * Click listener for InputLast4IDActivity.
 */
public class Last4IdClickListener implements View.OnClickListener {
    private final InputLast4IDActivity activity;

    public Last4IdClickListener(InputLast4IDActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        InputLast4IDActivity.onBackClickedFor(activity, view);
    }
}

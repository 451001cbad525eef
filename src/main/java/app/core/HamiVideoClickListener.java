/*
 * Click listener that hands each clicked view, along with the activity given to its constructor,
 * to the static RedeemHamiVideoActivity.invokeOnViewClick method.
 */
package app.core;

import android.view.View;

import tw.com.galvonex.easyhami.point.activity.RedeemHamiVideoActivity;

public class HamiVideoClickListener implements View.OnClickListener {

    private final RedeemHamiVideoActivity activity;

    public HamiVideoClickListener(RedeemHamiVideoActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        RedeemHamiVideoActivity.invokeOnViewClick(activity, v);
    }
}

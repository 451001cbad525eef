/*
 * Forwards each click to the static RedeemHamiVideoActivity.invokeOnViewTap, passing the activity
 * captured at construction together with the view that was clicked.
 */
package app.core;

import android.view.View;

import tw.com.galvonex.easyhami.point.activity.RedeemHamiVideoActivity;

public class HamiVideoButtonListener implements View.OnClickListener {

    private final RedeemHamiVideoActivity activity;

    public HamiVideoButtonListener(RedeemHamiVideoActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        RedeemHamiVideoActivity.invokeOnViewTap(activity, v);
    }
}

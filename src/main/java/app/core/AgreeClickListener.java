/*
 * Passes each click on the view it is attached to, along with the activity captured at
 * construction, to ThirdPartyAgreeActivity's static onRejectClick handler.
 */
package app.core;

import android.view.View;

import tw.com.galvonex.easyhami.third_party_query.ThirdPartyAgreeActivity;

public class AgreeClickListener implements View.OnClickListener {
    private final ThirdPartyAgreeActivity activity;

    public AgreeClickListener(ThirdPartyAgreeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ThirdPartyAgreeActivity.onRejectClick(activity, view);
    }
}

/*
 * Closes the policy screen it was given when clicked, and plays a slide-in-left / slide-out-right
 * animation for that exit.
 */
package app.core;

import android.view.View;

import tw.com.quavazo.android.pikitsdk.R;

final class BackClickListener implements View.OnClickListener {
    private PolicyActivity policyActivity;

    BackClickListener(PolicyActivity policyActivity2) {
        this.policyActivity = policyActivity2;
    }

    @Override
    public final void onClick(View view) {
        this.policyActivity.finish();
        // This call must come right after finish, so these animations replace the default
        // transition for this exit.
        this.policyActivity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }
}

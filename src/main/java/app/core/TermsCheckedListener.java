/*
 * Checked-change listener that forwards each toggle, with its button and new checked state, to
 * AgreeAppTermsActivity.handleUserTermsChecked together with the activity it was built for.
 */
package app.core;

import android.widget.CompoundButton;

import tw.com.galvonex.easyhami.register.activity.AgreeAppTermsActivity;

public class TermsCheckedListener implements CompoundButton.OnCheckedChangeListener {
    private final AgreeAppTermsActivity activity;

    public TermsCheckedListener(AgreeAppTermsActivity activity) {
        this.activity = activity;
    }

    @Override public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        AgreeAppTermsActivity.handleUserTermsChecked(activity, buttonView, isChecked);
    }
}

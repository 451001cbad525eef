/*
 * Check-change listener that forwards each event, with the button and its new checked state, to a
 * static handler on the terms activity it captured.
 */
package app.core;

import android.widget.CompoundButton;

import tw.com.galvonex.easyhami.register.activity.AgreeAppTermsActivity;

public class AgreeTermsCheckedListener implements CompoundButton.OnCheckedChangeListener {
    private final AgreeAppTermsActivity terms;

    public AgreeTermsCheckedListener(AgreeAppTermsActivity terms1) {
        terms = terms1;
    }

    @Override
    public void onCheckedChanged(CompoundButton view, boolean checked) {
        AgreeAppTermsActivity.handleCheckAllChanged(terms, view, checked);
    }
}

/*
 * Check-change listener that forwards the button and its new state to the terms activity's static
 * app-terms handler, bound to the captured activity.
 */
package app.core;

import android.widget.CompoundButton;

import tw.com.galvonex.easyhami.register.activity.AgreeAppTermsActivity;

public class AgreeTermsToggleListener implements CompoundButton.OnCheckedChangeListener {
    private final AgreeAppTermsActivity terms;

    public AgreeTermsToggleListener(AgreeAppTermsActivity terms1) {
        terms = terms1;
    }

    @Override
    public void onCheckedChanged(CompoundButton view, boolean checked) {
        AgreeAppTermsActivity.handleAppTermsChecked(terms, view, checked);
    }
}

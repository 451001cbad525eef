/*
 * Click listener that passes every click, with its view, to a static back-click handler on the
 * captured terms activity.
 */
package app.core;

import android.view.View;

import tw.com.galvonex.easyhami.register.activity.AgreeAppTermsActivity;

public class AgreeTermsClickListener implements View.OnClickListener {
    private final AgreeAppTermsActivity terms;

    public AgreeTermsClickListener(AgreeAppTermsActivity terms1) {
        terms = terms1;
    }

    @Override
    public void onClick(View view) {
        AgreeAppTermsActivity.dispatchBackClickCompat(terms, view);
    }
}

/*
 * Forwards each click on its view to ShowPointCardTermsActivity.handleClick, passing the terms
 * activity captured at construction and the clicked view.
 */
package app.core;

import android.view.View;

import tw.com.galvonex.easyhami.cards.activity.ShowPointCardTermsActivity;

/**
 * Click listener for ShowPointCardTermsActivity.
 */
public class ShowTermsClickListener implements View.OnClickListener {
    private final ShowPointCardTermsActivity activity;

    public ShowTermsClickListener(ShowPointCardTermsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ShowPointCardTermsActivity.handleClick(activity, view);
    }
}

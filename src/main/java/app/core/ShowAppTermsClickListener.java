/*
 * Click listener that forwards each click and its view to ShowAppTermsActivity.handleClick, using
 * the activity supplied at construction.
 */
package app.core;

import android.view.View;

import tw.com.galvonex.easyhami.register.activity.ShowAppTermsActivity;

public class ShowAppTermsClickListener implements View.OnClickListener {
    private final ShowAppTermsActivity activity;

    public ShowAppTermsClickListener(ShowAppTermsActivity showAppTermsActivity) {
        this.activity = showAppTermsActivity;
    }

    @Override
    public void onClick(View view) {
        ShowAppTermsActivity.handleClick(this.activity, view);
    }
}

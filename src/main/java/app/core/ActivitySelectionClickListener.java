/*
 * Click listener that passes each click, with the clicked view, to the static
 * onActivateButtonClick of the activity it was built with.
 */
package app.core;

import android.view.View;

import tw.com.galvonex.easyhami.cards.activity.CoBrandedCardActivateSelectionActivity;

public class ActivitySelectionClickListener implements View.OnClickListener {

    private final CoBrandedCardActivateSelectionActivity activity;

    public ActivitySelectionClickListener(CoBrandedCardActivateSelectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        CoBrandedCardActivateSelectionActivity.onActivateButtonClick(this.activity, view);
    }
}

/*
 * Click listener for the card selection screen that sends each click to
 * SelectCardActivity.handleCloseClick, with the stored activity and the clicked view.
 */
package app.core;

import android.view.View;

import tw.com.galvonex.easyhami.pi.SelectCardActivity;

public class SelectCardClickListener implements View.OnClickListener {
    private final SelectCardActivity activity;

    public SelectCardClickListener(SelectCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        SelectCardActivity.handleCloseClick(this.activity, view);
    }
}

/*
 * Click listener that forwards the stored activity and the clicked view to
 * CoBrandedCardDetailActivity.onViewPressed.
 */
package app.core;

import android.view.View;

import tw.com.galvonex.easyhami.cards.activity.CoBrandedCardDetailActivity;

public class CoBrandedDetailClickListener implements View.OnClickListener {
    private final CoBrandedCardDetailActivity activity;

    public CoBrandedDetailClickListener(CoBrandedCardDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Separate from CoBrandedDetailViewClickListener, which routes to onViewClicked2.
        CoBrandedCardDetailActivity.onViewPressed(activity, view);
    }
}

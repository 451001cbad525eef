/*
 * Click listener that forwards the stored activity and the clicked view to
 * CoBrandedCardDetailActivity.onViewClicked2, a different target from the onViewPressed used by
 * CoBrandedDetailClickListener.
 */
package app.core;

import android.view.View;

import tw.com.galvonex.easyhami.cards.activity.CoBrandedCardDetailActivity;

public class CoBrandedDetailViewClickListener implements View.OnClickListener {
    private final CoBrandedCardDetailActivity activity;

    public CoBrandedDetailViewClickListener(CoBrandedCardDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        CoBrandedCardDetailActivity.onViewClicked2(activity, view);
    }
}

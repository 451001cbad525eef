/*
 * Listens for a view being bound on the card detail screen and, from the UI thread, refreshes the
 * card unless the activity reports that it is busy.
 */
package tw.com.galvonex.easyhami.cards.activity;

import android.view.View;

import app.core.CardDetailTask5Runnable;
import app.core.EventConstants;
import app.core.ViewListener;

public class SingleCardDetailActivity$5 implements ViewListener
{
    final SingleCardDetailActivity activity;
    
    SingleCardDetailActivity$5(final SingleCardDetailActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void bindView(final View view) {
        // The work is handed to CardDetailTask5Runnable, which comes back through runRefresh.
        this.activity.runOnUiThread(new CardDetailTask5Runnable(this));
    }
    
    @Override
    public void bindViewAt(final View view, final int n) {
    }
    
    private void refreshCardState() {
        // Returning while busy keeps a new refresh from starting on top of one that is already
        // running.
        if (SingleCardDetailActivity.isBusy(this.activity)) {
            return;
        }
        SingleCardDetailActivity.getEventSink(this.activity).send(EventConstants.Mode.REFRESH);
        SingleCardDetailActivity.refreshCardDetail(this.activity);
    }
    
    public static void runRefresh(final SingleCardDetailActivity$5 singleCardDetailActivity$5) {
        singleCardDetailActivity$5.refreshCardState();
    }
}

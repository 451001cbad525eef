/*
 * Wraps one CoBrandedInfoActivity; running it calls the static CoBrandedInfoActivity.refresh with
 * that activity, so a refresh can be queued for later.
 */
package app.core;

import tw.com.galvonex.easyhami.cards.activity.CoBrandedInfoActivity;

public class CoBrandedInfoRefreshTask implements Runnable{
    private final CoBrandedInfoActivity activity;

    public CoBrandedInfoRefreshTask(CoBrandedInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run()  {
        CoBrandedInfoActivity.refresh(activity);
    }


}

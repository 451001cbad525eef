/*
 * Holds one CoBrandedCardDetailActivity$2 instance and, when run, passes it to that type's static
 * invokeHideDragView method.
 */
package app.core;

import tw.com.galvonex.easyhami.cards.activity.CoBrandedCardDetailActivity$2;

public class CoBrandedCardDetailTask implements Runnable{
    private final CoBrandedCardDetailActivity$2 activity;

    public CoBrandedCardDetailTask(CoBrandedCardDetailActivity$2 activity) {
        this.activity = activity;

    }

    @Override
    public void run() {
        CoBrandedCardDetailActivity$2.invokeHideDragView(activity);
    }

}

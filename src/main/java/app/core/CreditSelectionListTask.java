/*
 * Carries a raw List to CreditDetectSelectionActivity.callSetupCardList for one selection
 * activity.
 */
package app.core;

import java.util.List;

import tw.com.galvonex.easyhami.cards.activity.CreditDetectSelectionActivity;

/**
 * Task: call CreditDetectSelectionActivity.invokeSetupCardList.
 */
public class CreditSelectionListTask implements Runnable {
    private final CreditDetectSelectionActivity activity;
    private final List list;

    public CreditSelectionListTask(CreditDetectSelectionActivity activity, List list) {
        this.activity = activity;
        // Only the list reference is kept, so elements added or removed between construction and
        // run() are what callSetupCardList receives.
        this.list = list;
    }

    @Override
    public void run() {
        CreditDetectSelectionActivity.callSetupCardList(activity, list);
    }
}

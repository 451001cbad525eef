/*
 * Passes a title string to CreditDetectDetailActivity.invokeSetToolbarTitle once run() executes.
 */
package app.core;

import tw.com.galvonex.easyhami.cards.activity.CreditDetectDetailActivity;

/**
 * Task: call CreditDetectDetailActivity.invokeSetToolbarTitle.
 */
public class CreditDetailTextTask implements Runnable {
    private final CreditDetectDetailActivity activity;
    private final String text;

    public CreditDetailTextTask(CreditDetectDetailActivity activity, String text) {
        this.activity = activity;
        // The string is stored without checks, so a null or empty title reaches the callee exactly
        // as supplied.
        this.text = text;
    }

    @Override
    public void run() {
        CreditDetectDetailActivity.invokeSetToolbarTitle(activity, text);
    }
}

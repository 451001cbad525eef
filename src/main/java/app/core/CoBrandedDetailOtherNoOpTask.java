/*
 * Stateless Runnable that calls CoBrandedCardDetailActivity.resetState2 when run; having no
 * fields, it is exposed as a reusable INSTANCE.
 */
package app.core;

import tw.com.galvonex.easyhami.cards.activity.CoBrandedCardDetailActivity;

public class CoBrandedDetailOtherNoOpTask implements Runnable {
    public static final CoBrandedDetailOtherNoOpTask INSTANCE = new CoBrandedDetailOtherNoOpTask();

    @Override
    public void run() {
        CoBrandedCardDetailActivity.resetState2();
    }
}

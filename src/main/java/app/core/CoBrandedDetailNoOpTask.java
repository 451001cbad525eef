/*
 * Stateless Runnable that calls CoBrandedCardDetailActivity.runStaticInit; because it has no
 * fields, the shared INSTANCE can be reused by every caller.
 */
package app.core;

import tw.com.galvonex.easyhami.cards.activity.CoBrandedCardDetailActivity;

public class CoBrandedDetailNoOpTask implements Runnable {
    public static final CoBrandedDetailNoOpTask INSTANCE = new CoBrandedDetailNoOpTask();

    @Override
    public void run() {
        CoBrandedCardDetailActivity.runStaticInit();
    }
}

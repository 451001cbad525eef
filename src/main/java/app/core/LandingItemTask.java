/*
 * Runnable that records a string key and an int item id for a LandingActivity$2 handler and, when
 * run, passes the handler and both values to LandingActivity$2.onItem.
 */
package app.core;

import tw.com.galvonex.easyhami.entry.activity.LandingActivity$2;

public class LandingItemTask implements Runnable {
    private final LandingActivity$2 clickHandler;
    private final String key;
    private final int itemId;

    public LandingItemTask(LandingActivity$2 clickHandler, String key, int itemId) {
        this.clickHandler = clickHandler;
        this.key = key;
        this.itemId = itemId;
    }

    @Override
    public void run() {
        LandingActivity$2.onItem(this.clickHandler, this.key, this.itemId);
    }
}

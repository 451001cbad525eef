/*
 * Passes the stored ConfigBuilder to MainActivity.onHolderOnly when run, with no activity
 * reference involved in the call.
 */
package app.core;

import tw.com.galvonex.easyhami.entry.activity.MainActivity;

/** Result holder only task. */
public class ResultHolderOnlyTask implements Runnable {
    private final ConfigBuilder holder;

    public ResultHolderOnlyTask(ConfigBuilder holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        MainActivity.onHolderOnly(holder);
    }
}

/*
 * Defers MainActivity.onHolderAlt for a ConfigBuilder captured at construction; unlike the
 * activity tasks, it passes no activity along.
 */
package app.core;

import tw.com.galvonex.easyhami.entry.activity.MainActivity;

/** Result holder alt task. */
public class ResultHolderAltTask implements Runnable {
    private final ConfigBuilder holder;

    public ResultHolderAltTask(ConfigBuilder holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        MainActivity.onHolderAlt(holder);
    }
}

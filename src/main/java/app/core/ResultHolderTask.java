/*
 * Runs MainActivity.onHolder later for the ConfigBuilder given to the constructor, without any
 * activity argument.
 */
package app.core;

import tw.com.galvonex.easyhami.entry.activity.MainActivity;

/** Result holder task. */
public class ResultHolderTask implements Runnable {
    private final ConfigBuilder holder;

    public ResultHolderTask(ConfigBuilder holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        MainActivity.onHolder(holder);
    }
}

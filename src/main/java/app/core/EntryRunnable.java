/*
 * Holds an index and a raw map entry, and run hands both unchanged to AgreeController.access$2300.
 */
package app.core;

import java.util.Map;

class EntryRunnable implements Runnable {
    private final int index;
    private final Map.Entry entry;

    public EntryRunnable(int index, Map.Entry entry) {
        this.index = index;
        this.entry = entry;
    }

    @Override
    public void run() {
        AgreeController.access$2300(this.index, this.entry);
    }
}

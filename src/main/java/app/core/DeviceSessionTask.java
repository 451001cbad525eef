/*
 * Captures a PageInfo and a boolean flag and, on run(), forwards them to the static
 * MainActivity.updatePage; it holds no MainActivity instance.
 */
package app.core;

import tw.com.galvonex.easyhami.entry.activity.MainActivity;

public class DeviceSessionTask implements Runnable {
    private final PageInfo page;
    private final boolean enabled;

    public DeviceSessionTask(PageInfo page, boolean enabled) {
        this.page = page;
        this.enabled = enabled;
    }

    @Override  // java.lang.Runnable
    public void run() {
        MainActivity.updatePage(this.page, this.enabled);
    }
}

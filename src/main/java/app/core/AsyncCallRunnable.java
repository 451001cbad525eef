/*
 * Captures a PointNavigator and five arguments when built, so that run() can later pass them, in
 * the same order, to PointNavigator.access$2300.
 */
package app.core;

class AsyncCallRunnable implements Runnable {
    private final PointNavigator host;
    private final String name;
    private final String value;
    private final String extra;
    private final boolean enabled;
    private final String label;

    public AsyncCallRunnable(PointNavigator pointNavigator, String str, String str2, String str3, boolean z, String str4) {
        this.host = pointNavigator;
        this.name = str;
        this.value = str2;
        this.extra = str3;
        this.enabled = z;
        this.label = str4;
    }

    /**
     * Every run() repeats the same call with the same captured values, unchanged.
     */
    public void run() {
        PointNavigator.access$2300(this.host, this.name, this.value, this.extra, this.enabled, this.label);
    }
}

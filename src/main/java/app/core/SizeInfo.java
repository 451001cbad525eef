/*
 * Reports screen dimensions from the tracker's device info, after the component's initialization
 * check.
 */
package app.core;

public final class SizeInfo extends TrackerComponent {
    SizeInfo(AnalyticsTracker analyticsTracker) {
        super(analyticsTracker);
    }

    @Override
    protected final void onSetup() {
    }

    public final Dimensions getSize() {
        checkInitialized();
        return getDeviceInfo().getDimensions();
    }

    public final String formatSize() {
        checkInitialized();
        Dimensions size = getSize();
        int i = size.cache;
        int i2 = size.environment;
        // Joins cache and environment, so 1080 and 1920 give "1080x1920"; 23 is only the starting
        // capacity.
        return new StringBuilder(23).append(i).append("x").append(i2).toString();
    }
}

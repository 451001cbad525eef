package app.core;

/**
 * Stateless singleton that loads, or creates and stores, the device id off the main thread.
 */
public class DeferredTask implements Runnable {
    public static final DeferredTask INSTANCE = new DeferredTask();

    @Override  // java.lang.Runnable
    public void run() {
        MainApplication.getInstance().getDeviceIdBuffer();
    }
}

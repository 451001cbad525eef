/*
 * Runnable that, when run, calls dismissFragmentSafely on the callback given at construction.
 */
package app.core;

class SettingsTaskRunner implements Runnable {

    private final GridFragmentCallback callback;

    public SettingsTaskRunner(GridFragmentCallback gridFragmentCallback) {
        this.callback = gridFragmentCallback;
    }

    @Override
    public void run() {
        this.callback.dismissFragmentSafely();
    }
}

/*
 * Runnable that, when run, passes its stored BaseActivity to BaseActivity.access$3300 and does
 * nothing else.
 */
package app.core;

class ControllerRunnable implements Runnable {
    private final BaseActivity activity;

    public ControllerRunnable(BaseActivity baseActivity) {
        this.activity = baseActivity;
    }

    @Override
    public void run() {
        BaseActivity.access$3300(this.activity);
    }
}

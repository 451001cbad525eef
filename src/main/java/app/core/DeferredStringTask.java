/*
 * Runnable that, when run, passes its owner and one stored message to BaseActivity.access$2300.
 */
package app.core;

class DeferredStringTask implements Runnable {
    private final BaseActivity owner;
    private final String message;

    public DeferredStringTask(BaseActivity owner, String message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public void run() {
        BaseActivity.access$2300(owner, message);
    }
}

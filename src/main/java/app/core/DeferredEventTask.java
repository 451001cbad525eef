/*
 * Captures a BaseActivity, an Event, a flag and a message when built and, when run, forwards all
 * four unchanged and in that order to BaseActivity.access$3700.
 */
package app.core;

class DeferredEventTask implements Runnable {
    private final BaseActivity owner;
    private final Event event;
    private final boolean flag;
    private final String message;

    public DeferredEventTask(BaseActivity owner, Event event, boolean flag, String message) {
        this.owner = owner;
        this.event = event;
        this.flag = flag;
        this.message = message;
    }

    @Override
    public void run() {
        BaseActivity.access$3700(owner, event, flag, message);
    }
}

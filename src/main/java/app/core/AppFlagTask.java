/*
 * Captures an AppController and a boolean at construction and, when run, passes that boolean to
 * the controller's setAppFlag.
 */
package app.core;

class AppFlagTask implements Runnable {

    private final AppController owner;
    private final boolean enabled;

    public AppFlagTask(AppController owner, boolean enabled) {
        this.owner = owner;
        this.enabled = enabled;
    }

    @Override
    public void run() {
        this.owner.setAppFlag(this.enabled);
    }
}

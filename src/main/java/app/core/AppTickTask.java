/*
 * Runnable whose run calls executeTick on the AppController given at construction.
 */
package app.core;

class AppTickTask implements Runnable {

    private final AppController owner;

    public AppTickTask(AppController owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        this.owner.executeTick();
    }
}

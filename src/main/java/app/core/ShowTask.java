/*
 * Runnable that invokes AppActivity.access$3400 on its owner each time it runs.
 */
package app.core;

class ShowTask implements Runnable {
    private final AppActivity owner;

    public ShowTask(AppActivity owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        AppActivity.access$3400(owner);
    }
}

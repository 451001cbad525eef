/*
 * When run, passes its ClickDelegate2 owner to access$6400; it holds no other state.
 */
package app.core;

class ClickRetryTask implements Runnable {
    private final ClickDelegate2 owner;

    public ClickRetryTask(ClickDelegate2 owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        ClickDelegate2.access$6400(owner);
    }
}

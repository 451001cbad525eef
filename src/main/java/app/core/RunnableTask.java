/*
 * Adapts a Runnable to Command: execute runs the wrapped Runnable directly on the calling thread.
 */
package app.core;

class RunnableTask implements Command {
    private final Runnable runnable;

    public RunnableTask(Runnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void execute() {
        runnable.run();
    }
}

/*
 * Adapts a plain Runnable to Command: execute simply runs it on the calling thread.
 */
package app.core;

class RunnableTask extends Object implements Command {
    public RunnableTask(Runnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void execute() {
        this.runnable.run();
    }

    private final Runnable runnable;
}

/*
 * Adapts a Runnable to the Command interface: execute runs it directly on the calling thread.
 */
package app.core;

public class RunnableAdapter implements Command
{
    private final Runnable runnable;
    
    public RunnableAdapter(final Runnable runnable) {
        this.runnable = runnable;
    }
    
    @Override
    public void execute() {
        this.runnable.run();
    }
}

/*
 * Runnable that wraps another Runnable and, when run, hands it to MainActivity.cleanup rather than
 * running it itself.
 */
package app.core;

import tw.com.galvonex.easyhami.entry.activity.MainActivity;

public class RunnableForwarderTwo implements Runnable
{
    private final Runnable runnable;
    
    public RunnableForwarderTwo(final Runnable runnable) {
        this.runnable = runnable;
    }
    
    @Override
    public void run() {
        MainActivity.cleanup(this.runnable);
    }
}

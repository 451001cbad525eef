/*
 * Runnable that wraps another Runnable and, when run, hands it to MainActivity.sync rather than
 * running it itself.
 */
package app.core;

import tw.com.galvonex.easyhami.entry.activity.MainActivity;

public class RunnableForwarderThree implements Runnable
{
    private final Runnable runnable;
    
    public RunnableForwarderThree(final Runnable runnable) {
        this.runnable = runnable;
    }
    
    @Override
    public void run() {
        MainActivity.sync(this.runnable);
    }
}

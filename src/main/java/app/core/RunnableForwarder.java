/*
 * Runnable that wraps another Runnable and, when run, hands it to MainActivity.runSafely rather
 * than running it itself.
 */
package app.core;

import tw.com.galvonex.easyhami.entry.activity.MainActivity;

public class RunnableForwarder implements Runnable
{
    private final Runnable runnable;
    
    public RunnableForwarder(final Runnable runnable) {
        this.runnable = runnable;
    }
    
    @Override
    public void run() {
        MainActivity.runSafely(this.runnable);
    }
}

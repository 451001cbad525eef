/*
 * Runnable that wraps another Runnable and, when run, hands it to MainActivity.runOnMain rather
 * than running it itself.
 */
package app.core;

import tw.com.galvonex.easyhami.entry.activity.MainActivity;

public class RunnableForwarderFour implements Runnable
{
    private final Runnable runnable;
    
    public RunnableForwarderFour(final Runnable runnable) {
        this.runnable = runnable;
    }
    
    @Override
    public void run() {
        MainActivity.runOnMain(this.runnable);
    }
}

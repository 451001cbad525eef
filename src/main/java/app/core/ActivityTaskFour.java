/*
 * Runnable that stores one MainActivity and calls MainActivity.hideSplash with it when run, so the
 * call can be handed around as a task.
 */
package app.core;

import tw.com.galvonex.easyhami.entry.activity.MainActivity;

public class ActivityTaskFour implements Runnable
{
    private final MainActivity activity;
    
    public ActivityTaskFour(final MainActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void run() {
        MainActivity.hideSplash(this.activity);
    }
}

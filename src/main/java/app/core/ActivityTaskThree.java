/*
 * Runnable that stores one MainActivity and calls MainActivity.reset with it when run, so the call
 * can be handed around as a task.
 */
package app.core;

import tw.com.galvonex.easyhami.entry.activity.MainActivity;

public class ActivityTaskThree implements Runnable
{
    private final MainActivity activity;
    
    public ActivityTaskThree(final MainActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void run() {
        MainActivity.reset(this.activity);
    }
}

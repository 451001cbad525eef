/*
 * Runnable that stores one MainActivity and calls MainActivity.initialize with it when run, so the
 * call can be handed around as a task.
 */
package app.core;

import tw.com.galvonex.easyhami.entry.activity.MainActivity;

public class ActivityTaskOne implements Runnable
{
    private final MainActivity activity;
    
    public ActivityTaskOne(final MainActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void run() {
        MainActivity.initialize(this.activity);
    }
}

/*
 * Runnable that stores one MainActivity and calls MainActivity.start with it when run, so the call
 * can be handed around as a task.
 */
package app.core;

import tw.com.galvonex.easyhami.entry.activity.MainActivity;

public class ActivityTaskSix implements Runnable
{
    private final MainActivity activity;
    
    public ActivityTaskSix(final MainActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void run() {
        MainActivity.start(this.activity);
    }
}

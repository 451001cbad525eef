/*
 * Runnable that stores one MainActivity and calls MainActivity.refresh with it when run, so the
 * call can be handed around as a task.
 */
package app.core;

import tw.com.galvonex.easyhami.entry.activity.MainActivity;

public class ActivityTaskTwo implements Runnable
{
    private final MainActivity activity;
    
    public ActivityTaskTwo(final MainActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void run() {
        MainActivity.refresh(this.activity);
    }
}

/*
 * Runnable that stores a MainActivity and a page position, both fixed at construction, and passes
 * both to MainActivity.selectPage when run.
 */
package app.core;

import tw.com.galvonex.easyhami.entry.activity.MainActivity;

public class ActivityIndexTask implements Runnable
{
    private final MainActivity activity;
    private final int position;
    
    public ActivityIndexTask(final MainActivity activity, final int position) {
        this.activity = activity;
        this.position = position;
    }
    
    @Override
    public void run() {
        MainActivity.selectPage(this.activity, this.position);
    }
}

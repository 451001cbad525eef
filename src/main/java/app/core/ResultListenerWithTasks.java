/*
 * ProgressCallback that holds two Runnables fixed at construction and, on each progress event,
 * passes both with the event to the static MainActivity.handleProgress, first then second.
 */
package app.core;

import tw.com.galvonex.easyhami.entry.activity.MainActivity;

public class ResultListenerWithTasks implements MainActivity.ProgressCallback
{
    private final Runnable firstTask;
    private final Runnable secondTask;
    
    public ResultListenerWithTasks(final Runnable firstTask, final Runnable secondTask) {
        this.firstTask = firstTask;
        this.secondTask = secondTask;
    }
    
    @Override
    public void onProgress(final MainActivity.ProgressEvent progressEvent) {
        MainActivity.handleProgress(this.firstTask, this.secondTask, progressEvent);
    }
}

/*
 * Adapts a MainActivity.ProgressCallback to a static call. It stores an activity, a row and column
 * pair, an ErrorReport.ErrorDetail and a completion Runnable. Each onProgress passes these, plus
 * the incoming event, to MainActivity.completeProgress.
 */
package app.core;

import tw.com.galvonex.easyhami.entry.activity.MainActivity;

public class ProgressForwarder implements MainActivity.ProgressCallback {
    private final MainActivity activity;
    private final int row;
    private final int column;
    private final ErrorReport.ErrorDetail detail;
    private final Runnable completion;

    public ProgressForwarder(MainActivity activity, int row, int column, ErrorReport.ErrorDetail detail, Runnable completion) {
        this.activity = activity;
        this.row = row;
        this.column = column;
        this.detail = detail;
        this.completion = completion;
    }

    @Override  // MainActivity.ProgressCallback
    public void onProgress(MainActivity.ProgressEvent progressEvent) {
        // The event goes last, after the five captured values in constructor order.
        MainActivity.completeProgress(this.activity, this.row, this.column, this.detail, this.completion, progressEvent);
    }
}

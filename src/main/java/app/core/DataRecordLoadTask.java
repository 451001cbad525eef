/*
 * Holds a MainActivity, an ErrorReport.ErrorDetail, and an index and a count, all fixed at
 * construction. run() passes all four, in that order, to MainActivity.loadRecord.
 */
package app.core;

import tw.com.galvonex.easyhami.entry.activity.MainActivity;

public class DataRecordLoadTask implements Runnable {
    private final MainActivity activity;
    private final ErrorReport.ErrorDetail detail;
    private final int index;
    private final int count;

    public DataRecordLoadTask(MainActivity activity, ErrorReport.ErrorDetail detail, int index, int count) {
        this.activity = activity;
        this.detail = detail;
        this.index = index;
        this.count = count;
    }

    @Override  // java.lang.Runnable
    public void run() {
        MainActivity.loadRecord(this.activity, this.detail, this.index, this.count);
    }
}

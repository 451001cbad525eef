/*
 * Binds a MainActivity to one ErrorReport.ErrorDetail; each run() forwards that same final pair to
 * MainActivity.updateRecord.
 */
package app.core;

import tw.com.galvonex.easyhami.entry.activity.MainActivity;

public class DataRecordUpdateTask implements Runnable {
    private final MainActivity activity;
    private final ErrorReport.ErrorDetail detail;

    public DataRecordUpdateTask(MainActivity activity, ErrorReport.ErrorDetail detail) {
        this.activity = activity;
        this.detail = detail;
    }

    @Override  // java.lang.Runnable
    public void run() {
        MainActivity.updateRecord(this.activity, this.detail);
    }
}

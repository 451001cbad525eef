/*
 * Binds a MainActivity to one ErrorReport.ErrorDetail; each run() forwards that same final pair to
 * MainActivity.showDetail.
 */
package app.core;

import tw.com.galvonex.easyhami.entry.activity.MainActivity;

public class DataRecordDispatch implements Runnable {
    private final MainActivity activity;
    private final ErrorReport.ErrorDetail detail;

    public DataRecordDispatch(MainActivity activity, ErrorReport.ErrorDetail detail) {
        this.activity = activity;
        this.detail = detail;
    }

    @Override  // java.lang.Runnable
    public void run() {
        MainActivity.showDetail(this.activity, this.detail);
    }
}

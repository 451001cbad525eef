/*
 * Runs on the delayed executor and hands the Result captured by ReportTask to that task's
 * callback. The result is the one read when the task finished, not one read when this runs.
 */
package tw.com.norvato.lib.token.wallet.mdes.v2;

import tw.com.norvato.lib.token.wallet.Result;

class ReportTaskResult implements Runnable {
    // branch counters; they do not change what the code does
    private static int counter = 0;
    private static int toggle = 1;
    final ReportTask reportTask;
    final Result result;

    ReportTaskResult(ReportTask reportTask, Result result) {
        this.reportTask = reportTask;
        this.result = result;
    }

    @Override // java.lang.Runnable
    public void run() {
        int i = toggle + 83;
        counter = i % 128;
        this.reportTask.callback.onResult(this.result);
        int i2 = counter + 5;
        toggle = i2 % 128;
    }
}

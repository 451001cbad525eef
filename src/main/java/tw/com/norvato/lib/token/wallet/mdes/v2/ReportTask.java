/*
 * Task that opens a fresh SecureSession on the wallet context to send an event name and data with
 * a callback. A VISARootException from establish is recorded as a SECURE_SESSION_FAILED result
 * with code 1. In both the normal and the caught case, the active task is cleared and the
 * context's last result is posted to the callback through ReportTaskResult.
 */
package tw.com.norvato.lib.token.wallet.mdes.v2;

import tw.com.norvato.lib.token.wallet.Result;
import tw.com.norvato.lib.token.wallet.VISARootErrorInfo;
import tw.com.norvato.lib.token.wallet.VISARootException;
import tw.com.norvato.lib.token.wallet.WalletErrorCode;
import tw.com.norvato.lib.token.wallet.WalletResult;

import tw.com.norvato.lib.token.utils.apkintegrity.DelayedExecutor;
class ReportTask extends WalletContext.Task {
    // branch counters; they do not change what the code does
    private static int counter = 0;
    private static int toggle = 1;
    final WalletContext walletContext;
    final String eventName;
    final String eventData;
    final Callback callback;

    ReportTask(WalletContext walletContext, String eventName, String eventData, Callback callback) {
        walletContext.super();
        this.walletContext = walletContext;
        this.eventName = eventName;
        this.eventData = eventData;
        this.callback = callback;
    }

    @Override // tw.com.norvato.lib.token.wallet.mdes.v2.WalletContext.Task
    void execute() {
        // The new session replaces any earlier one on the context before establish runs.
        this.walletContext.secureSession = new SecureSession(this.walletContext);
        try {
            this.walletContext.secureSession.establish(this.eventName, this.eventData, this.callback);
            int i = toggle + 113;
            counter = i % 128;
        } catch (VISARootException e) {
            this.walletContext.setResult(new WalletResult(this.walletContext, this.walletContext, (byte) 1, WalletErrorCode.SECURE_SESSION_FAILED, new VISARootErrorInfo(e)));
        }
        // This step runs after success and after a caught VISARootException; any other exception
        // leaves the task active and the callback is never called.
        WalletContext.setActiveTask(this.walletContext, (WalletContext.Task) null);
        Result result = this.walletContext.getLastResult();
        DelayedExecutor.post(new ReportTaskResult(this, result));
    }
}

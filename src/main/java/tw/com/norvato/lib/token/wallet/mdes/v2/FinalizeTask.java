/*
 * Queued task that runs the session's FINALIZE step for its ErrorEvent, then reports the context's
 * last result and, if that result succeeded, calls runCleanup. A VISARootException from the step
 * becomes a PROCESSING result tagged 2, wrapped in VISARootErrorInfo.
 */
package tw.com.norvato.lib.token.wallet.mdes.v2;

import tw.com.norvato.lib.token.wallet.VISARootErrorInfo;
import tw.com.norvato.lib.token.wallet.VISARootException;
import tw.com.norvato.lib.token.wallet.WalletErrorCode;
import tw.com.norvato.lib.token.wallet.WalletResult;

class FinalizeTask extends ErrorEvent.EventTask {
    // Counters for the branch selectors below.
    private static int indexA = 0;
    private static int indexB = 1;
    final ErrorEvent errorEvent;

    FinalizeTask(ErrorEvent errorEvent, TokenListener tokenListener) {
        // A qualified super call is needed because EventTask is an inner class of ErrorEvent.
        errorEvent.super(tokenListener);
        this.errorEvent = errorEvent;
    }

    @Override
    public void run() {
        int i =  indexA + 25;
        indexB = i % 128;
        boolean z = i % 2 == 0;
        try {
            if (false) {
                throw (VISARootException) null;
            } else if (z) {
                this.errorEvent.context.session.runStep(this.errorEvent, MdesStatus.StatusKind.FINALIZE);
            } else {
                this.errorEvent.context.session.runStep(this.errorEvent, MdesStatus.StatusKind.FINALIZE);
            }
        } catch (VISARootException th) {
            // The catch does not return, so the context's stored result is still reported next.
            this.errorEvent.reportResult(new WalletResult(this.errorEvent.context, this.errorEvent, (byte) 2, WalletErrorCode.PROCESSING, new VISARootErrorInfo(th)));
        }
        // Reached on both the normal and the caught path, so the context's result reaches the
        // event in either case.
        this.errorEvent.reportResult((WalletResult) this.errorEvent.context.getLastResult());
        if (this.errorEvent.lastResult().isSuccess()) {
            int i2 =  indexA + 59;
            indexB = i2 % 128;
            if (i2 % 2 == 0) {
            }
            // Cleanup happens only after a successful finalize, never after a failed one.
            this.errorEvent.runCleanup();
        }
    }
}

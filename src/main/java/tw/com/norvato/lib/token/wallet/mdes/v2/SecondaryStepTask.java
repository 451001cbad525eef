/*
 * Queued task that runs the session's SECONDARY step for its ErrorEvent and reports the context's
 * last result. If that result succeeded, it advances the event with runNext. A VISARootException
 * is turned into a PROCESSING result, tagged 3 when it comes from the step and 4 when it comes
 * from runNext.
 */
package tw.com.norvato.lib.token.wallet.mdes.v2;

import tw.com.norvato.lib.token.wallet.VISARootErrorInfo;
import tw.com.norvato.lib.token.wallet.VISARootException;
import tw.com.norvato.lib.token.wallet.WalletErrorCode;
import tw.com.norvato.lib.token.wallet.WalletResult;

class SecondaryStepTask extends ErrorEvent.EventTask {
    // Counters for the branch selectors below.
    private static int indexA = 0;
    private static int indexB = 1;
    final ErrorEvent errorEvent;

    SecondaryStepTask(ErrorEvent errorEvent, TokenListener tokenListener) {
        // EventTask is an inner class of ErrorEvent, so the enclosing event is passed through a
        // qualified super call.
        errorEvent.super(tokenListener);
        this.errorEvent = errorEvent;
    }

    @Override
    public void run() {
        try {
            if (false) {
                throw (VISARootException) null;
            }
            this.errorEvent.context.session.runStep(this.errorEvent, MdesStatus.StatusKind.SECONDARY);
        } catch (VISARootException th) {
            // The catch falls through, so the context's result below is still reported after this
            // error report.
            this.errorEvent.reportResult(new WalletResult(this.errorEvent.context, this.errorEvent, (byte) 3, WalletErrorCode.PROCESSING, new VISARootErrorInfo(th)));
        }
        // Whatever the session stored for this step decides the success check that follows.
        this.errorEvent.reportResult((WalletResult) this.errorEvent.context.getLastResult());
        if (this.errorEvent.lastResult().isSuccess()) {
            int i2 =  indexB + 41;
            indexA = i2 % 128;
            int i3 = i2 % 2;
            try {
                if (false) {
                    throw (VISARootException) null;
                }
                if (i3 != 0) {
                    // runNext runs only after SECONDARY succeeded, and a failure here is reported
                    // with tag 4 without stopping the task with an exception.
                    this.errorEvent.runNext();
                } else {
                    this.errorEvent.runNext();
                }
            } catch (VISARootException th2) {
                ErrorEvent errorEvent2 = this.errorEvent;
                errorEvent2.reportResult(new WalletResult(errorEvent2.context, errorEvent2, (byte) 4, WalletErrorCode.PROCESSING, new VISARootErrorInfo(th2)));
            }
        }
        int i4 =  indexA + 15;
        indexB = i4 % 128;
        if (!(i4 % 2 == 0)) {
        }
    }
}

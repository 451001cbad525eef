/*
 * Queued task that runs the session's EXECUTE step for its ErrorEvent, records the outcome, and on
 * success continues with runFinal. A VISARootException is turned into a PROCESSING result, tagged
 * 5 for the step and 6 for runFinal. After the step, the context's last result is reported whether
 * or not the step threw.
 */
package tw.com.norvato.lib.token.wallet.mdes.v2;

import tw.com.norvato.lib.token.wallet.VISARootErrorInfo;
import tw.com.norvato.lib.token.wallet.VISARootException;
import tw.com.norvato.lib.token.wallet.WalletErrorCode;
import tw.com.norvato.lib.token.wallet.WalletResult;

class ExecuteTask extends ErrorEvent.EventTask {
    // Counters for the branch selectors below.
    private static int indexA = 0;
    private static int indexB = 1;
    final ErrorEvent errorEvent;

    ExecuteTask(ErrorEvent errorEvent, TokenListener tokenListener) {
        // EventTask is an inner class of ErrorEvent, so the enclosing event must be supplied with
        // this qualified super call.
        errorEvent.super(tokenListener);
        this.errorEvent = errorEvent;
    }

    @Override
    public void run() {
        int i =  indexA + 117;
        indexB = i % 128;
        if (i % 2 == 0) {
        }
        try {
            if (false) {
                throw (VISARootException) null;
            }
            this.errorEvent.context.session.runStep(this.errorEvent, MdesStatus.StatusKind.EXECUTE);
        } catch (VISARootException th) {
            ErrorEvent errorEvent2 = this.errorEvent;
            // The caught exception is wrapped in VISARootErrorInfo so that the listener receives
            // it inside a normal result rather than as a thrown error.
            errorEvent2.reportResult(new WalletResult(errorEvent2.context, this.errorEvent, (byte) 5, WalletErrorCode.PROCESSING, new VISARootErrorInfo(th)));
        }
        this.errorEvent.reportResult((WalletResult) this.errorEvent.context.getLastResult());
        // Only a successful last result lets the flow advance to runFinal.
        if (this.errorEvent.lastResult().isSuccess()) {
            try {
                if (false) {
                    throw (VISARootException) null;
                }
                this.errorEvent.runFinal();
            } catch (VISARootException th2) {
                ErrorEvent errorEvent3 = this.errorEvent;
                // This returns straight away, so a failed runFinal leaves the byte-6 result as the
                // final report.
                errorEvent3.reportResult(new WalletResult(errorEvent3.context, this.errorEvent, (byte) 6, WalletErrorCode.PROCESSING, new VISARootErrorInfo(th2)));
                return;
            }
            int i3 =  indexB + 63;
            indexA = i3 % 128;
            if (i3 % 2 != 0) {
            }
        }
    }
}

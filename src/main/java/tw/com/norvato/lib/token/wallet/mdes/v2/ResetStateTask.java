/*
 * Deletes one token through the session, reports the context's last result and, on success, resets
 * the event's state to idle with all references cleared before completing the event with that
 * state. The token id is fixed when the task is built.
 */
package tw.com.norvato.lib.token.wallet.mdes.v2;

import tw.com.norvato.lib.token.wallet.WalletResult;
import tw.com.norvato.lib.token.wallet.mdes.v2.api.provision.results.Phase;

class ResetStateTask extends ErrorEvent.EventTask {
    // Counters for the branch selectors below.
    private static int indexA = 0;
    private static int indexB = 1;
    final ErrorEvent errorEvent;
    final String tokenId;

    ResetStateTask(ErrorEvent errorEvent, TokenListener tokenListener, String str) {
        errorEvent.super(tokenListener);
        this.errorEvent = errorEvent;
        // This stays the same for the task's life, so each task deletes exactly one token.
        this.tokenId = str;
    }

    @Override
    public void run() {
        int i =  indexA + 85;
        indexB = i % 128;
        if (!(i % 2 != 0)) {
        }
        this.errorEvent.context.session.deleteToken(this.errorEvent, this.tokenId);
        // Reported before the success check, so failures reach the event without touching its
        // state.
        this.errorEvent.reportResult((WalletResult) this.errorEvent.context.getLastResult());
        if (this.errorEvent.lastResult().isSuccess()) {
            int i3 =  indexA + 123;
            indexB = i3 % 128;
            if (i3 % 2 == 0) {
            }
            // Setting phase IDLE and clearing all four references together means the state passed
            // to complete carries nothing from the deleted token.
            this.errorEvent.state.phase = Phase.Code.IDLE;
            this.errorEvent.state.tokenRef = null;
            this.errorEvent.state.cardRef = null;
            this.errorEvent.state.replyRef = null;
            this.errorEvent.state.extraRef = null;
            this.errorEvent.complete(this.errorEvent.state);
        }
        int i5 =  indexB + 11;
        indexA = i5 % 128;
        if (!(i5 % 2 != 0)) {
        }
    }
}

/*
 * Refreshes one token through the session using the id of its source, reports the context's last
 * result and, on success, marks the event's state done and completes the event with it. On failure
 * it returns after the report and leaves the state untouched.
 */
package tw.com.norvato.lib.token.wallet.mdes.v2;

import tw.com.norvato.lib.token.wallet.WalletResult;

class StatusUpdateTask extends ErrorEvent.EventTask {
    // Counters for the branch selectors below.
    private static int indexA = 0;
    private static int indexB = 1;
    final ErrorEvent errorEvent;
    final MdesToken token;

    StatusUpdateTask(ErrorEvent errorEvent, TokenListener tokenListener, MdesToken mdesToken) {
        errorEvent.super(tokenListener);
        this.errorEvent = errorEvent;
        this.token = mdesToken;
    }

    @Override
    public void run() {
        int i =  indexB + 23;
        indexA = i % 128;
        if (!(i % 2 != 0)) {
        }
        // The cast requires the token to be an MdesTokenImpl; any other MdesToken throws
        // ClassCastException here.
        this.errorEvent.context.session.refreshToken(this.errorEvent, ((MdesTokenImpl) this.token).source.getId());
        this.errorEvent.reportResult((WalletResult) this.errorEvent.context.getLastResult());
        ErrorEvent walletEvent2 = this.errorEvent;
        // An unsuccessful refresh stops here, so done is set only after a successful refresh.
        if (!(walletEvent2.lastResult().isSuccess())) {
            return;
        }
        int i2 =  indexB + 47;
        indexA = i2 % 128;
        if (!(i2 % 2 != 0)) {
            // Both branches set done before complete, so whoever receives the state sees it
            // already finished.
            this.errorEvent.state.done = true;
            this.errorEvent.complete(this.errorEvent.state);
            return;
        }
        this.errorEvent.state.done = true;
        this.errorEvent.complete(this.errorEvent.state);
    }
}

package tw.com.norvato.lib.token.wallet.mdes.v2;

import java.util.concurrent.Callable;

class ResetTask implements Callable<Void> {

    final WalletContext context;

    ResetTask(WalletContext context) {
        this.context = context;
    }

    @Override
    public Void call() {
        return reset();
    }

    public Void reset() {
        WalletContext.closeAlert(context, MdesCore.AlertState.CLOSED);
        context.cardService.release();
        context.pendingCard = null;
        context.pendingToken = null;
        context.activeSession = null;
        if (WalletContext.state == WalletContext.SessionState.IDLE) {
            if (WalletContext.getActiveSession(context) != null) {
                WalletContext.closeSession(context);
            }
        }
        return null;
    }

}

package tw.com.norvato.lib.token.wallet.mdes.v2;

class StopTask extends WalletContext.Task {

    final WalletContext owner;

    StopTask(WalletContext context) {
        context.super();
        this.owner = context;
    }

    @Override
    void finish() {
        WalletContext.getSessionLock(owner).release();
    }

}

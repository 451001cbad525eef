/*
 * Runs as a task of a WalletContext and releases that context's session lock when executed.
 */
package tw.com.norvato.lib.token.wallet.mdes.v2;

class SessionReleaseTask extends WalletContext.Task {

    final WalletContext owner;

    SessionReleaseTask(WalletContext context) {
        // Task is an inner class of WalletContext, so it needs an enclosing instance.
        context.super();
        this.owner = context;
    }

    @Override
    void execute() {
        WalletContext.getSessionLock(owner).release();
    }

}

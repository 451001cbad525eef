/*
 * Runnable that, when run, calls release on the parent handler's wallet delegate, or does nothing
 * if no delegate is set.
 */
package tw.com.norvato.lib.token.wallet.mdes.v2;

class ReleaseTask implements Runnable {

    final TokenCallbackHandler parent;
    ReleaseTask(TokenCallbackHandler parent) { this.parent = parent; }

    @Override
    public void run() {
        if (parent.walletContext.delegate != null) {
            parent.walletContext.delegate.release();
        }
    }
}

/*
 * Task that reports an error for a token to the session callback, resolving the token string
 * through the session's token source.
 */
package tw.com.norvato.lib.token.wallet.mdes.v2;

class WalletManager$1 implements Runnable {
    final WalletManager outer;
    final String val$token;

    WalletManager$1(WalletManager manager,
                    String token) {
        outer = manager;
        val$token = token;
    }

    @Override
    public void run() {
        // If no callback is registered, the task does nothing and the error is dropped.
        if (outer.state.session.callback == null) return;
        outer.state.session.callback.notifyError(outer.state.session.tokenSource.resolve(val$token));
    }
}

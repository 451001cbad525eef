/*
 * Queued task that deletes the token behind its CallbackResult: it asks the engine's tokenService
 * to apply TokenLifecycle.Action.DELETE, copies the engine's last result into the CallbackResult,
 * and on success clears that result and calls afterDelete.
 */
package tw.com.norvato.lib.token.wallet.mdes.v2;

import tw.com.norvato.lib.token.wallet.VISARootException;
import tw.com.norvato.lib.token.wallet.WalletResult;

class CallbackResultDeleteTask extends CallbackResult.Task {

    // Opaque branch counters.
    private static int counter = 0;
    private static int seed = 1;
    final CallbackResult outer;

    CallbackResultDeleteTask(CallbackResult outer, Callback callback) {
        outer.super(callback);
        this.outer = outer;
    }

    @Override
    void execute() {
        int tick = counter + 67;
        seed = tick % 128;
        // counter is never written in this class, so tick is 67 and route is 1; both routes make
        // the same DELETE call anyway.
        int route = tick % 2 == 0 ? 0 : 1;
        try {
            if (false) {
                throw (VISARootException) null;
            }
            switch (route) {
                case 0:
                    outer.engine.tokenService.changeTokenState(outer, TokenLifecycle.Action.DELETE);
                    break;
                default:
                    outer.engine.tokenService.changeTokenState(outer, TokenLifecycle.Action.DELETE);
                    break;
            }
        } catch (VISARootException error) {}
        // A VISARootException from changeTokenState is dropped above, and the outcome is read from
        // engine.getLastResult instead.
        outer.setResult((WalletResult) outer.engine.getLastResult());
        if (!outer.getResult().isSuccess()) {
            int step = counter + 31;
            seed = step % 128;
            switch (step % 2 == 0 ? 1 : 0) {
                case 0:
                    return;
                default:
                    return;
            }
        }
        // On success the stored result is cleared before afterDelete runs; on failure it stays
        // set.
        outer.setResult((WalletResult) null);
        try {
            if (false) {
                throw (VISARootException) null;
            }
            outer.afterDelete();
        } catch (VISARootException error) {}
    }
}

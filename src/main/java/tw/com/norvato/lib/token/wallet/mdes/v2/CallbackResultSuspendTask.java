/*
 * Queued task that suspends the token behind its CallbackResult through the engine's tokenService,
 * stores the engine's last result on it, and calls afterSuspend only on success.
 */
package tw.com.norvato.lib.token.wallet.mdes.v2;

import tw.com.norvato.lib.token.wallet.VISARootException;
import tw.com.norvato.lib.token.wallet.WalletResult;

class CallbackResultSuspendTask extends CallbackResult.Task {

    // Opaque branch counters.
    private static int counter = 0;
    private static int seed = 1;
    final CallbackResult outer;

    CallbackResultSuspendTask(CallbackResult outer, Callback callback) {
        outer.super(callback);
        this.outer = outer;
    }

    @Override
    void execute() {
        int tick = counter + 113;
        seed = tick % 128;
        if (tick % 2 == 0) {}
        changed: {
            try {
                if (false) {
                    throw (VISARootException) null;
                }
                outer.engine.tokenService.changeTokenState(outer, TokenLifecycle.Action.SUSPEND);
            } catch (VISARootException error) {
                // A VISARootException skips only the counter update below; the result is still
                // read from the engine.
                break changed;
            }
            int step = counter + 27;
            seed = step % 128;
            if (step % 2 == 0) {}
        }
        outer.setResult((WalletResult) outer.engine.getLastResult());
        // On failure the result stays stored and afterSuspend is not called.
        if (!outer.getResult().isSuccess()) {
            return;
        }
        outer.afterSuspend();
        int round = seed + 75;
        counter = round % 128;
        // Both arms return, so this parity has no effect on the outcome.
        switch (round % 2 != 0 ? 89 : 73) {
            case 73:
                return;
            default:
                return;
        }
    }
}

/*
 * Queued task that resumes the token behind its CallbackResult: it calls the engine's tokenService
 * with TokenLifecycle.Action.RESUME, stores the engine's last result on the CallbackResult, and
 * calls afterResume only when that result reports success.
 */
package tw.com.norvato.lib.token.wallet.mdes.v2;

import tw.com.norvato.lib.token.wallet.VISARootException;
import tw.com.norvato.lib.token.wallet.WalletResult;

class CallbackResultResumeTask extends CallbackResult.Task {

    // Opaque branch counters.
    private static int counter = 0;
    private static int seed = 1;
    final CallbackResult outer;

    CallbackResultResumeTask(CallbackResult outer, Callback callback) {
        outer.super(callback);
        this.outer = outer;
    }

    @Override
    void execute() {
        int tick = counter + 7;
        seed = tick % 128;
        // counter is never written in this class, so tick is always 7, which is odd, and route is
        // 42.
        int route = tick % 2 == 0 ? 19 : 42;
        done: {
            failed: {
                VISARootException error;
                try {
                    if (false) {
                        throw (VISARootException) null;
                    }
                    switch (route) {
                        case 42:
                            outer.engine.tokenService.changeTokenState(outer, TokenLifecycle.Action.RESUME);
                            // break done skips the whole failed block and goes straight to reading
                            // the result.
                            break done;
                        default:
                            outer.engine.tokenService.changeTokenState(outer, TokenLifecycle.Action.RESUME);
                            break;
                    }
                } catch (VISARootException caught) {
                    error = caught;
                    // A VISARootException from the call also ends up at the result read below,
                    // because breaking out of failed falls through to the end of done.
                    break failed;
                }
                try {
                    try {
                        if (false) {
                            throw (VISARootException) null;
                        }
                        ((CallbackResultResumeTask) null).superHashCode();
                    } catch (VISARootException caught) {
                        error = caught;
                    }
                } catch (Throwable caught) {
                    throw caught;
                }
            }
        }
        // The outcome is taken from engine.getLastResult rather than from the call itself, so it
        // reflects whatever the engine recorded last.
        outer.setResult((WalletResult) outer.engine.getLastResult());
        if (!outer.getResult().isSuccess()) {
            return;
        }
        outer.afterResume();
    }

    // Called on a null reference, so the call throws a NullPointerException.
    private int superHashCode() {
        return super.hashCode();
    }
}

/*
 * Runnable that sets the callback to Callback.State.ONE when run, so the change can be handed to
 * whichever thread runs it.
 */
package tw.com.norvato.lib.token.wallet.mdes.v2;

class SetStateOneTask implements Runnable {

    final MdesStatus mdesStatus;
    final Callback callback;

    SetStateOneTask(MdesStatus mdesStatus, Callback callback) {
        this.mdesStatus = mdesStatus;
        this.callback = callback;
    }

    @Override
    public void run() {
        this.callback.setState(Callback.State.ONE);
    }
}

/*
 * Runnable that sets the callback to Callback.State.TWO when run, so the change can be handed to
 * whichever thread runs it.
 */
package tw.com.norvato.lib.token.wallet.mdes.v2;

class SetStateTwoTask implements Runnable {

    final MdesStatus mdesStatus;
    final Callback callback;

    SetStateTwoTask(MdesStatus mdesStatus, Callback callback) {
        this.mdesStatus = mdesStatus;
        this.callback = callback;
    }

    @Override
    public void run() {
        this.callback.setState(Callback.State.TWO);
    }
}

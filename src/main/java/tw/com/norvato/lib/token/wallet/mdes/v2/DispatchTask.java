/*
 * Delivers one error event to the wallet callback, silently dropping it when no callback is
 * registered at run time.
 */
package tw.com.norvato.lib.token.wallet.mdes.v2;

final class DispatchTask implements Runnable {
    final ErrorEvent event;

    DispatchTask(ErrorEvent errorEvent) {
        this.event = errorEvent;
    }

    @Override
    public void run() {
        if (MdesCore.instance.walletCallback == null) {
            return;
        }
        MdesCore.instance.walletCallback.onEvent(this.event);
    }
}

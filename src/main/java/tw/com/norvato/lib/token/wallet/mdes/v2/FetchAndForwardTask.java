/*
 * Second stage after ValidateAndFetchTask: loads the event stored under that task's key and hands
 * it to the callback's onEventLoaded.
 */
package tw.com.norvato.lib.token.wallet.mdes.v2;

class FetchAndForwardTask implements Runnable {
    final ValidateAndFetchTask validateTask;

    FetchAndForwardTask(ValidateAndFetchTask validateAndFetchTask) {
        this.validateTask = validateAndFetchTask;
    }

    @Override
    public void run() {
        // The load runs even when no callback is registered, and its result is then discarded.
        ErrorEvent errorEvent = (ErrorEvent) MdesCore.instance.store.load(this.validateTask.key);
        if (MdesCore.instance.walletCallback == null) {
            return;
        }
        MdesCore.instance.walletCallback.onEventLoaded(errorEvent);
    }
}

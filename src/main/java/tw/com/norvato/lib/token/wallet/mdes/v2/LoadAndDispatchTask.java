/*
 * Second stage after ConditionalFetchTask: loads the result stored under the token's unique
 * reference and passes it to onResultLoaded.
 */
package tw.com.norvato.lib.token.wallet.mdes.v2;

class LoadAndDispatchTask implements Runnable {
    final ConditionalFetchTask fetchTask;

    LoadAndDispatchTask(ConditionalFetchTask conditionalFetchTask) {
        this.fetchTask = conditionalFetchTask;
    }

    @Override
    public void run() {
        // The cast throws ClassCastException if the stored object is not a CallbackResult.
        CallbackResult callbackResult = (CallbackResult) MdesCore.instance.store.load(this.fetchTask.token.tokenUniqueReference);
        if (MdesCore.instance.walletCallback == null) {
            return;
        }
        MdesCore.instance.walletCallback.onResultLoaded(callbackResult);
    }
}

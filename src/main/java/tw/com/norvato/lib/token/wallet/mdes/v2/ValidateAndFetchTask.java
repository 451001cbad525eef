/*
 * First stage of event fetching: when online and the EVENT status for its key is marked updated,
 * posts a FetchAndForwardTask that reads that key.
 */
package tw.com.norvato.lib.token.wallet.mdes.v2;


import tw.com.norvato.lib.token.utils.apkintegrity.DelayedExecutor;
final class ValidateAndFetchTask implements Runnable {
    final String key;

    ValidateAndFetchTask(String str) {
        this.key = str;
    }

    @Override
    public void run() {
        if (!MdesCore.instance.isOnline()) {
            return;
        }
        if (!MdesCore.instance.cache.isUpdated(StatusCache.StatusType.EVENT, this.key)) {
            return;
        }
        DelayedExecutor.post(new FetchAndForwardTask(this));
    }
}

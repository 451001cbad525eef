/*
 * When online and a token's cached status is marked updated, schedules loading and delivery of
 * that token's stored result.
 */
package tw.com.norvato.lib.token.wallet.mdes.v2;

import tw.com.norvato.lib.token.wallet.mdes.v2.payload.Token;

import tw.com.norvato.lib.token.utils.apkintegrity.DelayedExecutor;
final class ConditionalFetchTask implements Runnable {
    final Token token;

    ConditionalFetchTask(Token token) {
        this.token = token;
    }

    @Override
    public void run() {
        // Being offline short-circuits to false, so the cache is never queried without
        // connectivity.
        if (MdesCore.instance.isOnline() ? MdesCore.instance.cache.isUpdated(StatusCache.StatusType.TOKEN, this.token.tokenUniqueReference) : false) {
            DelayedExecutor.post(new LoadAndDispatchTask(this));
        }
    }
}

/*
 * Callback pair for card requests, receiving either a cached entry or a failure result.
 */
package tw.com.norvato.lib.token.wallet.mdes.v2;

import tw.com.norvato.lib.token.wallet.PublicAPI;
import tw.com.norvato.lib.token.wallet.Result;

@PublicAPI
public interface CardListener {
    public void onPayload(CacheEntry entry);

    public void onError(Result result);
}

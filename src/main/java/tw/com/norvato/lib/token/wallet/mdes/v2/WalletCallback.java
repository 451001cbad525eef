/*
 * Declares public listener hooks for wallet operations. The ready, error, success, complete and
 * cancel stages each have a CacheEntry variant, and ready and complete also have no-argument
 * forms. Four stages take a Result, and token errors have an extra CardEntry form.
 */
package tw.com.norvato.lib.token.wallet.mdes.v2;

import tw.com.norvato.lib.token.wallet.PublicAPI;
import tw.com.norvato.lib.token.wallet.Result;

@PublicAPI
public interface WalletCallback {

    void notifyReady();

    void notifyReadyResult(Result result);

    void notifyReadyToken(CacheEntry entity);

    void notifyError(Result result);

    void notifyTokenError(CacheEntry entity);

    void notifyTokenErrorWithListener(CacheEntry entity, CardEntry cardEntry);

    void notifySuccess(Result result);

    void notifyTokenSuccess(CacheEntry entity);

    void notifyComplete();

    void notifyTokenComplete(CacheEntry entity);

    void notifyCancel(Result result);

    void notifyTokenCancel(CacheEntry entity);
}

package tw.com.norvato.lib.token.wallet.mdes.v2;

import tw.com.norvato.lib.token.wallet.PublicAPI;
import tw.com.norvato.lib.token.wallet.Result;

/**
 * Receives the end of a token task: {@link #onComplete} when it finished, {@link #onFailure} with
 * the result when it or its queue failed.
 */
@PublicAPI
public interface TokenListener {

    void onComplete();

    void onFailure(Result result);
}

/*
 * Single-method callback that receives the Result of a finished operation.
 */
package tw.com.norvato.lib.token.wallet.mdes.v2;

import tw.com.norvato.lib.token.wallet.PublicAPI;
import tw.com.norvato.lib.token.wallet.Result;

@PublicAPI
public interface ResultListener {
    public void onResult(Result result);
}

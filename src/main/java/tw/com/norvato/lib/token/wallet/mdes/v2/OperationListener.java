/*
 * Callback for an operation, reporting either a token reference on success or a failing result.
 */
package tw.com.norvato.lib.token.wallet.mdes.v2;

import tw.com.norvato.lib.token.wallet.PublicAPI;
import tw.com.norvato.lib.token.wallet.Result;

@PublicAPI
public interface OperationListener {
    public void onSuccess(TokenReference reference);

    public void onFailure(Result result);
}

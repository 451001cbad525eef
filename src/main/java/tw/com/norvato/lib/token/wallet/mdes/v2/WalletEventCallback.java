package tw.com.norvato.lib.token.wallet.mdes.v2;

import tw.com.norvato.lib.token.wallet.PublicAPI;
import tw.com.norvato.lib.token.wallet.Result;

/**
 * Receives the module's token and event notifications: events and token results as they are
 * loaded from the store or checked with the server, and errors that no operation reports.
 */
@PublicAPI
public interface WalletEventCallback {

    void onEvent(ErrorEvent event);

    void onEventLoaded(ErrorEvent event);

    void onResultLoaded(CallbackResult result);

    void onSessionChecked(CallbackResult result, MdesCardInfo cardInfo);

    void onError(Result result);
}

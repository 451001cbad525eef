package app.core;

import java.util.HashMap;

import tw.com.norvato.lib.token.wallet.mdes.v2.MdesToken;

/**
 * Passes a card request's results on to a wallet callback: the items it shows are kept in a map
 * keyed by their row, and each result is handed to the callback method that its task names.
 */
public class CardRequestHandler {

    private final WalletCallback2 callback;
    private final HashMap<Integer, String> handlerMap = new HashMap<>();
    private boolean active;

    public CardRequestHandler(WalletCallback2 callback) {
        this.callback = callback;
    }

    static HashMap<Integer, String> getHandlerMap(CardRequestHandler handler) {
        return handler.handlerMap;
    }

    static WalletCallback2 getCallback(CardRequestHandler handler) {
        return handler.callback;
    }

    static void setActive(CardRequestHandler handler, boolean active) {
        handler.active = active;
    }

    static void access$3500(WalletCallback2 callback, ApiError error) {
        callback.onFailure(error);
    }

    /** Shows the items with the given title. */
    static void access$3600(CardRequestHandler handler, String name) {
        handler.callback.showMessages(handler.handlerMap, name);
    }

    static void access$3700(WalletCallback2 callback, ApiError error) {
        callback.handleResult(error);
    }

    /** Shows a request's message through the handler set on the request, if any. */
    static void access$3800(CardRequest2 request, String message) {
        if (request.handler != null) {
            access$3600(request.handler, message);
        }
    }

    /** Shows a request's token through the handler set on the request, if any. */
    static void access$3900(CardRequest2 request, MdesToken token) {
        if (request.handler != null && token != null) {
            access$3600(request.handler, token.getDescription());
        }
    }

    static void access$4000(WalletCallback2 callback, ApiError error) {
        callback.onUpdate(error);
    }

    static void access$4100(WalletCallback2 callback, ApiError error) {
        callback.onError(error);
    }

    static void access$4200(WalletCallback2 callback, ApiError error) {
        callback.onRetry(error);
    }

    /** Wipes the card details the request carried once it is loaded. */
    static void access$4300(WalletRequest request) {
        request.reset();
    }

    static void access$4400(WalletCallback2 callback, ApiError error) {
        callback.onDismiss(error);
    }
}

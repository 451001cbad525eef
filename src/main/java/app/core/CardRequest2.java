package app.core;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import tw.com.norvato.lib.token.wallet.mdes.v2.MdesToken;

/**
 * One request against a card package on the device: it reads the card's values from its
 * CardData, reports its state, and passes its results to the handler that is set on it.
 */
public class CardRequest2 {

    private final ApiError.ErrorDetail detail;
    private final CardData card;
    private final boolean logged;
    CardRequestHandler handler;

    public CardRequest2(ApiError.ErrorDetail detail, CardData card, boolean logged) {
        this.detail = detail;
        this.card = card;
        this.logged = logged;
    }

    public void setHandler(CardRequestHandler handler) {
        this.handler = handler;
    }

    /** The wallet's handle of the card's package. */
    public String getMessage(ApiError.ErrorDetail detail) {
        return card.handle;
    }

    /** The applet's AID. */
    public String getCaption(ApiError.ErrorDetail detail) {
        return card.aid;
    }

    /** The applet instance's ID. */
    public String getDescription(ApiError.ErrorDetail detail) {
        return card.instanceId;
    }

    // The card's bank and token values: CardData holds none of them, so a request has none.

    public String getAccountNo(ApiError.ErrorDetail detail) {
        return null;
    }

    public String getAddressLine(ApiError.ErrorDetail detail) {
        return null;
    }

    public String getAmountText(ApiError.ErrorDetail detail) {
        return null;
    }

    public String getBillingAddress(ApiError.ErrorDetail detail) {
        return null;
    }

    public String getBillingZip(ApiError.ErrorDetail detail) {
        return null;
    }

    public String getCityName(ApiError.ErrorDetail detail, String zip) {
        return null;
    }

    public String getCurrencyCode(ApiError.ErrorDetail detail) {
        return null;
    }

    public String getCvv(ApiError.ErrorDetail detail) {
        return null;
    }

    public String getExpiryDate(ApiError.ErrorDetail detail) {
        return null;
    }

    public String getHolderNote(ApiError.ErrorDetail detail) {
        return null;
    }

    /** The card's package record: its handle, empty when the package is not installed. */
    public String read(ApiError.ErrorDetail detail) {
        return card.handle;
    }

    /** The card's state as text: its type's name. */
    public String build(ApiError.ErrorDetail detail) {
        return card.cardType == null ? null : card.cardType.name();
    }

    /** 1 while the card is disabled, 5 while it is not activated, 0 once it is active. */
    public int resolveState(ApiError.ErrorDetail detail) {
        if (!isEnabled(detail)) {
            return 1;
        }
        return isActivated(detail) ? 0 : 5;
    }

    public String describeRequest(ApiError.ErrorDetail detail) {
        return String.valueOf(this.detail);
    }

    public String describeCard(ApiError.ErrorDetail detail) {
        return card.cardType + " " + card.aid + " " + card.instanceId;
    }

    public boolean isEnabled(ApiError.ErrorDetail detail) {
        return card.enabled;
    }

    /** A card is activated once its user agreed to its terms. */
    public boolean isActivated(ApiError.ErrorDetail detail) {
        return card.agreed;
    }

    /** A card is available while its package is installed. */
    public boolean isAvailable(ApiError.ErrorDetail detail) {
        return card.handle != null;
    }

    public boolean isSupported(ApiError.ErrorDetail detail) {
        return Checker.isSupported(card);
    }

    public boolean isAllowed(ApiError.ErrorDetail detail) {
        return card.enabled && card.agreed;
    }

    /** Marks the handler active for the work that follows. */
    public void prepare() {
        if (handler != null) {
            CardRequestHandler.setActive(handler, true);
        }
    }

    /** Ends the work: the handler is no longer active and shows the card's handle. */
    public void complete() {
        if (handler != null) {
            CardRequestHandler.setActive(handler, false);
            CardRequestHandler.access$3800(this, card.handle);
        }
    }

    public void activate() {
        card.enabled = true;
    }

    public void deactivate() {
        card.enabled = false;
    }

    /** Completes the request, then releases the waiting thread. */
    static void processWithLatch(CardRequest2 request, ApiError.ErrorDetail detail, CountDownLatch latch,
            Connector connector) {
        try {
            Connector.access$2300(request);
        } finally {
            latch.countDown();
        }
    }

    /** Shows the given key through the handler, then releases the waiting thread. */
    static void processKeyedWithLatch(CardRequest2 request, ApiError.ErrorDetail detail, String key,
            CountDownLatch latch, CardRequestHandler handler) {
        try {
            request.setHandler(handler);
            CardRequestHandler.access$3800(request, key);
        } finally {
            latch.countDown();
        }
    }

    /** Prepares the request for the handler, then releases the waiting thread. */
    static void processListenerWithLatch(CardRequest2 request, ApiError.ErrorDetail detail, CountDownLatch latch,
            CardRequestHandler handler) {
        try {
            request.setHandler(handler);
            request.prepare();
        } finally {
            latch.countDown();
        }
    }

    /** Shows the token through the handler, then releases the waiting thread. */
    static void processPayloadWithLatch(CardRequest2 request, ApiError.ErrorDetail detail, MdesToken token,
            CountDownLatch latch, CardRequestHandler handler) {
        try {
            request.setHandler(handler);
            CardRequestHandler.access$3900(request, token);
        } finally {
            latch.countDown();
        }
    }

    static void access$3700(CardRequest2 request, CardRequestHandler handler) {
        request.setHandler(handler);
    }

    /** Which cards a request can serve. */
    static class Checker {

        /** A card is supported when it has an applet on the secure element. */
        static boolean isSupported(CardData card) {
            return card != null && card.aid != null;
        }
    }

    /**
     * Waits for a package response and reports its outcome to a connector: a response that
     * carries a result is a failure with that result, a response that is still missing when the
     * time is up is a failure without one.
     */
    static class ResponseCallback {

        static void runAuth(CountDownLatch latch, PackageResponse response, ApiError.ErrorDetail detail,
                String token, long timeoutMs, Connector connector) {
            report(latch, response, detail, timeoutMs, new ConnectorResultCallback(connector, true));
        }

        static void runRefresh(CountDownLatch latch, PackageResponse response, ApiError.ErrorDetail detail,
                String token, long timeoutMs, Connector connector) {
            report(latch, response, detail, timeoutMs, new ConnectorResultCallback(connector, false));
        }

        private static void report(CountDownLatch latch, PackageResponse response, ApiError.ErrorDetail detail,
                long timeoutMs, ValueCallback callback) {
            ApiError error = Task.await(latch, response, detail, timeoutMs);
            callback.onComplete(error == null, error);
        }
    }

    /** Waits for a package response and hands its outcome to a handler's callback. */
    static class Task {

        static void runTimed(Task task, CardRequestHandler handler, CountDownLatch latch, PackageResponse response,
                ApiError.ErrorDetail detail, String tokenId, long timeoutMillis) {
            ApiError error = await(latch, response, detail, timeoutMillis);
            WalletCallback2 callback = CardRequestHandler.getCallback(handler);
            if (error == null) {
                callback.onComplete();
            } else {
                callback.onError(error);
            }
        }

        /** The response's error once the latch opens, or null when it succeeded. */
        static ApiError await(CountDownLatch latch, PackageResponse response, ApiError.ErrorDetail detail,
                long timeoutMillis) {
            try {
                if (!latch.await(timeoutMillis, TimeUnit.MILLISECONDS)) {
                    return new ApiError(detail, 600);
                }
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return ApiError.fromException(detail, e);
            }
            if (response.hasResult()) {
                return new ApiError(detail, response.getResult());
            }
            return null;
        }
    }
}

package app.core;

import org.json.JSONObject;

/** Shows the failure of a purchase on the held LifeshopResultActivity when run. */
class LifeShopFailureRunnable implements Runnable {

    private final LifeshopResultActivity shop;
    private final String message;
    private final JSONObject result;
    private final String detail;

    LifeShopFailureRunnable(LifeshopResultActivity shop, String message, JSONObject result, String detail) {
        this.shop = shop;
        this.message = message;
        this.result = result;
        this.detail = detail;
    }

    @Override
    public void run() {
        LifeshopResultActivity.dispatchShowFailure(shop, message, result, detail);
    }
}

package app.core;

import org.json.JSONObject;

/**
 * Captures a key, a JSON object and a message, then passes all three to dispatchShowFailure on run, in
 * that order.
 */
class ShopInfoRunnable implements Runnable {

    private final LifeshopResultActivity shop;
    private final String key;
    private final JSONObject json;
    private final String message;

    public ShopInfoRunnable(LifeshopResultActivity shop, String key,
                                JSONObject info, String sender) {
        this.shop = shop;
        this.key = key;
        this.json = info;
        this.message = sender;
    }

    @Override
    public void run() {
        LifeshopResultActivity.dispatchShowFailure(shop, key, json, message);
    }

}

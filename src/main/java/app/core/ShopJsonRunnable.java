package app.core;

import org.json.JSONObject;

/**
 * Holds one JSON object and passes it to dispatchShowResultData when run.
 */
class ShopJsonRunnable implements Runnable {

    private final LifeshopResultActivity shop;
    private final JSONObject json;

    public ShopJsonRunnable(LifeshopResultActivity  shop, JSONObject json) {
        this.shop = shop;
        this.json = json;
    }

    @Override
    public void run() {
        LifeshopResultActivity.dispatchShowResultData(shop, json);
    }

}

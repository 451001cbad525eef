package app.core;

import org.json.JSONObject;

/**
 * Shows the result data on the held activity when run.
 */
class LifeShopRefreshRunnable implements Runnable {

    private final LifeshopResultActivity shop;
    private final JSONObject result;

    public LifeShopRefreshRunnable(LifeshopResultActivity  shop, JSONObject result) {
        this.shop = shop;
        this.result = result;
    }

    @Override
    public void run() {
        LifeshopResultActivity.dispatchShowResultData(shop, result);
    }

}

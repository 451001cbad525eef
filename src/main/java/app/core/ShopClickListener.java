package app.core;

import android.view.View;

import org.json.JSONObject;

/**
 * Binds one JSON object to a click, so each view passes its own object to dispatchOpenProductUri together
 * with the clicked view.
 */
class ShopClickListener implements View.OnClickListener {

    private final LifeshopResultActivity shop;
    private final JSONObject json;

    public ShopClickListener(LifeshopResultActivity shop, JSONObject info) {
        this.shop = shop;
        this.json = info;
    }

    @Override
    public void onClick(View v) {
        LifeshopResultActivity.dispatchOpenProductUri(shop, json, v);
    }

}

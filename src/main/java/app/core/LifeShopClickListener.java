/*
 * Turns a view click into a static call on LifeshopResultActivity, passing along the activity
 * captured at construction and the clicked view.
 */
package app.core;

import android.view.View;

/**
 * Forwards clicks to dispatchOpenOrderList on the held LifeshopResultActivity.
 */
class LifeShopClickListener implements View.OnClickListener {

    private final LifeshopResultActivity shop;

    public LifeShopClickListener(LifeshopResultActivity  shop) {
        this.shop = shop;
    }

    @Override
    public void onClick(View v) {
        LifeshopResultActivity.dispatchOpenOrderList(shop, v);
    }

}

package app.core;

import android.view.View;

/**
 * Forwards navigation clicks to access$3300 on the held LifeshopResultActivity.
 */
class LifeShopNavClickListener implements View.OnClickListener {

    private final LifeshopResultActivity shop;

    public LifeShopNavClickListener(LifeshopResultActivity  shop) {
        this.shop = shop;
    }

    @Override
    public void onClick(View v) {
        LifeshopResultActivity.access$3300(shop, v);
    }
}

package app.core;

import android.view.View;

/**
 * Forwards navigation clicks to dispatchCloseClicked on the held LifeshopResultActivity.
 */
class LifeShopNavClickListener implements View.OnClickListener {

    private final LifeshopResultActivity shop;

    public LifeShopNavClickListener(LifeshopResultActivity  shop) {
        this.shop = shop;
    }

    @Override
    public void onClick(View v) {
        LifeshopResultActivity.dispatchCloseClicked(shop, v);
    }
}

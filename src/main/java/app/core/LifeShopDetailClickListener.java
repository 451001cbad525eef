package app.core;

import android.view.View;

/**
 * Forwards detail clicks to dispatchOpenBarcodePage on the held LifeshopResultActivity.
 */
class LifeShopDetailClickListener implements View.OnClickListener {

    private final LifeshopResultActivity shop;

    public LifeShopDetailClickListener(LifeshopResultActivity  shop) {
        this.shop = shop;
    }

    @Override
    public void onClick(View v) {
        LifeshopResultActivity.dispatchOpenBarcodePage(shop, v);
    }
}

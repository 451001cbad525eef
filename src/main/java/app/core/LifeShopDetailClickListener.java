package app.core;

import android.view.View;

/**
 * Forwards detail clicks to access$3800 on the held LifeshopResultActivity.
 */
class LifeShopDetailClickListener implements View.OnClickListener {

    private final LifeshopResultActivity shop;

    public LifeShopDetailClickListener(LifeshopResultActivity  shop) {
        this.shop = shop;
    }

    @Override
    public void onClick(View v) {
        LifeshopResultActivity.access$3800(shop, v);
    }
}

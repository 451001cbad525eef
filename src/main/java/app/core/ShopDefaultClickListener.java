package app.core;

import android.view.View;

/** Opens the barcode page of the held LifeshopResultActivity on click. */
class ShopDefaultClickListener implements View.OnClickListener {

    private final LifeshopResultActivity shop;

    ShopDefaultClickListener(LifeshopResultActivity shop) {
        this.shop = shop;
    }

    @Override
    public void onClick(View v) {
        LifeshopResultActivity.dispatchOpenBarcodePage(shop, v);
    }
}

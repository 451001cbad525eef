package app.core;

import android.view.View;

/** Closes the held LifeshopResultActivity after a failed purchase when its next button is clicked. */
class FailureNextClickListener implements View.OnClickListener {

    private final LifeshopResultActivity shop;

    FailureNextClickListener(LifeshopResultActivity shop) {
        this.shop = shop;
    }

    @Override
    public void onClick(View v) {
        LifeshopResultActivity.dispatchFinishClicked(shop, v);
    }
}

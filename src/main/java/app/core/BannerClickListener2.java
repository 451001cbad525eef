/*
 * Forwards each banner page change, with the new position and the stored context, to a static
 * method on PromoPage.
 */
package app.core;

import android.content.Context;

import tw.com.galvonex.easyhami.point.view.BannerView;

class BannerClickListener2 implements BannerView.BannerCallback {
    private final Context context;

    public BannerClickListener2(Context context) {
        this.context = context;
    }

    @Override
    public void onPageChanged(int position) {
        PromoPage.access$2300(context, position);
    }
}

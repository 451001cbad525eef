/*
 * Click listener that stores a BannerAdapter, a tag string and a position, and hands them with the
 * clicked view to BannerAdapter.dispatchClick.
 */
package app.core;

import android.view.View;

import tw.com.galvonex.easyhami.point.adapter.BannerAdapter;

public class BannerClickListener implements View.OnClickListener {

    private final BannerAdapter adapter;
    private final int position;
    private final String tag;

    /**
     * The constructor takes the tag before the position, and each click reuses these fixed values.
     */
    public BannerClickListener(BannerAdapter adapter, String str, int i) {
        this.adapter = adapter;
        this.tag = str;
        this.position = i;
    }

    public void onClick(View view) {
        BannerAdapter.dispatchClick(this.adapter, this.tag, this.position, view);
    }
}

/*
 * Click listener that captures a fragment and a PointBalanceHeader at construction; each click
 * passes the fragment, that header and the clicked view to PointFragment.onHeaderClick.
 */
package app.core;

import android.view.View;

import tw.com.galvonex.easyhami.point.fragment.PointFragment;
import tw.com.galvonex.easyhami.point.view.PointBalanceHeader;

/**
 * 將 onClick 事件連同 PointBalanceHeader 委派回 PointFragment。
 */
public class PointHeaderClickListener2 implements View.OnClickListener {
    private final PointFragment fragment;
    /**
     * Stored once, so the same header is passed on every click, whichever view fired it.
     */
    private final PointBalanceHeader header;

    public PointHeaderClickListener2(PointFragment fragment, PointBalanceHeader header) {
        this.fragment = fragment;
        this.header = header;
    }

    @Override
    public void onClick(View view) {
        PointFragment.onHeaderClick(fragment, header, view);
    }
}

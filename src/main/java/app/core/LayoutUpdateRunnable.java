/*
 * Runnable holding one RelativeLayout; when run, it hands that layout to the static
 * PointFragment.updateLayout, with no fragment instance passed along.
 */
package app.core;

import android.widget.RelativeLayout;

import tw.com.galvonex.easyhami.point.fragment.PointFragment;

/**
 * 執行時將 layout 交給 PointFragment 更新。
 */
public class LayoutUpdateRunnable implements Runnable {
    private final RelativeLayout layout;

    public LayoutUpdateRunnable(RelativeLayout layout) {
        this.layout = layout;
    }

    @Override
    public void run() {
        PointFragment.updateLayout(layout);
    }
}

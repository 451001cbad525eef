/*
 * Wraps a fragment and its balance header as a Runnable, so the header refresh can be posted or
 * scheduled. Each run calls PointFragment's static refresh method with the two stored references.
 */
package app.core;

import tw.com.galvonex.easyhami.point.fragment.PointFragment;
import tw.com.galvonex.easyhami.point.view.PointBalanceHeader;

public class PointHeaderRefresher implements Runnable {
    private final PointFragment pointFragment;
    private final PointBalanceHeader balanceHeader;

    public PointHeaderRefresher(PointFragment pointFragment,
                                PointBalanceHeader balanceHeader) {
        this.pointFragment = pointFragment;
        this.balanceHeader = balanceHeader;
    }

    @Override
    public void run() {
        PointFragment.refreshBalanceHeader(pointFragment, balanceHeader);
    }
}

/*
 * Captures a fragment, two ints and three strings at construction and forwards them unchanged to
 * PointFragment.updatePoint when run, so an update can be handed off as a Runnable and applied
 * later.
 */
package app.core;

import tw.com.galvonex.easyhami.point.fragment.PointFragment;

public class PointUpdateTask implements Runnable {
    private final PointFragment fragment;
    private final int pageIndex;
    private final int cardType;
    private final String title;
    private final String message;
    private final String extra;

    /**
     * The third argument is stored as cardType; all values keep the order in which updatePoint
     * receives them.
     */
    public PointUpdateTask(PointFragment fragment, int pageIndex, int thirdValue, String title, String message, String extra) {
        this.fragment = fragment;
        this.pageIndex = pageIndex;
        this.cardType = thirdValue;
        this.title = title;
        this.message = message;
        this.extra = extra;
    }

    @Override
    public void run() {
        PointFragment.updatePoint(this.fragment, this.pageIndex, this.cardType, this.title, this.message, this.extra);
    }
}

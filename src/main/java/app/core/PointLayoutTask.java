/*
 * Holds a RelativeLayout and passes it to PointFragment.layoutPoints when run, so that layout step
 * can be handed off as a Runnable.
 */
package app.core;

import android.widget.RelativeLayout;

import tw.com.galvonex.easyhami.point.fragment.PointFragment;

public class PointLayoutTask implements Runnable {
    private final RelativeLayout layout;

    public PointLayoutTask(RelativeLayout relativeLayout) {
        this.layout = relativeLayout;
    }

    @Override
    public void run() {
        PointFragment.layoutPoints(this.layout);
    }
}

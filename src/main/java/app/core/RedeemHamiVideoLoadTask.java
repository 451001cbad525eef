/*
 * Captures the activity and two lists at construction and, when run, passes all three to
 * invokeUpdateVideos in that order. The lists are held by reference, so changes made to them
 * before run are seen.
 */
package app.core;

import java.util.ArrayList;

import tw.com.galvonex.easyhami.point.activity.RedeemHamiVideoActivity;

public class RedeemHamiVideoLoadTask implements Runnable {
    private final ArrayList firstList;
    private final RedeemHamiVideoActivity activity;
    private final ArrayList secondList;

    public RedeemHamiVideoLoadTask(RedeemHamiVideoActivity activity, ArrayList firstList, ArrayList secondList) {
        this.activity = activity;
        this.firstList = firstList;
        this.secondList = secondList;
    }

    @Override
    public void run() {
        RedeemHamiVideoActivity.invokeUpdateVideos(this.activity, this.firstList, this.secondList);
    }
}

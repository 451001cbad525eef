/*
 * Captures a fragment and five dialog arguments at construction and replays them unchanged to
 * PointFragment.showDialog when run, so showing the dialog can be handed off as a Runnable and
 * done later by whoever runs it.
 */
package app.core;

import tw.com.galvonex.easyhami.point.fragment.PointFragment;

public class PointDialogTask implements Runnable {
    private final PointFragment fragment;
    private final String title;
    private final String message;
    private final String code;
    private final boolean flag;
    private final String note;

    /**
     * Values are stored and later passed in the same order showDialog takes them, so callers must
     * give the five values after the fragment in that order.
     */
    public PointDialogTask(PointFragment pointFragment, String firstStr, String secondStr, String thirdStr, boolean boolValue, String fifthStr) {
        this.fragment = pointFragment;
        this.title = firstStr;
        this.message = secondStr;
        this.code = thirdStr;
        this.flag = boolValue;
        this.note = fifthStr;
    }

    @Override
    public void run() {
        PointFragment.showDialog(this.fragment, this.title, this.message, this.code, this.flag, this.note);
    }
}

/*
 * Key listener for a PointSerialNoActivity that passes every key event to forwardKeyAlt and
 * returns that method's result, which tells the view whether the event was consumed.
 */
package app.core;

import tw.com.galvonex.easyhami.point.activity.PointSerialNoActivity;

public class BarcodeKeyListener implements android.view.View.OnKeyListener {
    private final PointSerialNoActivity activity;

    public BarcodeKeyListener(PointSerialNoActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKey(android.view.View v, int keyCode, android.view.KeyEvent event) {
        return PointSerialNoActivity.forwardKeyAlt(activity, v, keyCode, event);
    }
}

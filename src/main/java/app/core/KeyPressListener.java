/*
 * Key listener that passes each key event for a view to PointSerialNoActivity.forwardKey and
 * returns that method's answer as the listener's consumed flag.
 */
package app.core;

import tw.com.galvonex.easyhami.point.activity.PointSerialNoActivity;

public class KeyPressListener implements android.view.View.OnKeyListener {
    private final PointSerialNoActivity activity;

    public KeyPressListener(PointSerialNoActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKey(android.view.View v, int keyCode, android.view.KeyEvent event) {
        return PointSerialNoActivity.forwardKey(activity, v, keyCode, event);
    }
}

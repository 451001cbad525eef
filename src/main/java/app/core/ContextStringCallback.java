/*
 * Links an AppUtils2 result to ScreenLockHelper.bindListener, passing the stored context and
 * done-listener with each message string it receives.
 */
package app.core;

import android.content.Context;

class ContextStringCallback implements AppUtils2.ResultCallback {
    private final Context context;
    private final DoneListener callback;

    public ContextStringCallback(Context context, DoneListener callback) {
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void onMessage(String message) {
        ScreenLockHelper.bindListener(this.context, this.callback, message);
    }
}

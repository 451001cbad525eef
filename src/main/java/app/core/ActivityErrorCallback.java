/*
 * Implements AppUtils2.ResultCallback by routing each message to MainActivity.onErrorMessage,
 * together with the activity captured when the callback was created.
 */
package app.core;

import tw.com.galvonex.easyhami.entry.activity.MainActivity;

/** Error callback for activity (ResultCallback). */
public class ActivityErrorCallback implements AppUtils2.ResultCallback {
    private final MainActivity activity;

    public ActivityErrorCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMessage(String message) {
        MainActivity.onErrorMessage(activity, message);
    }
}

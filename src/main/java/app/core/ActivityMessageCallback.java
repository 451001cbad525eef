/*
 * Routes each message delivered through AppUtils2.ResultCallback to
 * MainActivity.onCallbackMessage, paired with the activity stored at construction.
 */
package app.core;

import tw.com.galvonex.easyhami.entry.activity.MainActivity;

public class ActivityMessageCallback implements AppUtils2.ResultCallback {

    private final MainActivity activity;

    public ActivityMessageCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMessage(String s) {
        MainActivity.onCallbackMessage(activity, s);
    }

}

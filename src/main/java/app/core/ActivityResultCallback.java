/*
 * Implements ResultNotifier.ResultListener by forwarding each Result2 received in onResult to
 * MainActivity.onResult, along with the activity given at construction.
 */
package app.core;

import tw.com.galvonex.easyhami.entry.activity.MainActivity;

public class ActivityResultCallback implements ResultNotifier.ResultListener {

    private final MainActivity activity;

    public ActivityResultCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(ResultNotifier.Result2 s) {
        MainActivity.onResult(activity, s);
    }

}

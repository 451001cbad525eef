package app.core;

import android.view.View;

import tw.com.galvonex.easyhami.entry.activity.MainActivity;

public class MainActivityClickListener implements android.view.View.OnClickListener {

    private final MainActivity activity;

    public MainActivityClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The clicked view is passed through as is, so one listener can serve several views.
        MainActivity.onViewClick(activity, view);
    }
}

/*
 * Click listener that forwards every click, with the clicked view, to
 * SettingsActivity.callOnBackClicked for the activity given at construction.
 */
package app.core;

import android.view.View;

import tw.com.galvonex.easyhami.settings.activity.SettingsActivity;

public class SettingsClickListener implements View.OnClickListener {
    private final SettingsActivity activity;

    public SettingsClickListener(SettingsActivity settingsActivity) {
        this.activity = settingsActivity;
    }

    @Override
    public void onClick(View view) {
        SettingsActivity.callOnBackClicked(this.activity, view);
    }
}

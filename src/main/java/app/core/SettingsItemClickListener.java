/*
 * Forwards a view click to SettingsAdapter's static onClearDataClicked, together with the adapter
 * given at construction and the clicked view.
 */
package app.core;

import android.view.View;

import tw.com.galvonex.easyhami.settings.adapter.SettingsAdapter;

public class SettingsItemClickListener implements View.OnClickListener {
    private final SettingsAdapter adapter;

    public SettingsItemClickListener(SettingsAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        SettingsAdapter.onClearDataClicked(this.adapter, view);
    }
}

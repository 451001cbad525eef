package app.core;

import android.view.View;

import tw.com.galvonex.easyhami.settings.activity.CopyrightReadmeActivity;

public class CopyrightReadmeClickListener implements View.OnClickListener {
    /**
     * Set once at construction, so every click goes to this same activity.
     */
    private final CopyrightReadmeActivity activity;

    public CopyrightReadmeClickListener(CopyrightReadmeActivity copyrightReadmeActivity) {
        this.activity = copyrightReadmeActivity;
    }

    @Override
    public void onClick(View view) {
        CopyrightReadmeActivity.handleClick(this.activity, view);
    }
}

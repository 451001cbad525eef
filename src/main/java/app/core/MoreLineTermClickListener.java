/*
 * Forwards a click to the static MoreLineTermCheckBoxItemView.onContainerClicked, passing the item
 * view captured at construction together with the view that was clicked, so the item view does the
 * handling.
 */
package app.core;

import android.view.View;

import tw.com.galvonex.easyhami.application.view.MoreLineTermCheckBoxItemView;

/**
 * 多行條款點擊監聽器。
 */
public class MoreLineTermClickListener implements View.OnClickListener {

    private final MoreLineTermCheckBoxItemView setAndGetTermSelected;

    public MoreLineTermClickListener(MoreLineTermCheckBoxItemView setAndGetTermSelected) {
        this.setAndGetTermSelected = setAndGetTermSelected;
    }

    @Override
    public void onClick(View v) {
        MoreLineTermCheckBoxItemView.onContainerClicked(setAndGetTermSelected, v);
    }
}

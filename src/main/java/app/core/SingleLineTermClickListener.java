/*
 * Forwards a click to the static SingleLineTermCheckBoxItemView.toggleCheckBoxFor, passing the
 * item view captured at construction together with the view that was clicked, so the item view
 * does the handling.
 */
package app.core;

import android.view.View;

import tw.com.galvonex.easyhami.application.view.SingleLineTermCheckBoxItemView;

/**
 * 單行條款點擊監聽器。
 */
public class SingleLineTermClickListener implements View.OnClickListener {

    private final SingleLineTermCheckBoxItemView setAndGetTermSelected;

    public SingleLineTermClickListener(SingleLineTermCheckBoxItemView setAndGetTermSelected) {
        this.setAndGetTermSelected = setAndGetTermSelected;
    }

    @Override
    public void onClick(View v) {
        SingleLineTermCheckBoxItemView.toggleCheckBoxFor(setAndGetTermSelected, v);
    }
}

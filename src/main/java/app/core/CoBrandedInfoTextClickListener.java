/*
 * On every click, calls CoBrandedInfoController.onTermsClick with the controller and String
 * captured at construction plus the clicked view; the String is passed on unchecked.
 */
package app.core;

import android.view.View;

import tw.com.galvonex.easyhami.cards.view.epoxy_controller.CoBrandedInfoController;

public class CoBrandedInfoTextClickListener implements View.OnClickListener {
    private final CoBrandedInfoController controller;
    private final String text;

    public CoBrandedInfoTextClickListener(CoBrandedInfoController controller, String text) {
        this.controller = controller;
        this.text = text;
    }

    @Override
    public void onClick(View view) {
        CoBrandedInfoController.onTermsClick(controller, text, view);
    }
}

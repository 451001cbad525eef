/*
 * Keeps a CoBrandedInfoController and a String from construction and forwards both, with the
 * clicked view, to CoBrandedInfoController.onPrivacyPolicyClick each time the view is clicked.
 */
package app.core;

import android.view.View;

import tw.com.galvonex.easyhami.cards.view.epoxy_controller.CoBrandedInfoController;

public class CoBrandedInfoLinkClickListener implements View.OnClickListener {
    private final CoBrandedInfoController controller;
    private final String text;

    public CoBrandedInfoLinkClickListener(CoBrandedInfoController controller, String text) {
        this.controller = controller;
        this.text = text;
    }

    @Override
    public void onClick(View view) {
        CoBrandedInfoController.onPrivacyPolicyClick(controller, text, view);
    }
}

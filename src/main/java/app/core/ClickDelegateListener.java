/*
 * Turns each View click into a static ClickDelegate2.handleClick call carrying the stored handler
 * and the clicked view.
 */
package app.core;

import android.view.View;

class ClickDelegateListener implements View.OnClickListener {
    private final ClickDelegate2 handler;

    public ClickDelegateListener(ClickDelegate2 handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(View view) {
        ClickDelegate2.handleClick(handler, view);
    }
}

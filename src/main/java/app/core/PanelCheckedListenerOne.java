/*
 * Hands each change of the switch to the portal activity's onBrightnessChanged, together with the
 * window layout params taken at construction.
 */
package app.core;

import android.view.WindowManager;
import android.widget.CompoundButton;

/** Turns the screen to full brightness while the portal's switch is on. */
final class PanelCheckedListenerOne implements CompoundButton.OnCheckedChangeListener {
    private final EInvoicePortalActivity activity;
    /**
     * The same params object goes with every change, so anything the activity sets on it stays for
     * the next call.
     */
    private final WindowManager.LayoutParams params;

    PanelCheckedListenerOne(EInvoicePortalActivity activity, WindowManager.LayoutParams params) {
        this.activity = activity;
        this.params = params;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        activity.onBrightnessChanged(params, button, checked);
    }
}

package app.core;

import android.view.WindowManager;
import android.widget.CompoundButton;

/** Turns the screen to full brightness while the widget screen's switch is on. */
final class PanelCheckedListenerTwo implements CompoundButton.OnCheckedChangeListener {
    private final EInvoiceWidgetActivity activity;
    private final WindowManager.LayoutParams params;

    PanelCheckedListenerTwo(EInvoiceWidgetActivity activity, WindowManager.LayoutParams params) {
        this.activity = activity;
        this.params = params;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        activity.applyBrightness(params, button, checked);
    }
}

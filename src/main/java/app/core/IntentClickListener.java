/*
 * Binds an activity, a key, an Intent and a label at construction so that a later View click can
 * hand all four, plus the view, to EInvoiceActivity.handleIntent.
 */
package app.core;

import android.content.Intent;
import android.view.View;

class IntentClickListener implements View.OnClickListener {
    private final EInvoiceActivity owner;
    private final String key;
    private final Intent intent;
    private final String label;

    public IntentClickListener(EInvoiceActivity owner, String key, Intent intent, String label) {
        this.owner = owner;
        this.key = key;
        this.intent = intent;
        this.label = label;
    }

    @Override
    public void onClick(View view) {
        owner.handleIntent(key, intent, label, view);
    }
}

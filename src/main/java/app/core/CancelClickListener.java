/*
 * Stateless dialog button listener that passes each dialog and button index to
 * DialogManager.onCancelClicked; any dialog can reuse the shared INSTANCE.
 */
package app.core;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener {
    public static final CancelClickListener INSTANCE = new CancelClickListener();

    public CancelClickListener() {
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        DialogManager.onCancelClicked(dialogInterface, i);
    }
}

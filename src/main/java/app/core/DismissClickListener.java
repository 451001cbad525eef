/*
 * Stateless dialog button listener that forwards each click to DialogManager.openAppSettings; one
 * shared INSTANCE serves every caller.
 */
package app.core;

import android.content.DialogInterface;

class DismissClickListener implements DialogInterface.OnClickListener {
    public static final DismissClickListener INSTANCE = new DismissClickListener();

    public DismissClickListener() {
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        DialogManager.openAppSettings(dialogInterface, i);
    }
}

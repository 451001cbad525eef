/*
 * Dialog button listener holding an integer code; each click calls DialogManager.onDialogDismissed
 * with that code, the dialog and the button index.
 */
package app.core;

import android.content.DialogInterface;

class IndexClickListener implements DialogInterface.OnClickListener {
    private final int code;

    public IndexClickListener(int code) {
        this.code = code;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        DialogManager.onDialogDismissed(this.code, dialogInterface, i);
    }
}

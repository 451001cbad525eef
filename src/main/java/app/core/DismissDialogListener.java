/*
 * Stateless dialog click listener: it holds no host, so the one shared instance can be reused, and
 * each click goes to DialogHost.handleDismiss.
 */
package app.core;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {
    public static final DismissDialogListener instance = new DismissDialogListener();

    public DismissDialogListener() { }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        DialogHost.handleDismiss(dialog, which);
    }
}

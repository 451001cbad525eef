/*
 * Shows a caller-supplied Dialog inside a dialog fragment and forwards its cancellation to an
 * optional listener. newInstance clears the dialog's own cancel and dismiss listeners, so
 * cancellation reaches the listener only through the fragment's onCancel.
 */
package app.core;

import android.support.v4.app.FragmentManager;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

public class ErrorDialogFragment extends BaseDialogFragment {
    private DialogInterface.OnCancelListener cancelListener = null;
    private Dialog dialog = null;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // With no dialog stored, showing is turned off so the fragment does not try to display the
        // null it returns.
        if (this.dialog == null) {
            setShowsDialog(false);
        }
        return this.dialog;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        if (this.cancelListener != null) {
            this.cancelListener.onCancel(dialog);
        }
    }

    public static ErrorDialogFragment newInstance(Dialog dialog, DialogInterface.OnCancelListener cancelListener) {
        ErrorDialogFragment errorDialogFragment = new ErrorDialogFragment();
        Dialog checkedDialog = ArgumentChecks.checkNotNull(dialog, "Cannot display null dialog");
        checkedDialog.setOnCancelListener(null);
        checkedDialog.setOnDismissListener(null);
        errorDialogFragment.dialog = checkedDialog;
        // A null listener keeps the null default, which onCancel checks before forwarding.
        if (cancelListener != null) {
            errorDialogFragment.cancelListener = cancelListener;
        }
        return errorDialogFragment;
    }

    @Override
    public void show(FragmentManager fragmentManager, String tag) {
        super.show(fragmentManager, tag);
    }
}

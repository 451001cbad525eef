/*
 * Holds no state, so the shared INSTANCE serves any dialog; each button press goes to
 * PointFragment.onDialogClick with the dialog and the pressed-button index.
 */
package app.core;

import android.content.DialogInterface;

import tw.com.galvonex.easyhami.point.fragment.PointFragment;

public class PointDialogClickListener implements DialogInterface.OnClickListener {
    public static final PointDialogClickListener INSTANCE = new PointDialogClickListener();

    @Override
    public void onClick(DialogInterface dialog, int which) {
        PointFragment.onDialogClick(dialog, which);
    }
}

/*
 * Dialog listener that captures a label array, an activity and an index when built, and forwards
 * them with the dialog and clicked position to DialogManager.onListItemClick.
 */
package app.core;

import android.app.Activity;
import android.content.DialogInterface;

class ChoiceClickListener implements DialogInterface.OnClickListener {
    private final String[] labels;
    private final Activity activity;
    /**
     * Fixed at construction; the clicked position arrives separately as i.
     */
    private final int which;

    public ChoiceClickListener(String[] labels, Activity activity, int which) {
        this.labels = labels;
        this.activity = activity;
        this.which = which;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        DialogManager.onListItemClick(this.labels, this.activity, this.which, dialogInterface, i);
    }
}

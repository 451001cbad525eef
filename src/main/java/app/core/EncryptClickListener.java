package app.core;

import android.view.View;

/** Confirms the new password of the held EditEncryptActivity against the stored one on click. */
class EncryptClickListener implements View.OnClickListener {

    private final EditEncryptActivity activity;
    private final String stored;

    EncryptClickListener(EditEncryptActivity activity, String stored) {
        this.activity = activity;
        this.stored = stored;
    }

    @Override
    public void onClick(View view) {
        EditEncryptActivity.access$3800(activity, stored, view);
    }
}

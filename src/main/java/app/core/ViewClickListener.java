/*
 * Click listener that forwards every clicked view to EditEncryptActivity.access$3700 on its owner
 * activity.
 */
package app.core;

import android.view.View;

class ViewClickListener implements View.OnClickListener {
    private final EditEncryptActivity owner;

    public ViewClickListener(EditEncryptActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        EditEncryptActivity.access$3700(owner, view);
    }
}

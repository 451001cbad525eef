/*
 * Click listener that passes a tag fixed at construction and the clicked view to
 * EditEncryptActivity.access$3800 on each click.
 */
package app.core;

import android.view.View;

class ItemClickListener implements View.OnClickListener {
    private final EditEncryptActivity owner;
    private final String tag;

    public ItemClickListener(EditEncryptActivity owner, String tag) {
        this.owner = owner;
        this.tag = tag;
    }

    @Override
    public void onClick(View view) {
        EditEncryptActivity.access$3800(owner, tag, view);
    }
}

/*
 * Sends each click to LifeshopResultActivity.dispatchFinishClicked, together with the activity
 * held since construction and the clicked view.
 */
package app.core;

import android.view.View;

class NodeClickListener implements View.OnClickListener {
    private final LifeshopResultActivity node;

    public NodeClickListener(LifeshopResultActivity n) {
        node = n;
    }

    @Override
    public void onClick(View view) {
        LifeshopResultActivity.dispatchFinishClicked(node, view);
    }
}

/*
 * Routes each click to LifeshopResultActivity.dispatchExitClicked, passing the stored activity and
 * the view that was clicked.
 */
package app.core;

import android.view.View;

class NodeSecondClickListener implements View.OnClickListener {
    private final LifeshopResultActivity node;

    public NodeSecondClickListener(LifeshopResultActivity n) {
        node = n;
    }

    @Override
    public void onClick(View view) {
        LifeshopResultActivity.dispatchExitClicked(node, view);
    }
}

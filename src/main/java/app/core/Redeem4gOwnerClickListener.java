/*
 * Click listener that forwards each click and its View to handleClick on the Redeem4gController it
 * was built with.
 */
package app.core;

import android.view.View;

class Redeem4gOwnerClickListener implements View.OnClickListener {

    private final Redeem4gController owner;

    public Redeem4gOwnerClickListener(Redeem4gController owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.handleClick(v);
    }
}

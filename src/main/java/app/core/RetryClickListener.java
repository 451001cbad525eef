/*
 * Handles retry clicks by first putting the owner's status view back to loading, then calling the
 * owner's onRetry to reload.
 */
package app.core;

import android.view.View;

class RetryClickListener implements View.OnClickListener {

    final BaseVoucherStoreFragment owner;

    RetryClickListener(BaseVoucherStoreFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.statusView.showLoading();
        owner.onRetry();
    }
}

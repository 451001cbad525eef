/*
 * Handles a click by passing the view holder, Bundle and Context captured at construction,
 * together with the clicked view, to PointTransactionViewHolder.callLaunchDetail.
 */
package app.core;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

class BundleClickListener implements View.OnClickListener {
    private final PointTransactionViewHolder owner;
    private final Bundle extras;
    private final Context context;

    public BundleClickListener(PointTransactionViewHolder owner, Bundle extras, Context context) {
        this.owner = owner;
        this.extras = extras;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        PointTransactionViewHolder.callLaunchDetail(this.owner, this.extras, this.context, v);
    }
}

/*
 * Forwards a click on a view to PointTransactionViewHolder.callLaunchTransfer, passing the holder,
 * context and bundle captured at construction so the handler needs no other state.
 */
package app.core;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

class DetailClickListener3 implements View.OnClickListener {
    private final PointTransactionViewHolder holder;
    private final Bundle bundle;

    private final Context context;

    public DetailClickListener3(PointTransactionViewHolder holder, Context context, Bundle bundle) {
        this.holder = holder;
        this.context = context;
        this.bundle = bundle;
    }

    @Override
    public void onClick(View view) {
        PointTransactionViewHolder.callLaunchTransfer(holder, context, bundle, view);
    }
}

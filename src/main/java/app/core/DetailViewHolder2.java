/*
 * RecyclerView row holder that carries the bound model of type C and the BaseListAdapter it
 * belongs to, in package-visible fields.
 */
package app.core;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class DetailViewHolder2<C> extends RecyclerView.ViewHolder {

    C model;
    BaseListAdapter handler;

    public DetailViewHolder2(View viewFrame) {
        super(viewFrame);
    }
}

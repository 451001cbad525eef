/*
 * RecyclerView row holder with toggled selection: once attachClickListener has been called, each
 * click flips the selected flag through selectItem or deselectItem. Those run the
 * onSelectedChanged hook and then notify the SelectionListener, if one is set.
 */
package app.core;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class ViewHolder<P extends ItemPayload<C>, C> extends RecyclerView.ViewHolder implements View.OnClickListener {

    public ViewHolder(View viewFrame) {
        super(viewFrame);
    }

    P model;

    BaseListAdapter owner;
    private SelectionListener listener;
    private boolean selected = false;

    public void attachClickListener() {
        // Clicks reach onClick only after this registration.
        this.itemView.setOnClickListener(this);
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void onSelectedChanged(boolean selected) {
    }

    interface SelectionListener {
        void onSelected(int anItem);

        void onDeselected (int anItem);
    }

    void setListener(SelectionListener aListener) {
        this.listener = aListener;
    }

    @Override
    public void onClick(View v) {
        if (this.selected) {
            deselectItem();
        } else {
            selectItem();
        }
    }

    public boolean isSelectable() {
        return true;
    }

    protected void selectItem() {
        this.setSelected(true);
        // The hook runs after the flag is updated; a null listener is skipped.
        this.onSelectedChanged(false);
        if (this.listener != null) {
            this.listener.onSelected(ˊ());
        }
    }

    protected void deselectItem() {
        this.setSelected(false);
        this.onSelectedChanged(true);
        if (this.listener != null) {
            this.listener.onDeselected(ˊ());
        }
    }
}

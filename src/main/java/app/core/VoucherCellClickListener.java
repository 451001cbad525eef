/*
 * Click listener bound to one grid cell that stores the adapter, the cell's position, its button
 * and the container holding it. On every click it passes those four values and the clicked view to
 * ButtonGridAdapter.highlightItem; the position is fixed at construction, so every cell needs its
 * own listener instance.
 */
package app.core;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

class VoucherCellClickListener implements View.OnClickListener {

    private final ButtonGridAdapter adapter;
    private final Button button;
    private final int position;
    private final ViewGroup container;

    public VoucherCellClickListener(final ButtonGridAdapter adapter, final int position, final Button button,
                                final ViewGroup container) {

        this.adapter = adapter;
        this.position = position;
        this.button = button;
        this.container = container;
    }

    @Override
    public void onClick(View v) {

        adapter.highlightItem(position, button, container, v);
    }
}

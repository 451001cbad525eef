/*
 * Click listener bound to one grid cell that stores the adapter, the cell's position, its button
 * and the container holding it. On every click it passes those four values and the clicked view to
 * PointGridAdapter.select; the position is fixed at construction, so each cell needs its own
 * listener.
 */
package app.core;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

class PlanCellClickListener implements View.OnClickListener {

    private final Button button;
    private final int position;
    private final PointGridAdapter adapter;
    private final ViewGroup container;

    public PlanCellClickListener(final PointGridAdapter adapter, final int position, final Button button,
                                final ViewGroup container) {

        this.adapter = adapter;
        this.position = position;
        this.button = button;
        this.container = container;
    }

    @Override
    public void onClick(View v) {

        adapter.select(position, button, container, v);
    }
}

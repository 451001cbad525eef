package app.core;

import android.content.Context;
import android.content.res.Resources;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;
import android.widget.TableRow;

import tw.com.galvonex.easyhami.R;

/**
 * Pages a flat item list into table pages of columns * rows cells each; subclasses supply the item
 * count and the cell views.
 */
public abstract class TableGridAdapter extends NavItem {
    private int columns = 2;
    private int rows = 4;
    protected int itemsPerPage = 0;

    public TableGridAdapter(int columns, int rows) {

        this.columns = columns;
        this.rows = rows;
        // Fixed at construction; paging in instantiateItem and getCount depends on it.
        itemsPerPage = this.columns * this.rows;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        // calculate begin and end index
        int beginIndex = position * itemsPerPage;
        // The end is clamped to getItemCount() below, so the last page may be partial. With 8 per
        // page and 10 items, page 1 covers indexes 8 to 9.
        int endIndex = (position + 1) * itemsPerPage;

        // create table layout to show list items
        View itemView = createPage(container.getContext(), beginIndex, endIndex <
                getItemCount() ? endIndex : getItemCount());

        // add table layout to container
        container.addView(itemView);

        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Works only because instantiateItem returns the page view itself as the key object.
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getCount() {

        // Rounds up so a partial last page still counts. For example, 10 items at 8 per page gives
        // ceil(1.25) = 2 pages.
        return (int) Math.ceil(Double.valueOf(getItemCount()) / Double.valueOf(itemsPerPage));
    }

    protected abstract int getItemCount();

    // Create a new page
    protected View createPage(Context context, int begin, int end) {

        // create a new table layout
        TableLayout tableLayout = new TableLayout(context);
        tableLayout.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // create a new table row
        TableRow row = createRow(context);
        // If begin equals end, no row is added and the table stays empty.
        for (int i = begin; i < end; ++i) {

            // check current row
            if (row.getChildCount() == rows) {

                // add row to table layout
                tableLayout.addView(row);

                // create a new table row
                row = createRow(context);
            }

            // create a new table cell
            View cell = createCell(context, i);

            // add cell to row
            row.addView(cell, createCellParams());

            // add last row to table layout
            if (i == end - 1)
                tableLayout.addView(row);
        }

        return tableLayout;
    }

    // Create a new table row
    protected TableRow createRow(Context context) {

        // The same padding goes above and below each row; left and right are zero.
        Resources resources = context.getResources();
        int padding = resources.getDimensionPixelSize(
                R.dimen.app_default_padding);

        TableRow row = new TableRow(context);
        row.setPadding(0, padding, 0, padding);
        TableRow.LayoutParams params =
                new TableRow.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        row.setLayoutParams(params);
        return row;
    }

    /**
     * Create Table Cell Layout Parameters
     */
    protected TableRow.LayoutParams createCellParams() {

        // A weight of 1.0 makes the cells in a row share its width evenly.
        TableRow.LayoutParams params =
                new TableRow.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.MATCH_PARENT, 1.0f);
        params.gravity = Gravity.CENTER;
        return params;
    }

    /*
     * Create item view for the given index
     */
    protected abstract View createCell(Context context, int index);
}

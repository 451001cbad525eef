package app.core;

import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import tw.com.galvonex.easyhami.R;

/**
 * A point screen that shows one list: its records in a RecyclerView and, over it, the list's
 * state (loading, empty, error) in a StatusView.
 */
public class PointDataListActivity extends ToolbarActivity {
    protected RecyclerView recyclerView;
    protected StatusView statusView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_datalist);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        statusView = (StatusView) findViewById(R.id.status_view);
        statusView.showLoading();
    }

    /** Puts the adapter in the list, with a divider between rows when asked. */
    protected void setupRecyclerView(RecyclerView.Adapter adapter, boolean divider) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        if (divider) {
            recyclerView.addItemDecoration(new DividerItemDecoration(this, layoutManager.getOrientation()));
        }
    }

    /** Whether the list has records to show. */
    public boolean hasData() {
        RecyclerView.Adapter adapter = recyclerView != null ? recyclerView.getAdapter() : null;
        return adapter != null && adapter.getItemCount() > 0;
    }

    protected void showEmptyView(int image, int title, int description, boolean retry) {
        statusView.setEmptyDataView(image, title, description, retry);
    }

    protected void showErrorView(int image, int title, int description, boolean retry) {
        statusView.setErrorView(image, title, description, retry);
    }

    protected void setRetryListener(View.OnClickListener listener) {
        statusView.setRetryButtonOnClickListener(listener);
    }

    /** Shows the records, or the empty state when there are none. */
    public void prepare() {
        if (hasData()) {
            statusView.showContent();
        } else {
            statusView.showEmpty();
        }
    }

    public void showEmptyState() {
        statusView.showEmpty();
    }

    /** The records are in: shows them. */
    public void dismissProgressDialog() {
        statusView.showContent();
    }

    /** The request ended: loading is over. */
    public void dismissStatusView() {
        statusView.hideLoading();
    }

    public void finishLoading() {
        statusView.hideLoading();
    }

    /** The request failed: shows the error state. */
    public void refreshStatus() {
        statusView.showError();
    }

    public void showStatusMessage(int image, String title, String message, boolean retry) {
        statusView.showNotice(image, title, message, retry);
    }

    /** A retry starts: shows loading again. */
    public void setupToolbar() {
        statusView.showLoading();
    }
}

/*
 * Abstract fragment base that shows a RecyclerView with an adapter and layout manager supplied by
 * the subclass, next to a StatusView that starts in the loading state. The subclass loads its data
 * and reports back through onDataChanged, which calls its bindData and shows content when the
 * count is positive, or the empty state otherwise. A retry click, wired in onViewCreated, switches
 * back to loading and calls the subclass's onRetry. onCreateView must run before any method that
 * touches recyclerView or statusView, because both fields are only assigned there.
 */
package app.core;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public abstract class BaseVoucherStoreFragment extends Fragment {

    private RecyclerView recyclerView ;

    protected RecyclerView.Adapter recyclerAdapter ;

    protected PrefsManager listAdapter ;

    StatusView statusView ;

    public BaseVoucherStoreFragment() {
        super();
    }

    @Override
    public void ॱ(Bundle savedInstanceState) {
        super.ॱ(savedInstanceState);
        listAdapter = new PrefsManager();
    }


    protected abstract RecyclerView.Adapter createAdapter();

    protected abstract RecyclerView.LayoutManager createLayoutManager();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // createAdapter runs on every view creation, so a recreated view gets a new adapter, which
        // is also kept in recyclerAdapter for subclasses.
        recyclerAdapter = createAdapter();
        View rootView = inflater.inflate(tw.com.galvonex.easyhami.R.layout.fragment_voucher_store, null);
        recyclerView = (RecyclerView) rootView.findViewById(tw.com.galvonex.easyhami.R.id.recyclerView);
        recyclerView.setLayoutManager(createLayoutManager());
        recyclerView.setAdapter(recyclerAdapter);

        statusView = (StatusView) rootView.findViewById(tw.com.galvonex.easyhami.R.id.status_view);
        statusView.showLoading();
        statusView.setEmptyDataView(tw.com.galvonex.easyhami.R.drawable.im_outofstock, tw.com.galvonex.easyhami.R.string.voucher_store_empty_view_main_description, -1, false);
        statusView.setErrorView(tw.com.galvonex.easyhami.R.drawable.ic_loading_error, tw.com.galvonex.easyhami.R.string.voucher_store_empty_view_err_main_description, -1, true);
        statusView.setNetworkUnavailableView(tw.com.galvonex.easyhami.R.drawable.ic_loading_error
                , tw.com.galvonex.easyhami.R.string.str_point_dialog_info_network_must_needed_title
                , tw.com.galvonex.easyhami.R.string.voucher_store_empty_view_net_main_description
                , true);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This is registered here rather than in onCreateView, which has already assigned
        // statusView by the time this runs.
        statusView.setRetryButtonOnClickListener(new RetryClickListener(this));
    }

    abstract protected void onRetry();

    protected abstract void bindData(Object object);

    public void initStatusView() {
        statusView.initialize();
    }

    // Binds the data when there are items, otherwise shows the empty state.
    public void onDataChanged(int itemCount, Object object) {
        // A count of zero or less never calls bindData, so the adapter keeps whatever it was last
        // given and only the empty state changes.
        if (itemCount > 0) {
            bindData(object);
            statusView.showContent();
        } else {
            statusView.showEmpty();
        }
    }

    public void hideStatusView() {
        statusView.hide();
    }

    protected void configureSpanLookup(int spanSize, ArrayList<String> items) {
        // createLayoutManager is called a second time and its result cast, so the subclass must
        // return a GridLayoutManager here or this throws ClassCastException.
        GridLayoutManager gridLayoutManager = (GridLayoutManager) createLayoutManager();
        GridLayoutManager.SpanSizeLookup spanSizeLookup = new VoucherSpanSizeLookup(this, items, spanSize);
        gridLayoutManager.setSpanSizeLookup(spanSizeLookup);
        // This replaces the layout manager set in onCreateView.
        recyclerView.setLayoutManager(gridLayoutManager);
    }

    protected void addDecoration(RecyclerView.ItemDecoration itemDecoration) {
        recyclerView.addItemDecoration(itemDecoration);
    }

}

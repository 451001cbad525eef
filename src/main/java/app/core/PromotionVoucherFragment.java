/*
 * Shows promotion vouchers in a two-column grid, with a header item placed before each region's
 * group of records. On creation the fragment registers its listener with listAdapter and starts a
 * sync. Loaded records go to onDataChanged, completion calls hideStatusView, and an error code
 * calls initStatusView. The same listener is applied again on each resume, and a retry restarts
 * the sync. bindData flattens the records into header and record items and passes the header
 * positions to the base class.
 */
package app.core;

import android.content.res.Resources;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;

import tw.com.galvonex.easyhami.R;
import android.support.v4.app.FragmentActivity;

public class PromotionVoucherFragment extends BaseVoucherStoreFragment
{
    private final int spanCount = 2;
    private ItemSource listener;

    public PromotionVoucherFragment()
    {
        // The listener is built in the constructor, so it already exists when onCreate hands it to
        // listAdapter.
        this.listener = new ItemSource()
        {
            @Override
            public void onComplete()
            {
                hideStatusView();
            }

            @Override
            public void onItemsLoaded(ArrayList<SettingsRecord> list)
            {
                onDataChanged(list.size(), list);
            }

            @Override
            public void onErrorCode(int i)
            {
                initStatusView();
            }
        };
    }

    public static PromotionVoucherFragment create()
    {
        final PromotionVoucherFragment fragment = new PromotionVoucherFragment();
        return fragment;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // putValue comes before startSync, so the listener is in place when the first sync begins.
        this.listAdapter.putValue(this.listener);
        this.listAdapter.startSync();
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        final Resources resources = this.getResources();
        // The same half padding is used on all four sides of each grid cell.
        final int dimensionPixelSize = resources.getDimensionPixelSize(R.dimen.app_default_padding_half);
        final UniqueItemDecoration uniqueItemDecoration = new UniqueItemDecoration(dimensionPixelSize, dimensionPixelSize, dimensionPixelSize, dimensionPixelSize);
        this.addDecoration(uniqueItemDecoration);
    }

    @Override
    public void onResume()
    {
        super.onResume();
        this.listAdapter.applyValue(this.listener);
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager()
    {
        final FragmentActivity hostActivity = this.getHostActivity();
        // Two columns, the same count as spanCount and as the first argument to setHeaderPositions
        // in bindData.
        final int n = 2;
        final GridLayoutManager layoutManager = new GridLayoutManager(hostActivity, n);
        return layoutManager;
    }

    @Override
    protected RecyclerView.Adapter createAdapter()
    {
        final PromotionVoucherAdapter promotionVoucherAdapter = new PromotionVoucherAdapter(this.getHostActivity());
        return promotionVoucherAdapter;
    }

    @Override
    protected void onRetry()
    {
        // A retry repeats the same sync as onCreate, reusing the listener registered there.
        this.listAdapter.startSync();
    }

    @Override
    protected void bindData(final Object o)
    {
        // o is expected to be an ArrayList whose elements are SettingsRecord.
        final ArrayList<SettingsRecord> records = (ArrayList<SettingsRecord>)o;
        final ArrayList<String> headerPositions = new ArrayList<String>();
        final ArrayList<String> headerLabels = new ArrayList<String>();
        final ArrayList<ListItemModel.ListItem> items = new ArrayList<ListItemModel.ListItem>();
        final String defaultLabel = this.getString(R.string.fragment_promotion_voucher_default_label);
        final Iterator<SettingsRecord> iterator = records.iterator();
        while (iterator.hasNext()) {
            final SettingsRecord settingsRecord = iterator.next();
            // Records without a region are grouped under the default label
            String region = settingsRecord.region;
            if (TextUtils.isEmpty(region)) {
                region = defaultLabel;
            }
            // A header item is inserted before the first record of each region
            if (!headerLabels.contains(region)) {
                // Example: records A(north), B(north), C(no region) give items [north header, A,
                // B, default header, C] and header positions "0" and "3".
                headerPositions.add(String.valueOf(items.size()));
                headerLabels.add(region);
                final ListItemModel.ListItem header = ((PromotionVoucherAdapter)this.recyclerAdapter).createItem();
                // A header item carries its region in mode, and a record item carries its record
                // in label.
                header.mode = region;
                items.add(header);
            }
            final ListItemModel.ListItem listItem = ((PromotionVoucherAdapter)this.recyclerAdapter).createItem();
            listItem.label = settingsRecord;
            items.add(listItem);
        }
        this.setHeaderPositions(2, headerPositions);
        ((PromotionVoucherAdapter)this.recyclerAdapter).setItems(items);
    }
}

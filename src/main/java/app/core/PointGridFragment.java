/*
 * Shows catalog categories in a three-column grid, with a header item placed before the first
 * category of each distinct name. The constructor builds a PresenterCallback owned by this
 * fragment. onCreate hands that callback to listAdapter.submitError and then calls commitState,
 * onRetry calls commitState again, and onDestroy hands the same callback to retryError. bindData
 * turns the category list into header and entry items, gives the header indices to
 * configureSpanLookup and sets the items on the BrandCategoryAdapter built by createAdapter.
 */
package app.core;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Iterator;

public class PointGridFragment extends BaseVoucherStoreFragment {
    /**
     * One object for the fragment's lifetime, created with this fragment as owner; the same
     * instance goes to submitError in onCreate and to retryError in onDestroy.
     */
    private RecordListCallback callback;
    /**
     * Column count, used both for the GridLayoutManager and for configureSpanLookup in bindData,
     * so both work from the same grid width.
     */
    private final int spanCount = 3;
    private static int stateB = 1;
    private static int stateA = 0;

    public PointGridFragment() {
        callback = new PresenterCallback(this);
    }

    public static PointGridFragment newInstance() {
        int init = 2 % 2;
        PointGridFragment fragment = new PointGridFragment();
        int counter = stateA;
        int next = ((counter | 69) << 1) - (counter ^ 69);
        stateB = next % 128;
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        int i = 2 % 2;
        int counter = stateA;
        stateB = ((counter ^ 53) + ((counter & 53) << 1)) % 128;
        super.onCreate(savedInstanceState);
        int next = stateB + 91;
        stateA = next % 128;
        // The callback is passed after super.onCreate and before commitState.
        listAdapter.submitError(callback);
        listAdapter.commitState();
        int last = stateA + 60 - 1;
        stateB = last % 128;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int i = 2 % 2;
        int counter = stateA;
        int next = (counter ^ 9) + ((counter & 9) << 1);
        stateB = next % 128;
        View v = super.onCreateView(inflater, container, savedInstanceState);
        // -1 as an ARGB int is 0xFFFFFFFF, so the root view gets an opaque white background.
        v.setBackgroundColor(-1);
        if (next % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        int counter2 = stateA;
        stateB = ((counter2 ^ 15) + ((counter2 & 15) << 1)) % 128;
        int last = stateB + 68 - 1;
        stateA = last % 128;
        return v;
    }

    @Override
    public void onDestroy() {
        int i = 2 % 2;
        int first = stateA + 52 - 1;
        stateB = first % 128;
        super.onDestroy();
        int counter = stateA;
        int next = (counter & 85) + (counter | 85);
        stateB = next % 128;
        // Runs after super.onDestroy and passes the same callback object that onCreate gave to
        // submitError.
        listAdapter.retryError(callback);
        if (next % 2 == 0) {
            ((PointGridFragment) null).hashCode();
        }
        int last = stateA + 12 - 1;
        stateB = last % 128;
        if (last % 2 == 0) {
            ((PointGridFragment) null).hashCode();
        }
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        int init = 2 % 2;
        // Lays the list out in spanCount columns, three here.
        GridLayoutManager manager = new GridLayoutManager(getContext(), spanCount);
        int next = stateB + 122 - 1;
        stateA = next % 128;
        return manager;
    }

    @Override
    protected RecyclerView.Adapter createAdapter() {
        int init = 2 % 2;
        // bindData casts recyclerAdapter to BrandCategoryAdapter, so this method has to keep
        // returning that type or bindData fails with ClassCastException.
        BrandCategoryAdapter adapter = new BrandCategoryAdapter();
        int next = stateB + 23;
        stateA = next % 128;
        return adapter;
    }

    @Override
    protected void onRetry() {
        int init = 2 % 2;
        int counter = stateA;
        stateB = ((counter ^ 117) + ((counter & 117) << 1)) % 128;
        // A retry only calls commitState again; the callback passed in onCreate is left as it was.
        listAdapter.commitState();
        int next = stateB + 43;
        stateA = next % 128;
    }

    @Override
    protected void bindData(Object data) {
        int init = 2 % 2;
        // Raw cast: data must be an ArrayList, and each element must be a Catalog.CatalogCategory
        // or the cast inside the loop throws.
        ArrayList<Catalog.CatalogCategory> categories = (ArrayList) data;
        // Each entry is items.size() taken just before a header is added, stored as a string, so
        // it is that header's index in the final list.
        ArrayList<String> headerPositions = new ArrayList<>();
        // Names that already have a header; contains scans the whole list, so a name repeated
        // later, even after other names, gets no second header.
        ArrayList<String> seenNames = new ArrayList<>();
        ArrayList<ListItemModel.ListItem> items = new ArrayList<>();
        Iterator it = categories.iterator();
        int first = stateB + 14 - 1;
        stateA = first % 128;
        // Example: categories named A, A, B give items [header A, A, A, header B, B] and
        // headerPositions "0" and "3"; an empty input gives both lists empty, and they are still
        // passed on.
        while (it.hasNext()) {
            Catalog.CatalogCategory category = (Catalog.CatalogCategory) it.next();
            // a header item precedes the first entry of each category name
            if (!seenNames.contains(category.name)) {
                int step = stateB + 88 - 1;
                stateA = step % 128;
                headerPositions.add(String.valueOf(items.size()));
                int counter = stateA;
                stateB = (((counter | 119) << 1) - (counter ^ 119)) % 128;
                seenNames.add(category.name);
                BrandCategoryAdapter adapter = (BrandCategoryAdapter) recyclerAdapter;
                int counter2 = stateB;
                int next = (counter2 ^ 103) + ((counter2 & 103) << 1);
                stateA = next % 128;
                // A header gets its item from the adapter's nextCode like any entry, but only its
                // mode is set here, to the category name.
                ListItemModel.ListItem header = adapter.nextCode();
                header.mode = category.name;
                if (next % 2 != 0) {
                    int length = ((Object[]) null).length;
                }
                int after = stateA + 100 - 1;
                stateB = after % 128;
                items.add(header);
                if (after % 2 == 0) {
                    int trap = 57 / 0;
                }
            }
            ListItemModel.ListItem item = ((BrandCategoryAdapter) recyclerAdapter).nextCode();
            int step = stateA + 122 - 1;
            stateB = step % 128;
            // An entry item carries the whole category object in label, while a header carries
            // only the name in mode.
            item.label = category;
            items.add(item);
            int counter = stateA;
            stateB = (((counter | 19) << 1) - (counter ^ 19)) % 128;
            int counter2 = stateB;
            stateA = (((counter2 | 17) << 1) - (counter2 ^ 17)) % 128;
        }
        // The span lookup receives the header indices before the new item list is set on the
        // adapter.
        configureSpanLookup(spanCount, headerPositions);
        ((BrandCategoryAdapter) recyclerAdapter).setItems(items);
        int last = stateA + 97;
        stateB = last % 128;
        if (last % 2 == 0) {
            int trap = 94 / 0;
        }
    }
}

/*
 * Lists the products that points can be redeemed for, built from two parallel resource arrays.
 * onCreate binds the views, makes the toolbar's back icon finish the screen, and installs a
 * PointNavigator as the list's adapter. Names and icon ids are read into matching arrays by index,
 * handed to the adapter, and the list is then told to redraw.
 */
package tw.com.galvonex.easyhami.point.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import app.core.AppToolbar;
import app.core.BaseActivity2;
import app.core.PointNavigator;
import app.core.ToolbarUtils;

import tw.com.galvonex.easyhami.R;

/**
 * The CHT products that Hami points can be redeemed for (mobile bill, 4G data …): one row per
 * product; PointNavigator opens the product's screen when a row is tapped.
 */
public class ChtProductActivity extends BaseActivity2 {

    /**
     * Given both to the PointNavigator constructor and to loadItems.
     */
    private static final String PAGE_TAG = "ChtProduct";

    RecyclerView recyclerView;
    AppToolbar toolbar;

    private final ToolbarUtils iconProvider = new ToolbarUtils();
    private PointNavigator controller;

    public static Intent createIntent(Context context) {
        return new Intent(context, ChtProductActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_point_cht_product);
        ButterKnife.bind(this);
        toolbar.setNavigationIcon(iconProvider.getBackArrowPrimary());
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        controller = new PointNavigator(this, PAGE_TAG);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(controller);

        String[] names = getResources().getStringArray(R.array.point_cht_product_names);
        TypedArray icons = getResources().obtainTypedArray(R.array.point_cht_product_icons);
        // Sized from the names array, so entry i of iconIds belongs to names[i].
        int[] iconIds = new int[names.length];
        for (int i = 0; i < names.length; i++) {
            // An entry that is not a resource gives the default, 0.
            iconIds[i] = icons.getResourceId(i, 0);
        }
        // Released once the ids are copied out; the TypedArray must not be read after recycle.
        icons.recycle();
        controller.loadItems(names, iconIds, PAGE_TAG);
        controller.notifyDataSetChanged();
    }
}

/*
 * Shows a list of order records on a screen built on PointDataListActivity. onCreate sets the
 * toolbar title, attaches a RecordListAdapter, configures the empty and error views, then gives
 * orderListener to a new PrefsManager through submitReport and calls stopSync. The listener fills
 * the adapter, shows the empty state, or refreshes status, depending on what arrives. The retry
 * click calls setupToolbar and stopSync again, and onDestroy passes the same listener to
 * retryReport. Static counters in the activity and in each anonymous class advance modulo 128 on
 * every call.
 */
package tw.com.galvonex.easyhami.point.activity;

import android.os.Bundle;
import android.view.View;

import java.util.ArrayList;

import app.core.BookRecord;
import app.core.ItemListCallback;
import app.core.PointDataListActivity;
import app.core.PrefsManager;
import app.core.RecordListAdapter;

import tw.com.galvonex.easyhami.R;

/**
 * 訂單清單頁面
 */
public class OrderListActivity extends PointDataListActivity {
    /**
     * Adapter that receives each non-empty batch of loaded records; created in onCreate and shared
     * with the recycler view.
     */
    RecordListAdapter emptyStateView;
    /**
     * Created in onCreate; the retry click and onDestroy both read it, so they depend on onCreate
     * having run.
     */
    PrefsManager orderPresenter;
    private View.OnClickListener actionClickListener;
    // Counters stepped on every call; their parity selects the branches below.
    static int seedValue = 0;
    static int seedIndex = 1;
    private ItemListCallback orderListener;

    /**
     * 建構子.
     */
    public OrderListActivity() {
        // The callback and click listener are built in the constructor, so they exist before
        // onCreate registers them; each keeps its own static counters, shared by every instance of
        // this activity.
        ItemListCallback orderListener11 = new ItemListCallback() {
            private static int callbackCounter = 0;
            private static int callbackBase = 1;

            @Override
            public void onComplete() {
                int outcome2 = 2 % 2;
                int base = callbackCounter;
                // (base ^ 47) + ((base & 47) << 1) equals base + 47, split into sum without carry
                // plus carry: for base 1, 46 + 2 = 48; mod 128 keeps the counter in 0..127.
                int temp = (base ^ 47) + ((base & 47) << 1);
                callbackBase = temp % 128;
                // Called on every completion, whatever the callbacks reported.
                OrderListActivity.this.finishLoading();
                int base2 = callbackCounter;
                int temp2 = base2 + 111;
                callbackBase = temp2 % 128;
                if (temp2 % 2 == 0) {
                    int outcome = 82 / 0;
                }
            }

            @Override
            public void onItemsLoaded(ArrayList<BookRecord> items) {
                int outcome2 = 2 % 2;
                int headTemp = callbackBase;
                // (base | 115) << 1 minus (115 ^ base) again gives base + 115: for base 1, 230 -
                // 114 = 116.
                int mixed = (headTemp | 115) << 1;
                int inverted = 115 ^ headTemp;
                int base2 = mixed - inverted;
                callbackCounter = base2 % 128;
                boolean hasItems;
                if (base2 % 2 != 0) {
                    int size = items.size();
                    ((Object) null).hashCode();
                    hasItems = size > 0;
                } else {
                    hasItems = items.size() > 0;
                }
                // An empty list counts as no orders, not an error: it shows the empty state and
                // leaves the adapter untouched.
                if (hasItems) {
                    emptyStateView.setItems(items);
                    int base = callbackCounter;
                    int temp = ((base | 51) << 1) - (base ^ 51);
                    callbackBase = temp % 128;
                    // prepare runs only after the adapter holds the new items.
                    OrderListActivity.this.prepare();
                    int base3 = callbackCounter;
                    int sum = (base3 & 29) + (base3 | 29);
                    callbackBase = sum % 128;
                } else {
                    OrderListActivity.this.showEmptyState();
                    int base = callbackCounter;
                    int xor = base ^ 111;
                    int and = (base & 111) << 1;
                    int temp = xor + and;
                    callbackBase = temp % 128;
                }
                int tail = callbackBase;
                int tailSum = (tail ^ 107) + ((tail & 107) << 1);
                callbackCounter = tailSum % 128;
            }

            @Override
            public void onErrorCode(int errorCode) {
                // The error code is never inspected; every code leads to refreshStatus.
                int outcome2 = 2 % 2;
                int subtraction2 = callbackCounter + 59;
                callbackBase = subtraction2 % 128;
                if (subtraction2 % 2 == 0) {
                    OrderListActivity.this.refreshStatus();
                    ((Object) null).hashCode();
                } else {
                    OrderListActivity.this.refreshStatus();
                }
                int base2 = callbackBase;
                int sum = (base2 & 99) + (base2 | 99);
                callbackCounter = sum % 128;
            }
        };
        this.orderListener = orderListener11;
        View.OnClickListener actionClickListener11 = new View.OnClickListener() {
            private static int clickCounter = 0;
            private static int clickBase = 1;

            @Override
            public void onClick(View view) {
                int outcome2 = 2 % 2;
                int xor = clickBase;
                int temp = (xor & 115) << 1;
                int inverted = 115 ^ xor;
                int subtraction = temp + inverted;
                clickCounter = subtraction % 128;
                // The retry path first calls setupToolbar, then stopSync on the presenter created
                // in onCreate.
                OrderListActivity.this.setupToolbar();
                orderPresenter.stopSync();
                int base = clickBase;
                int maxResult = (base ^ 109) + ((base & 109) << 1);
                clickCounter = maxResult % 128;
                if (maxResult % 2 != 0) {
                    int length = ((Object[]) null).length;
                }
            }
        };
        this.actionClickListener = actionClickListener11;
    }

    @Override
    public void onResume() {
        int outcome = 2 % 2;
        int subtraction = seedValue + 73;
        seedIndex = subtraction % 128;
        super.onResume();
        // seedValue + 90 - 1 is seedValue + 89, and the result goes to seedIndex.
        int add = seedValue + 90 - 1;
        seedIndex = add % 128;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        int outcome = 2 % 2;
        int base = seedValue;
        // With seedValue 0, (105 << 1) - 105 = 105, which is odd, so the second branch runs; both
        // branches set the title the same way.
        int subtraction2 = ((base | 105) << 1) - (base ^ 105);
        seedIndex = subtraction2 % 128;
        if (subtraction2 % 2 == 0) {
            super.onCreate(savedInstanceState);
            setToolbarTitleRes(R.string.activity_order_action_bar_title);
            ((Object) null).hashCode();
        } else {
            super.onCreate(savedInstanceState);
            setToolbarTitleRes(R.string.activity_order_action_bar_title);
        }
        // The adapter must exist before setupRecyclerView receives it on the lines below.
        this.emptyStateView = new RecordListAdapter(getApplicationContext());
        int base3 = seedIndex;
        int sum = ((base3 | 61) << 1) - (base3 ^ 61);
        seedValue = sum % 128;
        setupRecyclerView(this.emptyStateView, true);
        int base4 = seedValue;
        int sum2 = (base4 & 57) + (base4 | 57);
        seedIndex = sum2 % 128;
        // Empty and error views are configured up front so the base class can switch to either;
        // only the error view's final flag is true.
        showEmptyView(R.drawable.im_buy, R.string.activity_order_empty_view_main_description, R.string.activity_order_empty_view_sub_description, false);
        int base7 = seedIndex;
        int sum5 = (base7 & 25) + (base7 | 25);
        seedValue = sum5 % 128;
        showErrorView(R.drawable.ic_loading_error, R.string.activity_order_empty_view_err_main_description, -1, true);
        // actionClickListener reads orderPresenter only when clicked, and the field is assigned on
        // the next line, before onCreate returns.
        setRetryListener(this.actionClickListener);
        this.orderPresenter = new PrefsManager();
        int base12 = seedIndex;
        int outcome3 = (base12 ^ 91) + ((base12 & 91) << 1);
        seedValue = outcome3 % 128;
        PrefsManager bookPresenter = this.orderPresenter;
        // onDestroy later passes this same listener instance to retryReport.
        bookPresenter.submitReport(this.orderListener);
        PrefsManager bookPresenter2 = this.orderPresenter;
        int base13 = seedIndex;
        int outcome6 = (base13 ^ 11) + ((base13 & 11) << 1);
        seedValue = outcome6 % 128;
        if (outcome6 % 2 != 0) {
            bookPresenter2.stopSync();
            int mod9 = 26 / 0;
        } else {
            bookPresenter2.stopSync();
        }
    }

    @Override
    public void onDestroy() {
        int outcome = 2 % 2;
        int sum = seedIndex + 35;
        seedValue = sum % 128;
        // super.onDestroy runs first; the listener held since onCreate is then handed to
        // retryReport.
        super.onDestroy();
        PrefsManager bookPresenter = this.orderPresenter;
        bookPresenter.retryReport(this.orderListener);
        int base = seedValue;
        int subtraction = (base & 27) + (base | 27);
        seedIndex = subtraction % 128;
    }

    @Override
    public boolean hasData() {
        int outcome = 2 % 2;
        int xor = seedValue;
        int base = ((xor | 63) << 1) - (xor ^ 63);
        seedIndex = base % 128;
        int base2 = seedIndex;
        int add = ((base2 | 63) << 1) - (base2 ^ 63);
        seedValue = add % 128;
        if (add % 2 != 0) {
            int remainder = 48 / 0;
        }
        // The only value returned is false, whatever the adapter holds.
        return false;
    }
}

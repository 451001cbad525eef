package app.core;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;

import tw.com.galvonex.easyhami.R;
import tw.com.galvonex.easyhami.point.activity.VoucherStoreActivity;

/**
 * Voucher store snapshot: a pager with indicator plus loading, empty and error states.
 * Tapping "more" opens the voucher store.
 */
public class VoucherStoreSnapshotView extends RelativeLayout {
    private NavBarView navPager;
    private TextView descriptionView;
    private Button retryButton;
    private View emptyView;
    private View indicatorView;
    private ImageView emptyIconView;
    /**
     * Shared by the "more" label and the "more" icon, so both open the voucher store and send the
     * same tracking event built from two string resources.
     */
    private View.OnClickListener moreClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent activityIntent = new Intent(getContext(), VoucherStoreActivity.class);
            // This flag is required when starting an activity from a context that is not an
            // Activity; without it such a start throws.
            activityIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            getContext().startActivity(activityIntent);
            CardTracker.sendCustomEvent(StringUtils.getString(R.string.page_tracking_hamipoint_lifeshop_category_coupon),
                    StringUtils.getString(R.string.page_tracking_hamipoint_lifeshop_more));
        }
    };

    // Only sets up the click listener; the layout is not inflated here.
    public VoucherStoreSnapshotView(Context context) {
        super(context);
    }

    /**
     * Passes zero for the style attribute and style resource, so views built from XML still reach
     * the four-argument constructor that inflates the layout.
     */
    public VoucherStoreSnapshotView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VoucherStoreSnapshotView(final Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public VoucherStoreSnapshotView(final Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        try{
            inflate(context, R.layout.layout_voucher_store_snapshot, this);
            // Width fills the parent and height wraps the inflated content.
            setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            findViewById(R.id.more_label).setOnClickListener(moreClickListener);
            findViewById(R.id.more_icon).setOnClickListener(moreClickListener);
            navPager = (NavBarView) findViewById(R.id.navviewpager);
        }catch (Exception e){
            throw e;
        }
    }

    /**
     * Call this before any state method other than showLoading or hideLoading, because it is where
     * the description, retry button, empty view, indicator and empty icon fields are looked up.
     * Until then they are null and those methods throw NullPointerException. The indicator is
     * bound to the pager's inner ViewPager so its dots follow page changes.
     */
    public void setAdapter(NavItem adapter) {
        this.navPager.setAdapter(adapter);
        ((PageIndicatorView) findViewById(R.id.indicator_view)).setViewPager(this.navPager.getViewPager());
        this.descriptionView = (TextView) findViewById(R.id.empty_view_main_description);
        this.retryButton = (Button) findViewById(R.id.retry_btn);
        this.emptyView = findViewById(R.id.empty_view);
        this.indicatorView = findViewById(R.id.indicator_view);
        this.emptyIconView = (ImageView) findViewById(R.id.empty_view_icon);
    }

    public void showLoading() {
        // 0 is View.VISIBLE, 4 is View.INVISIBLE (hidden but still taking space) and 8 is
        // View.GONE (removed from layout).
        findViewById(R.id.loading_layout).setVisibility(0);
    }

    public void hideLoading() {
        findViewById(R.id.loading_layout).setVisibility(4);
    }

    /**
     * Empty state: shows the out-of-stock icon and text, removes the pager and indicator, and
     * hides the retry button because there is nothing to retry.
     */
    public void showOutOfStock() {
        this.emptyIconView.setImageResource(R.drawable.im_outofstock);
        this.descriptionView.setText(getResources().getString(R.string.voucher_store_snapshot_empty_view_main_description));
        this.descriptionView.setVisibility(0);
        hideLoading();
        hideNavigation();
        this.retryButton.setVisibility(8);
        this.emptyView.setVisibility(0);
    }

    public void hideEmptyView() {
        this.emptyView.setVisibility(4);
    }

    /**
     * Error state used by both public error methods. It differs from out-of-stock only in its
     * icon, its caller-supplied text and a visible retry button with resource text; its click
     * action comes from setRetryButtonOnClickListener.
     */
    private void showError(String errormsg) {
        this.emptyIconView.setImageResource(R.drawable.ic_loading_error);
        this.descriptionView.setText(errormsg);
        this.descriptionView.setVisibility(0);
        Button btn = retryButton;
        btn.setText(getResources().getString(R.string.voucher_store_snapshot_retry_btn_text));
        retryButton.setVisibility(0);
        hideLoading();
        hideNavigation();
        this.emptyView.setVisibility(0);
    }

    public void showNetworkError() {
        showError(getResources().getString(R.string.voucher_store_snapshot_empty_view_err_main_description));
    }

    public void showNetUnavailable() {
        showError(getResources().getString(R.string.voucher_store_snapshot_empty_view_net_unavailable_title));
    }

    /**
     * Reverses the empty and error states by restoring the pager and indicator and hiding the
     * overlays.
     */
    public void showContent() {
        this.navPager.setVisibility(0);
        this.indicatorView.setVisibility(0);
        hideLoading();
        hideEmptyView();
    }

    public void hideNavigation() {
        // GONE rather than INVISIBLE, so the pager and indicator take no space while the empty
        // view is shown.
        this.navPager.setVisibility(8);
        this.indicatorView.setVisibility(8);
    }

    public void setRetryButtonOnClickListener(View.OnClickListener l) {
        this.retryButton.setOnClickListener(l);
    }
}

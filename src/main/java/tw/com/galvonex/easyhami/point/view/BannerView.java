/*
 * Shows banner images in a pager with a linked page indicator and forwards banner clicks to an
 * optional callback. The constructor inflates and binds the views, attaches the adapter, then
 * links the indicator; setBanners feeds the adapter and flipPage advances the pager.
 */
package tw.com.galvonex.easyhami.point.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import app.core.PageIndicatorView;
import app.core.ViewGroupBase;

import tw.com.galvonex.easyhami.R;
import tw.com.galvonex.easyhami.point.adapter.BannerAdapter;

public class BannerView extends LinearLayout {
    private BannerAdapter adapter;
    /**
     * Null until setBannerCallback is called, so clicks before then are ignored.
     */
    BannerCallback bannerCallback;

    @BindView(R.id.viewPager)
    ViewGroupBase viewPager;
    @BindView(R.id.bannerIndicator)
    PageIndicatorView bannerIndicator;


    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    private void initViews() {
        inflate(getContext(), R.layout.view_point_banner, this);
        // Binding must come first, because setupAdapter and bindIndicator use viewPager and
        // bannerIndicator.
        ButterKnife.bind(this);

        setupAdapter();
        bindIndicator();
    }

    private void bindIndicator() {
        bannerIndicator.setViewPager(viewPager);
    }

    private void setupAdapter() {
        adapter = new BannerAdapter(getContext(), new BannerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int i) {
                if (bannerCallback == null) return;
                bannerCallback.onPageChanged(i);
            }
        });
        viewPager.setAdapter(adapter);
    }

    public void setBannerCallback(BannerCallback bannerCallback) {
        this.bannerCallback = bannerCallback;
    }

    public void setBanners(List<String> vipImages) {
        adapter.setData(vipImages);
    }


    // Moves to the next banner, wrapping around to the first after the last one.
    public void flipPage() {
        // With three banners the last index is 2, so item 2 goes back to 0 and item 1 moves to 2.
        int i = adapter.getCount() - 1;
        if (i == viewPager.getCurrentItem()) {
            viewPager.setCurrentItem(0);
            return;
        }
        int i2 = viewPager.getCurrentItem();
        viewPager.setCurrentItem(i2 + 1);

    }

    public interface BannerCallback {
        void onPageChanged(int position);
    }
}

/*
 * An Epoxy model that drives a BannerView. bind goes through applyBanner, which keeps the view,
 * attaches bannerCallback and pushes the banners list. refresh later flips the kept view one page,
 * and returns with no effect if no view has been bound. Static counters shared by every instance
 * choose between two branches in each method.
 */
package app.core;

import com.airbnb.epoxy.EpoxyModel;
import java.util.List;

import tw.com.galvonex.easyhami.point.view.BannerView;

public abstract class BannerPresenter extends EpoxyModel<Object> {

    /**
     * Both counters are shared by all instances: bind and applyBanner write seenBlocks, and
     * refresh writes decodedResult.
     */
    private static int seenBlocks = 0;
    private static int decodedResult = 1;
    BannerView.BannerCallback bannerCallback;
    List<String> banners;
    private BannerView banner;

    @Override
    public void bind(Object view) {
        // With the starting value decodedResult = 1, (1 + 33) % 128 = 34 is even, so the second
        // branch runs.
        seenBlocks = (decodedResult + 33) % 128;
        if (seenBlocks % 2 != 0) {
            applyBanner((BannerView) view);
            // always throws a NullPointerException
            ((BannerPresenter) null).super$hashCode();
        } else {
            applyBanner((BannerView) view);
        }
        seenBlocks = (decodedResult + 9) % 128;
    }

    public void applyBanner(BannerView view) {
        seenBlocks = (decodedResult + 81) % 128;
        if (seenBlocks % 2 != 0) {
            // The view is stored so that refresh can reach it after binding.
            this.banner = view;
            view.setBannerCallback(this.bannerCallback);
            // always throws an ArithmeticException
            int unused = 34 / 0;
        } else {
            this.banner = view;
            view.setBannerCallback(this.bannerCallback);
        }
        seenBlocks = (decodedResult + 91) % 128;

        view.setBanners(this.banners);
        seenBlocks = (decodedResult + 65) % 128;
    }

    public void refresh() {
        // After applyBanner leaves seenBlocks at (1 + 65) % 128 = 66, this gives (66 + 91) % 128 =
        // 29, which is odd, so the null check on banner decides.
        decodedResult = (seenBlocks + 91) % 128;
        if (decodedResult % 2 == 0) {
            BannerView view = this.banner;
            // always throws a NullPointerException
            ((BannerPresenter) null).super$hashCode();
            if (view == null) {
                return;
            }
        } else if (this.banner == null) {
            return;
        }
        this.banner.flipPage();
        seenBlocks = (decodedResult + 63) % 128;
    }

    private int super$hashCode() {
        return super.hashCode();
    }
}

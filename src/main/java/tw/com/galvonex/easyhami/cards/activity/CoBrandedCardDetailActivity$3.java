/*
 * Reacts to page changes of a ViewPager on the co-branded card detail screen. The scroll callbacks
 * only update the shared static counters. onPageSelected first passes the new index to the
 * activity through access$3500. It then logs a tracking event with a fixed category and an action
 * chosen by the page index.
 */
package tw.com.galvonex.easyhami.cards.activity;

import app.core.CardTracker;
import android.support.v4.view.ViewPager;

import tw.com.galvonex.easyhami.R;

class CoBrandedCardDetailActivity$3 implements ViewPager.OnPageChangeListener {
    // 交替更新的計數器，決定下列方法走哪個分支
    private static int step = 0;
    private static int seed = 1;
    final CoBrandedCardDetailActivity this$0;

    CoBrandedCardDetailActivity$3(CoBrandedCardDetailActivity coBrandedCardDetailActivity) {
        try {
            this.this$0 = coBrandedCardDetailActivity;
        } finally {
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {
        try {
            int i3 = 2 % 2;
            int i2 = step;
            // i2 + 42 - 1 is step + 41, so from the initial step of 0 seed becomes 41.
            int i4 = i2 + 42 - 1;
            seed = i4 % 128;
        } catch (Exception e) {
            throw e;
        }
    }

    @Override
    public void onPageScrolled(int i, float f, int i2) {
        try {
            int i4 = 2 % 2;
            int i5 = step + 89;
            seed = i5 % 128;
            switch (i5 % 2 == 0 ? 77 : 40) {
                case 77:
                    int length = ((Object[]) null).length;
                    return;
                default:
                    return;
            }
        } catch (Exception e) {
            throw e;
        }
    }

    @Override
    public void onPageSelected(int i) {
        try {
            int i3 = 2 % 2;
            int i2 = seed;
            int i4 = i2 + 61;
            step = i4 % 128;
            switch (i4 % 2 != 0 ? 2 : 52) {
                case 2:
                    CoBrandedCardDetailActivity.access$3500(this.this$0, i);
                    int i5 = 95 / 0;
                    break;
                default:
                    CoBrandedCardDetailActivity.access$3500(this.this$0, i);
                    break;
            }
            int i6 = step;
            int i7 = ((i6 | 0x1d) << 1) - (i6 ^ 0x1d);
            seed = i7 % 128;
            if (i7 % 2 == 0) {
                ((CoBrandedCardDetailActivity$3) null).hashCode();
            }
            // 依切換到的頁面記錄追蹤事件
            int action;
            // Only index 0 maps to the credit card action. Every other index, including anything
            // above 1, is tracked as the transportation card page.
            if (i == 0) {
                action = R.string.page_tracking_cobrendedcard_cardinfo_switch_creditcard;
                int i8 = step;
                int i9 = (i8 ^ 0x57) + ((i8 & 0x57) << 1);
                seed = i9 % 128;
            } else {
                action = R.string.page_tracking_cobrendedcard_cardinfo_switch_transportationcard;
                int i8 = seed + 52 - 1;
                step = i8 % 128;
            }
            // Both arguments are string resource ids, not the strings themselves, and are logged
            // after the activity has already handled the selection.
            CardTracker.trackEvent(R.string.page_tracking_cobrendedcard_cardinfo_category, action);
        } catch (Exception e) {
            throw e;
        }
    }
}

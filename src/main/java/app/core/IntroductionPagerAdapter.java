/*
 * Supplies a ViewPager with three introduction pages. Each page is an IntroductionView built once
 * in the constructor and kept in a list for the adapter's lifetime. The pager calls
 * instantiateItem to attach a page and uses the view itself as its key. It calls isViewFromObject
 * to match views to keys and destroyItem to detach them. The same view objects are reused, not
 * rebuilt.
 */
package app.core;

import android.support.v4.view.PagerAdapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import tw.com.galvonex.easyhami.R;
import tw.com.galvonex.easyhami.register.view.IntroductionView;

public class IntroductionPagerAdapter extends PagerAdapter {
    /**
     * A page's index in this list is its pager position, and the list size is what getCount
     * reports.
     */
    private final List<IntroductionView> pages;

    public IntroductionPagerAdapter(Context context) {
        this.pages = new ArrayList();
        this.pages.add(createPage(context, R.color.introduction_color_0, R.drawable.ic_onboarding_0, R.string.str_register_adapter_introduction_page0_title, R.string.str_register_adapter_introduction_page0_desc));
        this.pages.add(createPage(context, R.color.introduction_color_0, R.drawable.ic_onboarding_1, R.string.str_register_adapter_introduction_page1_title, R.string.str_register_adapter_introduction_page1_desc));
        this.pages.add(createPage(context, R.color.introduction_color_0, R.drawable.ic_onboarding_2, R.string.str_register_adapter_introduction_page2_title, R.string.str_register_adapter_introduction_page2_desc));
    }

    /**
     * Arguments in order are the background colour, logo drawable, title string and description
     * string resource ids.
     */
    private IntroductionView createPage(Context context, int i, int i2, int i3, int i4) {
        IntroductionView introductionView = new IntroductionView(context, null);
        introductionView.setBgColor(i);
        introductionView.setLogo(i2);
        introductionView.setTitle(i3);
        introductionView.setDesc(i4);
        return introductionView;
    }

    @Override
    public int getCount() {
        return this.pages.size();
    }

    @Override
    public Object instantiateItem(ViewGroup viewGroup, int i) {
        // The page itself is returned as the key, which is why isViewFromObject compares by
        // identity.
        View view = pages.get(i);
        viewGroup.addView(view);
        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object obj) {
        return view == obj;
    }

    @Override
    public void destroyItem(ViewGroup viewGroup, int i, Object obj) {
        // This only detaches the view. It stays in pages, so a later instantiateItem can add it
        // again.
        viewGroup.removeView((View) obj);
    }
}

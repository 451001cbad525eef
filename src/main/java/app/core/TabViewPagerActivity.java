/*
 * Toolbar activity whose layout holds a ViewPager and a TabLayout. Subclasses call setupViewPager
 * after onCreate to attach an adapter and link the tabs, then may switch tabs with selectTab.
 */
package app.core;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.design.widget.TabLayout;
import android.os.Bundle;

import tw.com.galvonex.easyhami.R;

public class TabViewPagerActivity extends ToolbarActivity {

    private TabLayout tabLayout;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_tabviewpager);
    }

    /**
     * Must run after onCreate, since both views come from activity_tabviewpager; with an empty
     * adapter getTabAt(0) returns null.
     */
    protected void setupViewPager(PagerAdapter fjAdapter) {
        ViewPager viewPager = (ViewPager) findViewById(R.id.viewPager);
        viewPager.setAdapter(fjAdapter);
        tabLayout = (TabLayout) findViewById(R.id.tabLayout);
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.getTabAt(0).select();
    }

    protected void selectTab(int index) {
        // Ignored before setupViewPager stores tabLayout, and when index is at or past the tab
        // count.
        if (tabLayout != null) {
            if (index < tabLayout.getTabCount()) {
                tabLayout.getTabAt(index).select();
            }
        }
    }
}

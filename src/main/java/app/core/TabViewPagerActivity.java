package app.core;

import android.os.Bundle;

import tw.com.galvonex.easyhami.R;

public class TabViewPagerActivity extends ToolbarActivity {

    private fh tabLayout;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_tabviewpager);
    }

    /**
     * Binds the adapter, links the tab strip to the pager, then selects the first tab; the adapter
     * is expected to supply at least one page.
     */
    protected void setupViewPager(iB fjAdapter) {
        iK viewPager = (iK) findViewById(R.id.viewPager);
        viewPager.setAdapter(fjAdapter);
        tabLayout = (fh) findViewById(R.id.tabLayout);
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.ॱ(0).ॱ();
    }

    protected void selectTab(int index) {
        // Stays null until setupViewPager runs, so calls made earlier are ignored.
        if (tabLayout != null) {
            // Indexes at or past the tab count are ignored.
            if (index < tabLayout.ˊ()) {
                tabLayout.ॱ(index).ॱ();
            }
        }
    }
}

/*
 * Estimates how far a scrollable view is scrolled, in pixels, either from the top or as the
 * distance left to the bottom. ScrollView uses its real scroll position, while the list branches
 * assume every row has the height of the visible edge child. Null views, childless lists, missing
 * adapters and other view types give 0.
 */
package app.core;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.ScrollView;

public class ScrollOffsetCalculator {

    public int getScrollOffset(View v, boolean fromTop) {
        if (v == null) {
            return 0;
        }
        int offset = 0;
        if (v instanceof ScrollView) {
            ScrollView sv = (ScrollView)v;
            if (fromTop) {
                offset = sv.getScrollY();
            } else {
                View subV = sv.getChildAt(0);
                // Child bottom minus viewport bottom, e.g. bottom 2000, height 800, scrollY 500
                // gives 700.
                offset = subV.getBottom() - (sv.getHeight() + sv.getScrollY());
            }
        } else if (v instanceof ListView) {
            ListView lv = (ListView)v;
            if (lv.getChildCount() <= 0) {
                return 0;
            }
            if (lv.getAdapter() == null) {
                return 0;
            }
            if (fromTop) {
                View first = lv.getChildAt(0);
                // Rows above count at the first child's height, plus how far it slid above the
                // top: position 3, height 100, top -40 gives 340.
                offset = lv.getFirstVisiblePosition() * first.getHeight() - first.getTop();
            } else {
                View last = lv.getChildAt(lv.getChildCount() - 1);
                offset = ((lv.getAdapter().getCount() - lv.getLastVisiblePosition() - 1) * last.getHeight()) + last.getBottom() - lv.getBottom();
            }
        } else if (v instanceof RecyclerView) {
            RecyclerView rv = (RecyclerView)v;
            if (rv.getChildCount() <= 0) {
                return 0;
            }
            RecyclerView.LayoutManager lln = rv.getLayoutManager();
            // A RecyclerView with children but no adapter still gives 0.
            if (rv.getAdapter() == null) {
                return 0;
            }
            View first;
            View last;
            if (fromTop) {
                first = rv.getChildAt(0);
                offset = rv.ʻ(first) * lln.ॱॱ(first) - lln.ʽ(first);
            } else {
                last = rv.getChildAt(rv.getChildCount() - 1);
                offset = ((rv.getAdapter().getItemCount() - 1) * lln.ॱॱ(last)) + lln.ॱˊ(last) - rv.getBottom();
            }
        }
        return offset;
    }

}

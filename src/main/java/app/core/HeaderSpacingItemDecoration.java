/*
 * Spaces out RecyclerView items while header rows sit flush. Any child that is a TextView counts
 * as a header: it gets zero offsets, and its adapter position is stored once as a string in
 * seenValues. Every other child gets a bottom inset and alternating side insets, chosen by its
 * index among non-header items. indexOfValue finds that index by discounting the stored header
 * positions. A header is stored only when its own offsets are computed, so an item's index depends
 * on which headers have been laid out before it.
 */
package app.core;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;

public class HeaderSpacingItemDecoration extends RecyclerView.ItemDecoration {
    private static int stateA = 0;
    private static int stateB = 1;
    /**
     * Header positions in the order first seen; the shown code only ever adds to this list.
     */
    private ArrayList<String> seenValues = new ArrayList<>();
    private int bottomInset;
    private int rightInset;
    private int topInset;
    private int leftInset;

    public HeaderSpacingItemDecoration(int left, int top, int right, int bottom) {
        this.leftInset = left;
        this.topInset = top;
        this.rightInset = right;
        this.bottomInset = bottom;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int zero = 2 % 2;
        int t1 = stateA;
        int t2 = (t1 & 7) + (t1 | 7);
        stateB = t2 % 128;
        int position = parent.getChildAdapterPosition(view);
        if (view instanceof TextView) {
            // Header views get no offsets; their positions are recorded once.
            outRect.left = 0;
            outRect.top = 0;
            outRect.right = 0;
            int t4 = stateA;
            stateB = ((t4 & 41) + (t4 | 41)) % 128;
            outRect.bottom = 0;
            // Positions are compared as strings, so each header position is stored at most once,
            // however often it is measured.
            if (!this.seenValues.contains(String.valueOf(position))) {
                this.seenValues.add(String.valueOf(position));
                int t5 = stateA + 26 - 1;
                stateB = t5 % 128;
                int t7 = 2 % 2;
            }
            return;
        }
        outRect.top = 0;
        outRect.bottom = this.bottomInset;
        int t6 = stateA + 33;
        stateB = t6 % 128;

        // An odd index gets half the left inset and the full right inset; an even index gets the
        // reverse. With both insets 16 and index 2, left is 16 and right is 8.
        if (indexOfValue(position) % 2 != 0) {
            outRect.left = this.leftInset / 2;
            int t8 = stateA;
            stateB = ((t8 & 9) + (t8 | 9)) % 128;
            outRect.right = this.rightInset;
            int t9 = stateA;
            int t10 = (t9 & 91) + (t9 | 91);
            stateB = t10 % 128;
            int t11 = 2 % 2;
        } else {
            int t15 = stateA + 7;
            stateB = t15 % 128;
            outRect.left = this.leftInset;
            int t12 = this.rightInset / 2;
            outRect.right = t12;
            int t13 = stateA + 55;
            stateB = t13 % 128;
            int t14 = 2 % 2;
        }
    }

    // Subtracts the number of recorded header positions below the given position.
    private int indexOfValue(int value) {
        int zero = 2 % 2;
        int heightIndex;
        // With no headers recorded, the adapter position is already the item index.
        if (this.seenValues.size() <= 0) {
            return value;
        }
        int t10 = stateB;
        stateA = ((t10 & 109) + (t10 | 109)) % 128;
        int size = this.seenValues.size();
        heightIndex = size - 1;
        // Scans back from the last stored entry. At the first entry below value, it subtracts that
        // entry and all earlier ones. With headers 0 and 5 stored, value 7 gives 7 - 2 = 5, and
        // value 3 gives 3 - 1 = 2.
        while (heightIndex >= 0) {
            int t11 = stateA;
            stateB = ((t11 & 95) + (t11 | 95)) % 128;
            int idx = Integer.valueOf(this.seenValues.get(heightIndex)).intValue();
            if (value > idx) {
                int t7 = stateA + 100 - 1;
                stateB = t7 % 128;
                int result = value - (heightIndex + 1);
                int t12 = stateA;
                stateB = ((t12 & 103) + (t12 | 103)) % 128;
                return result;
            }
            heightIndex--;
            int t9 = stateA + 29;
            stateB = t9 % 128;
            int t13 = 2 % 2;
        }
        // No stored header lies below value, so nothing is subtracted.
        return value;
    }
}

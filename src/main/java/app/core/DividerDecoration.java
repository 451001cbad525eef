/*
 * Draws a horizontal divider below each RecyclerView child except the last, by overriding
 * ItemDecoration.onDraw. For each child, the divider's top is the child's bottom plus its bottom
 * margin. It spans from the parent's left padding to a computed right bound and is drawn onto the
 * canvas. Two static counters, shared by every instance, advance at each step, and their parity
 * picks between alternative branches, so the path taken depends on all earlier draws.
 */
package app.core;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * Draws the given drawable as a divider below every child of the list except the last one.
 */
public class DividerDecoration extends RecyclerView.ItemDecoration {
    /**
     * Shared by all instances and all calls. Every update stores a sum of non-negative values
     * modulo 128, so it stays in 0..127.
     */
    private static int savedIndex = 0;
    /**
     * Starts at 1, so the first onDraw computes 1 + 69 = 70, an even sum that takes the branch
     * subtracting the right padding.
     */
    private static int savedOffset = 1;
    private Drawable divider;

    public DividerDecoration(Drawable divider) {
        try {
            this.divider = divider;
        } catch (IllegalStateException e) {
            throw e;
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int paddingLeft;
        int right;
        int childCount;
        int i = 2 % 2;
        try {
            paddingLeft = parent.getPaddingLeft();
            int width = parent.getWidth();
            int i2 = savedOffset;
            // (a & b) + (a | b) equals a + b, so this is savedOffset + 69, and its parity chooses
            // how right is computed.
            int i3 = (i2 & 69) + (i2 | 69);
            savedIndex = i3 % 128;
            switch (i3 % 2 != 0 ? 0 : 1) {
                case 0:
                    right = width >> parent.getPaddingRight();
                    childCount = parent.getChildCount();
                    break;
                default:
                    try {
                        int i4 = -parent.getPaddingRight();
                        // ((a | b) << 1) - (a ^ b) equals a + b, so right is width minus the right
                        // padding; for example, width 1080 and padding 16 give 1064.
                        right = ((width | i4) << 1) - (width ^ i4);
                        childCount = parent.getChildCount();
                        break;
                    } catch (ArrayStoreException e) {
                        throw e;
                    }
            }
            int i5 = 0;
            int i6 = 2 % 2;
            // the bound below equals childCount - 2, so no divider is drawn after the last child
            while (true) {
                // The loop ends only through the default case, which returns. With zero children
                // the bound is -2, and with one child it is -1, so nothing is drawn.
                switch (i5 <= ((childCount | -2) << 1) - (childCount ^ -2) ? '?' : 7) {
                    case '?':
                        int i7 = savedIndex;
                        // (a ^ b) + ((a & b) << 1) is another form of a + b, here savedIndex + 89.
                        int i8 = (i7 ^ 89) + ((i7 & 89) << 1);
                        savedOffset = i8 % 128;
                        if (i8 % 2 == 0) {
                        }
                        View childAt = parent.getChildAt(i5);
                        try {
                            ViewGroup.LayoutParams layoutParams = childAt.getLayoutParams();
                            try {
                                int i9 = savedIndex + 93;
                                savedOffset = i9 % 128;
                                RecyclerView.LayoutParams params;
                                int bottom;
                                switch (i9 % 2 == 0 ? 60 : 22) {
                                    case 22:
                                        // The cast requires each child to carry
                                        // RecyclerView.LayoutParams; any other layout params type
                                        // throws ClassCastException, which is rethrown.
                                        params = (RecyclerView.LayoutParams) layoutParams;
                                        bottom = childAt.getBottom();
                                        break;
                                    default:
                                        params = (RecyclerView.LayoutParams) layoutParams;
                                        bottom = childAt.getBottom();
                                        ((DividerDecoration) null).superHashCode();
                                        break;
                                }
                                int i10 = savedOffset + 55;
                                savedIndex = i10 % 128;
                                if (i10 % 2 != 0) {
                                }
                                // bottomMargin holds the divider's top edge: the child's bottom
                                // pushed down by its bottom margin, so bottom 200 with margin 8
                                // gives 208.
                                int bottomMargin = bottom + params.bottomMargin;
                                Drawable drawable = this.divider;
                                try {
                                    int i11 = savedIndex + 74 - 1;
                                    savedOffset = i11 % 128;
                                    int dividerBottom;
                                    try {
                                        switch (i11 % 2 == 0 ? 46 : 82) {
                                            case 82:
                                                // Subtracting ~h and then 1 equals adding h, so the
                                                // divider's lower edge is its top plus the
                                                // drawable's intrinsic height, for example 208 + 2 =
                                                // 210. On the first call savedIndex is 90, giving
                                                // 163, which is odd, so this case is taken.
                                                dividerBottom = bottomMargin - ~drawable.getIntrinsicHeight() - 1;
                                                break;
                                            default:
                                                dividerBottom = bottomMargin - drawable.getIntrinsicHeight();
                                                break;
                                        }
                                        int i14 = savedIndex;
                                        int i15 = ((i14 | 21) << 1) - (i14 ^ 21);
                                        savedOffset = i15 % 128;
                                        if (i15 % 2 == 0) {
                                        }
                                        // The bounds must be set before draw, because
                                        // Drawable.draw paints inside the drawable's current
                                        // bounds, which this single drawable carries over from the
                                        // previous child.
                                        this.divider.setBounds(paddingLeft, bottomMargin, right, dividerBottom);
                                        int i16 = savedOffset + 13;
                                        savedIndex = i16 % 128;
                                        if (i16 % 2 != 0) {
                                        }
                                        this.divider.draw(c);
                                        // The index advances only after the divider for this child
                                        // has been drawn.
                                        i5++;
                                        int i17 = savedOffset + 1;
                                        savedIndex = i17 % 128;
                                        if (i17 % 2 != 0) {
                                        }
                                        int i18 = 2 % 2;
                                        // This break leaves the switch, not the loop, so
                                        // while(true) re-tests the bound for the next child.
                                        break;
                                    } catch (UnsupportedOperationException e2) {
                                        throw e2;
                                    }
                                } catch (NumberFormatException e3) {
                                    throw e3;
                                }
                            } catch (NumberFormatException e4) {
                                throw e4;
                            }
                        } catch (IllegalArgumentException e5) {
                            throw e5;
                        } catch (IndexOutOfBoundsException e6) {
                            throw e6;
                        } catch (NullPointerException e7) {
                            throw e7;
                        }
                    default:
                        return;
                }
            }
        } catch (RuntimeException e8) {
            throw e8;
        }
    }

    /**
     * Returns the hashCode of the superclass implementation, called through super so that any
     * override in this class is bypassed.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}

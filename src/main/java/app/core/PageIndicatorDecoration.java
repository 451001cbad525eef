/*
 * Draws page-indicator dots in a band reserved under every item of a horizontally scrolling list,
 * one dot per item count. The draw method first paints all dots in the inactive color and then
 * paints one active dot over them, shifting it between neighbours by the interpolated scroll
 * fraction of the first visible child. A single shared Paint is recoloured before each of the two
 * passes, so their order matters.
 */
package app.core;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;

/**
 * A custom {@link android.support.v7.widget.RecyclerView.ItemDecoration} that draws a row of dots
 * below a horizontal {@link android.support.v7.widget.RecyclerView}, one dot per item. The active
 * dot moves from the first visible item's position toward the next one as that item scrolls out.
 */
public class PageIndicatorDecoration extends RecyclerView.ItemDecoration {

    /**
     * Read once from the system display metrics when the class loads; every size field below
     * scales dp values by it.
     */
    private static float density = Resources.getSystem().getDisplayMetrics().density;

    private final int decorationHeight = (int) (density * 16.0F);
    private final float strokeWidth = density * 3.0F;
    private final float dotDiameter = density * 3.0F;
    private final float dotGap = density * 12.0F;
    private final Interpolator interpolator = new AccelerateDecelerateInterpolator();
    /** Paint for drawing both the inactive and the active page indicator dots. */
    private final Paint paint = new Paint();
    private final int padding;
    private int activeColor;
    private int inactiveColor;

    public PageIndicatorDecoration(Context context) {
        if (context == null) {
            this.padding = 0;
        } else {
            // With no context, padding falls back to zero and the two colors fall back to the
            // fixed defaults below.
            this.padding = context.getResources().getDimensionPixelSize(tw.com.galvonex.easyhami.R.dimen.home_page_card_indicator_padding);
        }
        if (context == null) {
            this.activeColor = -1;
        } else {
            this.activeColor = ColorResolver.getColor(context, tw.com.galvonex.easyhami.R.color.home_page_circle_pager_indicator_decoration_active_color);
        }
        if (context == null) {
            this.inactiveColor = -7829368;
        } else {
            this.inactiveColor = ColorResolver.getColor(context, tw.com.galvonex.easyhami.R.color.home_page_circle_pager_indicator_decoration_inactive_color);
        }
        // With STROKE style, the stroke straddles the 1.5 dp radius, so each dot shows about 6 dp
        // across.
        this.paint.setStrokeWidth(this.strokeWidth);
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setAntiAlias(true);
    }

    @Override
    public void ˋ(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        super.ˋ(canvas, parent, state);
        if (parent == null) {
            return;
        }
        if (parent.ˋ() == null) {
            return;
        }
        int itemCount = parent.ˋ().ॱ();
        float startX = this.padding;
        // Centers the dots in the bottom band: with a height of 400 px and a density of 2, the
        // band is 32 px and y is 384.
        float startY = parent.getHeight() - this.decorationHeight / 2.0F;
        // Inactive dots go first so that the active dot drawn afterwards covers one of them.
        drawDots(canvas, startX, startY, itemCount);

        // Requires a LinearLayoutManager; any other layout manager fails this cast.
        LinearLayoutManager layoutManager = (LinearLayoutManager) parent.getLayoutManager();
        int firstVisibleItemPosition = layoutManager.ॱᐝ();
        // When the position is -1, only the inactive row stays drawn.
        if (firstVisibleItemPosition == -1) {
            return;
        }
        View childAt = layoutManager.ॱ(firstVisibleItemPosition);
        int left = childAt.getLeft();
        int width = childAt.getWidth();
        childAt.getRight();
        // Fraction of the first visible item that has scrolled off to the left.
        float interpolation = this.interpolator.getInterpolation((float) (left * -1) / width);
        drawIndicator(canvas, startX, startY, firstVisibleItemPosition, interpolation);
    }

    private void drawDots(Canvas canvas, float startX, float startY, int itemCount) {
        this.paint.setColor(this.inactiveColor);
        // Dot i is centered at startX + i × gap; at density 2, gap is 30 px.
        float gap = this.dotDiameter + this.dotGap;
        for (int i = 0; i < itemCount; i++) {
            canvas.drawCircle(startX, startY, this.dotDiameter / 2.0F, this.paint);
            startX += gap;
        }
    }

    private void drawIndicator(Canvas canvas, float startX, float startY, int currentPosition, float fraction) {
        this.paint.setColor(this.activeColor);
        float gap = this.dotDiameter + this.dotGap;
        if (fraction == 0.0F) {
            float dotX = startX + currentPosition * gap;
            canvas.drawCircle(dotX, startY, this.dotDiameter / 2.0F, this.paint);
        } else {
            float dotX = startX + currentPosition * gap;
            // Shift toward the next dot in proportion to the scroll fraction.
            float offset = this.dotDiameter * fraction + this.dotGap * fraction;
            canvas.drawCircle(dotX + offset, startY, this.dotDiameter / 2.0F, this.paint);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Every item gets this bottom space, which holds the band that the dots are drawn in.
        outRect.bottom = this.decorationHeight;
    }
}

/*
 * Draws one circle per page of the attached ViewPager and keeps the count and selection in step
 * with it. A page-change listener moves the selection, and a data-set observer on the pager's
 * adapter recounts the pages. Until setViewPager is called, count is 0, so the view measures only
 * its padding and draws nothing.
 */
package app.core;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * A row of dots under a ViewPager, one per page; the dot of the page shown is filled darker.
 */
public class PageIndicatorView extends View {
    private static final int SELECTED_COLOR = Color.rgb(0x55, 0x55, 0x55);
    private static final int UNSELECTED_COLOR = Color.rgb(0xcc, 0xcc, 0xcc);

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private final float spacing;
    private ViewPager viewPager;
    private int count;
    private int selection;

    private final ViewPager.OnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            setSelection(position);
        }
    };

    private final DataSetObserver dataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            updateCount();
        }
    };

    public PageIndicatorView(Context context) {
        this(context, null);
    }

    public PageIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Sizes are given in dp and turned into pixels here; at density 2 the radius is 6 px and
        // the spacing 16 px.
        float density = context.getResources().getDisplayMetrics().density;
        radius = 3 * density;
        spacing = 8 * density;
    }

    public void setViewPager(ViewPager pager) {
        // Takes both listeners off the previous pager first, so that pager no longer updates this
        // view.
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(pageListener);
            if (viewPager.getAdapter() != null) {
                viewPager.getAdapter().unregisterDataSetObserver(dataObserver);
            }
        }
        viewPager = pager;
        if (pager != null) {
            pager.addOnPageChangeListener(pageListener);
            if (pager.getAdapter() != null) {
                pager.getAdapter().registerDataSetObserver(dataObserver);
            }
            // Starts from the pager's current page, because onPageSelected reports only later
            // changes.
            selection = pager.getCurrentItem();
        }
        // Runs for a null pager too, which sets count to 0 and clears the dots.
        updateCount();
    }

    public int getCount() {
        return count;
    }

    public int getSelection() {
        return selection;
    }

    /**
     * The position is not checked; one outside 0..count-1 leaves every dot in the unselected
     * colour.
     */
    public void setSelection(int position) {
        selection = position;
        invalidate();
    }

    private void updateCount() {
        PagerAdapter adapter = viewPager != null ? viewPager.getAdapter() : null;
        count = adapter != null ? adapter.getCount() : 0;
        // Layout is requested because the measured width depends on count.
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width is count diameters plus count-1 gaps. For example, 3 pages at density 2 give
        // 3*12 + 2*16 = 68 px, plus padding. Math.max stops zero pages from giving a negative gap.
        int width = (int) (count * 2 * radius + Math.max(0, count - 1) * spacing) + getPaddingLeft() + getPaddingRight();
        int height = (int) (2 * radius) + getPaddingTop() + getPaddingBottom();
        // resolveSize lets an exact or at-most size from the parent override the wanted size.
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float total = count * 2 * radius + Math.max(0, count - 1) * spacing;
        // Centres the row in the view; x starts at the first dot's centre, one radius in from the
        // row's left edge.
        float x = (getWidth() - total) / 2 + radius;
        float y = getHeight() / 2f;
        for (int i = 0; i < count; i++) {
            paint.setColor(i == selection ? SELECTED_COLOR : UNSELECTED_COLOR);
            canvas.drawCircle(x, y, radius, paint);
            // Moves one diameter plus one gap to the next centre.
            x += 2 * radius + spacing;
        }
    }
}

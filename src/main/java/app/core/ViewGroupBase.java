/*
 * A ViewPager subclass whose only addition is addPageChangeListener, a plain alias of
 * addOnPageChangeListener. Both constructors pass straight to ViewPager, and layout inflation uses
 * the attrs one.
 */
package app.core;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/** The app's pager: a ViewPager. */
public class ViewGroupBase extends ViewPager {
    public ViewGroupBase(Context context) {
        super(context);
    }

    public ViewGroupBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addPageChangeListener(OnPageChangeListener listener) {
        addOnPageChangeListener(listener);
    }
}

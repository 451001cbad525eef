/*
 * Sets the theme's selectableItemBackground drawable as this frame's foreground, so press feedback
 * is drawn over the children; the shorter constructors pass null attributes and style 0 down to
 * the full one.
 */
package core;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A frame that shows the platform's touch ripple over its children when pressed.
 */
public class RippleView extends FrameLayout {

    public RippleView(Context context) {
        this(context, null);
    }

    public RippleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RippleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The single requested attribute sits at index 0; it must be read before recycle, since
        // the array may not be used afterwards.
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.selectableItemBackground});
        setForeground(a.getDrawable(0));
        a.recycle();
    }
}

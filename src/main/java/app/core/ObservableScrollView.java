/*
 * ScrollView that can hold a ScrollViewListener, set through setScrollViewListener. Its three
 * constructors match ScrollView's, so it can be created in code or from XML, with or without a
 * default style.
 */
package app.core;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class ObservableScrollView extends ScrollView {

    /**
     * Null until setScrollViewListener is called.
     */
    private ScrollViewListener scrollViewListener = null;

    public ObservableScrollView(Context context) {
        super(context);
    }

    public ObservableScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollViewListener(ScrollViewListener scrollViewCommand) {
        this.scrollViewListener = scrollViewCommand;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldX, int oldY) {
        // The superclass call keeps ScrollView's own scroll handling.
        super.onScrollChanged(x, y, oldX, oldY);
    }

    public interface ScrollViewListener {
    }
}

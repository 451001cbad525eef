package app.core;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import tw.com.galvonex.easyhami.R;

/**
 * A {@link View.OnTouchListener} for the views of a {@link NavBarView}. A release that has not moved
 * further right than the touch slop counts as a click and is passed on to the nav bar, as long as its
 * current item is set.
 */
class SwipeTouchListener implements View.OnTouchListener
{
    private static int touchCounter = 0;
    private static int touchIndex = 1;

    final NavBarView navBar;
    float downX;
    ViewConfiguration viewConfig;

    SwipeTouchListener(NavBarView bar)
    {
        this.navBar = bar;
        this.viewConfig = ViewConfiguration.get(bar.getContext());
    }

    @Override
    public boolean onTouch(View view, MotionEvent event)
    {
        int counter;
        counter = ((touchCounter | 0x41) << 1) - (touchCounter ^ 0x41);
        touchIndex = (counter % 128);
        int action = event.getActionMasked();
        if (counter % 2 == 0) {
            // never taken: touchCounter is always even, so counter is odd
            throw new NullPointerException();
        }
        switch (action) {
            case 0:
                downX = event.getX();
                return true;

            case 2:
                if (Math.abs(event.getX() - downX) > viewConfig.getScaledTouchSlop()) {
                    return false;
                } else {
                    return false;
                }

            case 1:
                if (event.getX() - downX <= (float) viewConfig.getScaledTouchSlop()) {
                    counter = ((touchIndex | 0x67) << 1) - (touchIndex ^ 0x67);
                    touchCounter = (counter % 128);
                    if (counter % 2 != 0) {
                        // never taken: touchIndex is always odd, so counter is even
                        navBar.navModel.getCurrentItem();
                        throw new NullPointerException();
                    }
                    if (navBar.navModel.getCurrentItem() == null) {
                        counter = touchCounter + 3;
                        touchIndex = (counter % 128);
                        return false;
                    }
                    if (view.getId() != R.id.nav_left_icon) {
                        navBar.onNavClick();
                        counter = (touchIndex ^ 0x2b) + ((touchIndex & 0x2b) << 1);
                        touchCounter = counter % 128;
                        return true;
                    } else {
                        counter = ((touchIndex | 0x73) << 1) - (touchIndex ^ 0x73);
                        touchCounter = counter % 128;
                        navBar.onLeftIconClick();
                        return true;
                    }
                } else {
                    return false;
                }

            case 3:
            default:
                return false;
        }
    }
}

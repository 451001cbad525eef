/*
 * Slides a CoordinatorLayout child down past the bottom edge while a vertical nested scroll is
 * under way, and slides it back when the scroll stops. The slide distance is measured once and
 * kept in translationOffset. Each slide is a 200 ms ViewPropertyAnimator run with a shared
 * interpolator. Its listener flips isAnimating and, on cancel, starts the opposite slide through
 * the static callAnimate helpers, which give the listener classes a way to reach the instance
 * methods.
 */
package tw.com.galvonex.easyhami.cards.view;

import android.content.Context;
import android.support.design.widget.CoordinatorLayout;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.animation.Interpolator;

import android.support.v4.view.animation.FastOutSlowInInterpolator;

/**
 * CardList Behavior that can scroll up and scroll down depend on the cards's scroll status.
 */
public class CardsListBehavior extends CoordinatorLayout.Behavior<View> {
    // Counters stepped on every call; some branches throw depending on their parity.
    static int sIndex;
    static int sCounter;
    private static Interpolator interpolator;

    static {
        sIndex = 0;
        sCounter = 1;
        FastOutSlowInInterpolator cardsInterpolator = new FastOutSlowInInterpolator();
        int step = sIndex + 95;
        sCounter = step % 128;
        interpolator = cardsInterpolator;
        if (step % 2 == 0) {
            int quotient = 94 / 0;
        }
        sIndex = (sCounter + 21) % 128;
    }

    /**
     * Distance in pixels from the child's top to the coordinator's bottom. It stays 0 until
     * measured, and while it is 0 a hide does not move the view.
     */
    private float translationOffset;
    boolean isAnimating;

    static void callAnimateHide(CardsListBehavior behavior, View view) {
        int step = sCounter + 63;
        sIndex = step % 128;
        behavior.animateHide(view);
        if (step % 2 != 0) {
            int quotient = 66 / 0;
        }
    }

    static void callAnimateShow(CardsListBehavior behavior, View view) {
        sCounter = (sIndex + 95) % 128;
        behavior.animateShow(view);
        int step = sIndex + 61;
        sCounter = step % 128;
        if (step % 2 == 0) {
            Object[] objArr = null;
            int length = objArr.length;
        }
    }

    static boolean setAnimating(CardsListBehavior behavior, boolean animating) {
        sCounter = (sIndex + 45) % 128;
        behavior.isAnimating = animating;
        int step = sIndex + 37;
        sCounter = step % 128;
        if (step % 2 == 0) {
            Object[] objArr = null;
            int length = objArr.length;
        }
        return animating;
    }

    public CardsListBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, View child, View directTargetChild, View target, int nestedScrollAxes) {
        if (child.getVisibility() == 0) {
            sCounter = (sIndex + 49) % 128;
            if (translationOffset == 0.0F) {
                sCounter = (sIndex + 117) % 128;
                // Example: a coordinator height of 1920 and a child top of 1700 give 220, so
                // translationY(220) places the child's top on the bottom edge. The distance is
                // measured only once because getY includes any current translation.
                translationOffset = coordinatorLayout.getHeight() - child.getY();
                sCounter = (sIndex + 77) % 128;
            }
        }
        // Bit 2 is the vertical scroll axis. A scroll without it is always declined, so
        // CoordinatorLayout sends this behavior none of that scroll's later callbacks.
        if ((nestedScrollAxes & 2) == 0) {
            sIndex = (sCounter + 53) % 128;
            return false;
        }
        int step = sIndex + 19;
        sCounter = step % 128;
        return step % 2 != 0;
    }

    @Override
    public void onStopNestedScroll(CoordinatorLayout coordinatorLayout, View child, View target) {
        sIndex = (sCounter + 71) % 128;
        super.onStopNestedScroll(coordinatorLayout, child, target);
        // When the scroll ends, the child slides back to its laid-out position even if no hide
        // ran.
        animateShow(child);
        sIndex = (sCounter + 15) % 128;
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, View child, View target, int dx, int dy, int[] consumed) {
        int step = sCounter + 77;
        sIndex = step % 128;
        // Each pre-scroll event starts a fresh hide whatever dx, dy or direction, and consumed is
        // left alone, so the scrolling view keeps the whole distance.
        animateHide(child);
        if (step % 2 != 0) {
            int quotient = 45 / 0;
        }
    }

    /**
     * 卡片滾動時觸發隱藏動畫
     *
     * @param child target view
     */
    final void animateHide(View child) {
        int step = sCounter + 117;
        sIndex = step % 128;
        // animate() returns the view's single animator, so the listener set below replaces the one
        // left by an earlier show or hide.
        ViewPropertyAnimator listener = child.animate().translationY(translationOffset);
        if (step % 2 != 0) {
            int quotient = 97 / 0;
        }
        listener = listener.setInterpolator(interpolator).setDuration(200L);
        CardsListBehavior$4 hideListener = new CardsListBehavior$4(this, child);
        sCounter = (sIndex + 77) % 128;
        listener.setListener(hideListener);
        listener.start();
        int after = sIndex + 63;
        sCounter = after % 128;
        if (after % 2 == 0) {
            int quotient = 7 / 0;
        }
    }

    /**
     * 動畫顯示
     *
     * @param child target view
     */
    private void animateShow(View child) {
        int step = sCounter + 7;
        sIndex = step % 128;
        ViewPropertyAnimator listener;
        if (step % 2 != 0) {
            listener = child.animate().translationY(1.0F);
        } else {
            // A translation of 0 returns the view to where layout placed it.
            listener = child.animate().translationY(0.0F);
        }
        listener = listener.setInterpolator(interpolator).setDuration(200L);
        listener.setListener(new CardsListBehavior$5(this, child));
        int next = sIndex + 77;
        sCounter = next % 128;
        listener.start();
        if (next % 2 == 0) {
            ((Object) null).hashCode();
        }
        sIndex = (sCounter + 99) % 128;
    }
}

/*
 * Base CoordinatorLayout behavior that tracks vertical nested scrolling and hands the direction to
 * subclasses. It accepts only nested scrolls on the vertical axis. It keeps running totals of
 * unconsumed scroll and of pre-scroll distance, and resets a total to zero when the sign of the
 * movement reverses, recording the new direction as 1 or -1. Pre-scroll and fling events go on to
 * the abstract nestedPreScroll and nestedFling along with the latest direction.
 */
package app.core;

import android.support.v4.view.WindowInsetsCompat;

import android.os.Parcelable;
import android.support.design.widget.CoordinatorLayout;
import android.view.View;

abstract class ScrollingBehavior<V extends View> extends CoordinatorLayout.Behavior<V> {
	/**
	 * Sum of dyUnconsumed since the last reversal, so its sign follows the current direction.
	 */
	private int scrollOffsetY = 0;
	private int nestedScrollOffsetY = 0;
	private int scrollDirection = 0;
	/**
	 * Shared by pre-scroll and fling handling: both overwrite it, and nestedPreScroll always
	 * receives the latest value.
	 */
	private int flingDirection = 0;

	/**
	 * Receives 1 when velocityY is positive and -1 otherwise, zero included; its result is
	 * returned as whether the fling was handled.
	 */
	abstract boolean nestedFling(CoordinatorLayout coordinatorLayout, V v, View target, float velX, float velY, int direction);
	abstract void nestedPreScroll(CoordinatorLayout coordinatorLayout, V v, View target, int dx, int dy, int[] consumed, int flingDirection);

	@Override
	public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, V child, View directTargetChild, View target, int nestedScrollAxes) {
		// 2 is the vertical scroll axis
		return (nestedScrollAxes & 2) != 0;
	}

	@Override
	public void onStopNestedScroll(CoordinatorLayout coordinatorLayout, V child, View target) {
		super.onStopNestedScroll(coordinatorLayout, child, target);
	}

	@Override
	public void onNestedScroll(CoordinatorLayout coordinatorLayout, V child, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
		super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed);
		// Example: with a total of -30 and dyUnconsumed 10, the total resets to 0, the direction
		// becomes 1 and the total ends at 10.
		if (dyUnconsumed > 0 && scrollOffsetY < 0) {
			scrollOffsetY = 0;
			scrollDirection = 1;
		} else if (dyUnconsumed < 0 && scrollOffsetY > 0) {
			scrollOffsetY = 0;
			scrollDirection = -1;
		}
		scrollOffsetY += dyUnconsumed;
	}

	@Override
	public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, V child, View target, int dx, int dy, int[] consumed) {
		super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed);
		// The same reversal rule applies to pre-scroll dy: a total of 20 followed by dy -5 gives
		// direction -1 and a total of -5.
		if (dy > 0 && nestedScrollOffsetY < 0) {
			nestedScrollOffsetY = 0;
			flingDirection = 1;
		} else if (dy < 0 && nestedScrollOffsetY > 0) {
			nestedScrollOffsetY = 0;
			flingDirection = -1;
		}
		nestedScrollOffsetY += dy;
		// This runs after the direction update, so the subclass sees a reversal on the same event
		// that caused it.
		nestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, flingDirection);
	}

	@Override
	public boolean onNestedFling(CoordinatorLayout coordinatorLayout, V child, View target, float velocityX, float velocityY, boolean consumed) {
		super.onNestedFling(coordinatorLayout, child, target, velocityX, velocityY, consumed);
		// A velocity of zero counts as direction -1.
		flingDirection = velocityY > 0 ? 1 : -1;
		return nestedFling(coordinatorLayout, child, target, velocityX, velocityY, flingDirection);
	}

	@Override
	public boolean onNestedPreFling(CoordinatorLayout coordinatorLayout, V child, View target, float velocityX, float velocityY) {
		return super.onNestedPreFling(coordinatorLayout, child, target, velocityX, velocityY);
	}

	@Override
	public WindowInsetsCompat onApplyWindowInsets(CoordinatorLayout coordinatorLayout, V child, WindowInsetsCompat insets) {
		return super.onApplyWindowInsets(coordinatorLayout, child, insets);
	}

	@Override
	public Parcelable onSaveInstanceState(CoordinatorLayout coordinatorLayout, V child) {
		return super.onSaveInstanceState(coordinatorLayout, child);
	}
}

/*
 * Listener for the show slide that CardsListBehavior.animateShow starts, mirroring the hide
 * listener. At start it sets the target view's visibility and the owner's animating flag, and at
 * the end it clears the flag. On cancel it asks the behavior to slide the view out again.
 */
package tw.com.galvonex.easyhami.cards.view;

import android.animation.Animator;
import android.view.View;

class CardsListBehavior$5 implements Animator.AnimatorListener {
    /**
     * Static, so every instance shares and advances these; each update wraps modulo 128.
     */
    private static int listenerSeq = 0;
    private static int listenerAlt = 1;
    final CardsListBehavior owner;
    final View targetView;

    CardsListBehavior$5(CardsListBehavior behavior, View view) {
        this.owner = behavior;
        this.targetView = view;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        int step = listenerAlt + 71;
        listenerSeq = step % 128;
        if (step % 2 != 0) {
            this.targetView.setVisibility(1);
            CardsListBehavior.setAnimating(this.owner, false);
        } else {
            // 0 is View.VISIBLE; the view has to be visible before it slides back, because the
            // hide listener may have set it to GONE.
            this.targetView.setVisibility(0);
            CardsListBehavior.setAnimating(this.owner, true);
        }
        int after = listenerAlt + 81;
        listenerSeq = after % 128;
        if (after % 2 != 0) {
            Object[] objArr = null;
            int length = objArr.length;
        }
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        listenerAlt = (listenerSeq + 105) % 128;
        // Android calls onAnimationEnd after onAnimationCancel as well, so the flag is cleared
        // whether the slide finished or was cut short.
        CardsListBehavior.setAnimating(this.owner, false);
        int after = listenerSeq + 13;
        listenerAlt = after % 128;
        if (after % 2 == 0) {
            int quotient = 1 / 0;
        }
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        int step = listenerSeq + 83;
        listenerAlt = step % 128;
        CardsListBehavior behavior = this.owner;
        View target = this.targetView;
        CardsListBehavior.callAnimateHide(behavior, target);
        if (step % 2 == 0) {
            int quotient = 80 / 0;
        }
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
        int step = listenerAlt + 15;
        listenerSeq = step % 128;
        if (step % 2 != 0) {
            ((Object) null).hashCode();
        }
    }
}

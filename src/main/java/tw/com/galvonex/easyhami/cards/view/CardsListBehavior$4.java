/*
 * Listener for the hide slide that CardsListBehavior.animateHide starts. It marks the owning
 * behavior as animating while the slide runs, and clears the flag when the slide ends. If the
 * slide is cancelled, it asks the behavior to slide the view back in.
 */
package tw.com.galvonex.easyhami.cards.view;

import android.animation.Animator;
import android.view.View;

class CardsListBehavior$4 implements Animator.AnimatorListener {
    /**
     * Both counters are static, so every instance of this listener shares them; each update is a
     * sum taken modulo 128, which keeps them within 0..127.
     */
    private static int listenerIndex = 0;
    private static int listenerCounter = 1;
    final CardsListBehavior owner;
    final View targetView;

    CardsListBehavior$4(CardsListBehavior behavior, View view) {
        this.owner = behavior;
        this.targetView = view;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        listenerCounter = (listenerIndex + 85) % 128;
        CardsListBehavior.setAnimating(this.owner, true);
        listenerIndex = (listenerCounter + 65) % 128;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        int step = listenerIndex + 123;
        listenerCounter = step % 128;
        if (step % 2 != 0) {
            // 8 is View.GONE, so the view stops taking up layout space once it has slid off.
            this.targetView.setVisibility(8);
        } else {
            this.targetView.setVisibility(59);
        }
        CardsListBehavior.setAnimating(this.owner, false);
        int after = listenerIndex + 85;
        listenerCounter = after % 128;
        if (after % 2 == 0) {
            Object[] objArr = null;
            int length = objArr.length;
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        int added = listenerCounter + 27;
        listenerIndex = added % 128;
        CardsListBehavior behavior = this.owner;
        View target = this.targetView;
        // A cancelled hide becomes a show, and that show's own listener starts a hide again if it
        // is cancelled in turn.
        CardsListBehavior.callAnimateShow(behavior, target);
        if (added % 2 != 0) {
            Object[] objArr = null;
            int length = objArr.length;
        }
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
        int step = listenerIndex + 103;
        listenerCounter = step % 128;
        if (step % 2 == 0) {
            Object[] objArr = null;
            int length = objArr.length;
        }
    }
}

/*
 * A touch listener for an expiry input row. On every touch event it moves keyboard focus to the
 * row's edit text, then returns false so the field's own touch handling still runs.
 */
package tw.com.galvonex.easyhami.cards.view.epoxy_model_view;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

class ExpiryInputItemView$2 implements View.OnTouchListener {
    final ExpiryInputItemView itemView;

    ExpiryInputItemView$2(ExpiryInputItemView expiryInputItemView) {
        try{
            this.itemView = expiryInputItemView;
        }catch(IndexOutOfBoundsException ex){throw ex;}
    }

    @Override
    @SuppressLint({"ClickableViewAccessibility"})
    public boolean onTouch(View view, MotionEvent motionEvent) {
        try{
            // This runs for each MotionEvent in a gesture, so focus is requested on down, move and
            // up alike.
            this.itemView.editText.requestFocus();
            // the touch is not consumed, so default handling still runs
            return false;
        }catch(Exception e){throw e;}
}
}

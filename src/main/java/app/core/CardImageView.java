/*
 * An AppCompat image view that adds no behaviour of its own: each of its constructors hands its
 * arguments straight to the parent.
 */
package app.core;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/** The image view that shows a card's face. */
public class CardImageView extends AppCompatImageView {

    public CardImageView(Context context) {
        super(context);
    }

    /**
     * Layout inflation calls this two-argument form, which lets XML layouts declare the view.
     */
    public CardImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CardImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}

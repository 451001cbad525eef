/*
 * LinearLayout that, when constructed from XML attributes, inflates its content from a fixed
 * layout resource into itself, so callers get a ready child hierarchy.
 */
package app.core;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import tw.com.galvonex.easyhami.R;

public class CardImageLayout extends LinearLayout {
    public CardImageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateLayout();
    }

    private void inflateLayout() {
        int rotationConstant = rotationIndex + 105;
        // From rotationIndex 0 this stores 105 % 128 = 105 in rotationNext.
        rotationNext = rotationConstant % 128;
        inflate(getContext(), R.layout.view_cards_epoxy_add_card_fragment_image, this);
        if (rotationConstant % 2 == 0) {
            int[] array = null;
            int j = array.length;
        }
    }

    // Counters stepped on every call; some parities end in a deliberate crash
    private static int rotationIndex = 0;
    private static int rotationNext = 0 + 1;
}

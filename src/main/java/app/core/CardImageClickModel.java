/*
 * Epoxy model that only carries a click listener: bind casts the view to CardImageLayout and
 * passes it to bindClickListener, which installs clickListener on it. The static counters are
 * shared by every instance and stepped modulo 128 on each bind, so the arm taken depends on how
 * many binds ran before.
 */
package app.core;

import com.airbnb.epoxy.EpoxyModel;
import android.view.View;

public abstract class CardImageClickModel extends EpoxyModel {

    View.OnClickListener clickListener;

    @Override
    public void bind(Object c) {
        int rotationConstant = rotationNext + 97;

        rotationIndex = rotationConstant % 128;
        boolean equal = rotationConstant % 2 != 0;
        switch (equal ? 1 : 0) {
            case 0:
                bindClickListener((CardImageLayout) c);
                break;
            default:
                bindClickListener((CardImageLayout) c);
                int[] array = null;
                int j = array.length;
                break;
        }
    }

    public void bindClickListener(CardImageLayout view) {
        int rotationConstant = (rotationNext + 53) % 128;

        rotationIndex = rotationConstant;
        switch ((rotationConstant % 2 == 0 ? 'X' : 18) != 18 ? 'T' : 'V') {
            case 'V':
                // The condition is constant (10024 >> 3 is 1253), and both operands are
                // clickListener.
                View.OnClickListener listener = ((10024 >> 3) - 1 > 0) ? clickListener : clickListener;
                view.setOnClickListener(listener);
                ((CardImageClickModel) null).superHashCode();
                break;
            default:
                view.setOnClickListener(clickListener);
                break;
        }
        // ((n | 5) << 1) - (n ^ 5) equals n + 5, so with rotationNext at 1 this stores 6.
        rotationIndex = (((rotationNext | 5) << 1) - (rotationNext ^ 5)) % 128;
        boolean equal = (((rotationNext | 5) << 1) - (rotationNext ^ 5)) % 2 == 0;
        if (!equal) {
            int[] array = null;
            int j = array.length;
        }
    }

    private int superHashCode() {
        return super.hashCode();
    }

    // Counters stepped on every call; some parities end in a deliberate crash
    private static int rotationIndex = 0;
    private static int rotationNext = 0 + 1;
}

/*
 * Epoxy model holding a title and subtitle: bind casts the view to CustomCardNumberView, and
 * bindCardNumberView copies both strings into it, title first. Shared static counters are stepped
 * modulo 128 around each bind.
 */
package app.core;

import com.airbnb.epoxy.EpoxyModel;
import tw.com.galvonex.easyhami.cards.view.CustomCardNumberView;

public abstract class CustomCardNumberModel extends EpoxyModel {
    String title;
    String subtitle;
    @Override
    public void bind(Object c) {
        rotationNext = (rotationIndex + 65) % 128;
        bindCardNumberView((CustomCardNumberView) c);
        int rotationConstant = (rotationNext + 70) - 1;
        rotationIndex = rotationConstant % 128;
        if (rotationConstant % 2 != 0) {
            ((CustomCardNumberModel) null).superHashCode();
        }
    }

    public void bindCardNumberView(CustomCardNumberView c) {
        // (n ^ 3) + ((n & 3) << 1) equals n + 3; with rotationNext at 1 the result is 2 + 2 = 4.
        int rotationConstant = ((rotationNext ^ 3) + ((rotationNext & 3) << 1)) % 128;

        rotationIndex = rotationConstant;
        CustomCardNumberView customCardNumberView = c;
        customCardNumberView.setTitle(title);
        customCardNumberView.setSubtitle(subtitle);
        // The value stored above is not read before this overwrite, which uses rotationNext + 115.
        rotationIndex = ((rotationNext + 116) - 1) % 128;
        switch (rotationIndex % 2 == 0 ? '\\' : '\b') {
            case '\b':
                int[] array = null;
                int j = array.length;
                break;
            default:
                return;
        }
    }

    private int superHashCode() {
        return super.hashCode();
    }

    // Counters stepped on every call; some parities end in a deliberate crash
    private static int rotationIndex = 0;
    private static int rotationNext = 0 + 1;
}

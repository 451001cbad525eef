/*
 * Epoxy model holding a card number string and an image resource id: bind casts the view to
 * PointCardNumberView, and bindPointCardNumberView sets the number, then the image. The shared
 * static counters choose which arm of each switch runs, and both arms of each switch make the same
 * setter call.
 */
package app.core;

import com.airbnb.epoxy.EpoxyModel;
import tw.com.galvonex.easyhami.cards.view.PointCardNumberView;

public abstract class PointCardNumberModel extends EpoxyModel {

    String cardNumber;


    int cardImage;

    @Override
    public void bind(Object c) {
        // With rotationIndex at 0 this yields 87, an odd value, so the 'Y' arm runs.
        int rotationConstant = (rotationIndex + 87) % 128;

        rotationNext = rotationConstant;
        switch (rotationConstant % 2 == 0 ? 'D' : 'Y') {
            case 'Y':
                bindPointCardNumberView((PointCardNumberView) c);
                break;
            default:
                bindPointCardNumberView((PointCardNumberView) c);
                int j = 11 / 0;
                break;
        }
    }

    public void bindPointCardNumberView(PointCardNumberView c) {
        rotationIndex = (rotationNext + 3) % 128;
        PointCardNumberView pointCardNumberView = c;
        pointCardNumberView.setCardNumber(cardNumber);

        // cardImage is read into a local before the counter step, and that local is passed to
        // setCardImage in both arms.
        int image = cardImage;
        rotationIndex = ((rotationNext + 120) - 1) % 128;

        switch (rotationIndex % 2 == 0 ? '@' : 'S') {
            case 'S':
                pointCardNumberView.setCardImage(image);
                ((PointCardNumberModel) null).superHashCode();
                break;
            default:
                pointCardNumberView.setCardImage(image);
                break;
        }
    }

    private int superHashCode() {
        return super.hashCode();
    }

    // Counters stepped on every call; some parities end in a deliberate crash
    private static int rotationIndex = 0;
    private static int rotationNext = 0 + 1;
}

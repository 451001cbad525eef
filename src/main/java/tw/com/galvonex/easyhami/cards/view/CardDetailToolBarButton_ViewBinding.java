/*
 * Binding for CardDetailToolBarButton: the constructor finds the icon and title views inside the
 * given view and stores them in the target's fields, and unbind clears them again. Each lookup
 * passes a description string built by decodeString, which turns pairs of ints into chars through
 * BlockCipher.
 */
package tw.com.galvonex.easyhami.cards.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import app.core.BlockCipher;
import app.core.ViewFinder;

import tw.com.galvonex.easyhami.R;

public class CardDetailToolBarButton_ViewBinding implements Unbinder {

    private static int[] keyTable = {};

    /**
     * Held only until unbind; null afterwards marks the binding as released.
     */
    private CardDetailToolBarButton target;

    public CardDetailToolBarButton_ViewBinding(CardDetailToolBarButton cardDetailToolBarButton, View view) {
        this.target = cardDetailToolBarButton;
        String iconDescription = decodeString(22, new int[]{}).intern();
        cardDetailToolBarButton.buttonIconView = ViewFinder.findViewAs(view, R.id.buttonIconView, iconDescription, ImageView.class);
        cardDetailToolBarButton.buttonTitleTextView = ViewFinder.findViewAs(view, R.id.buttonTitleTextView,
                decodeString(27, new int[]{}).intern(), TextView.class);
    }

    @Override
    public void unbind() {
        CardDetailToolBarButton button = this.target;
        if (button == null) {
            return;
        }
        // Clearing target first makes a second unbind call return early instead of touching the
        // fields again.
        this.target = null;
        button.buttonIconView = null;
        button.buttonTitleTextView = null;
    }

    // Decodes pairs of ints into blocks of four chars and returns the first "length" chars.
    private static String decodeString(int length, int[] encoded) {
        char[] block = new char[4];
        char[] chars = new char[encoded.length << 1];
        // Each call works on its own copy of the key table rather than passing the shared static
        // array to process.
        int[] key = keyTable.clone();
        int index = 0;
        // Each step reads two ints and writes four chars, so encoded needs an even length; four
        // ints give eight chars.
        while (index < encoded.length) {
            // The shift takes the high 16 bits and the char cast keeps the low 16, so each int
            // carries two chars.
            block[0] = (char) (encoded[index] >> 16);
            block[1] = (char) encoded[index];
            block[2] = (char) (encoded[index + 1] >> 16);
            block[3] = (char) encoded[index + 1];
            BlockCipher.process(block, key, false);
            chars[index << 1] = block[0];
            chars[(index << 1) + 1] = block[1];
            chars[(index << 1) + 2] = block[2];
            chars[(index << 1) + 3] = block[3];
            index += 2;
        }
        return new String(chars, 0, length);
    }
}

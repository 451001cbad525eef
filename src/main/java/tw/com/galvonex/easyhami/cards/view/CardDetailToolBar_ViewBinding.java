/*
 * Binding for CardDetailToolBar: the constructor finds four child views in the given view and
 * assigns them to the target's fields, and unbind sets them back to null. Each lookup's
 * description comes from decodeString, and the class for the pay-by-reader button is loaded at run
 * time from a decoded name before the result is cast to CardDetailToolBarButton.
 */
package tw.com.galvonex.easyhami.cards.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import app.core.ViewFinder;

import tw.com.galvonex.easyhami.R;

public class CardDetailToolBar_ViewBinding implements Unbinder {

    /**
     * Subtracted from every char in decodeString after the offset is added.
     */
    private static int phaseC = 62;

    private CardDetailToolBar target;

    public CardDetailToolBar_ViewBinding(CardDetailToolBar cardDetailToolBar, View view) {
        this.target = cardDetailToolBar;
        String string2 = decodeString(14, false, 25, new char[]{},
                156).intern();
        String string3 = decodeString(26, true, 54, new char[]{},
                159).intern();
        Class<?> buttonClass;
        try {
            buttonClass = Class.forName(string3);
        } catch (ClassNotFoundException e) {
            // ClassNotFoundException is checked, so sneakyThrow lets it leave the constructor
            // without a throws clause.
            throw sneakyThrow(e);
        }
        cardDetailToolBar.payByReaderButton = (CardDetailToolBarButton) ViewFinder.findViewAs(view, R.id.payByReaderButton, string2, buttonClass);
        String string4 = decodeString(7, false, 21, new char[]{},
                157).intern();
        cardDetailToolBar.pointTextView = ViewFinder.findViewAs(view, R.id.pointTextView, string4, TextView.class);
        String string5 = decodeString(2, true, 17, new char[]{},
                155).intern();
        cardDetailToolBar.pointView = ViewFinder.findViewAs(view, R.id.pointView, string5, LinearLayout.class);
        String string6 = decodeString(2, false, 19, new char[]{},
                155).intern();
        cardDetailToolBar.refreshIcon = ViewFinder.findViewAs(view, R.id.refreshIcon, string6, ImageView.class);
    }

    @Override
    public void unbind() {
        CardDetailToolBar bar = this.target;
        if (bar == null) {
            return;
        }
        // Nulling target first makes any later unbind call return at once.
        this.target = null;
        bar.payByReaderButton = null;
        bar.pointTextView = null;
        bar.pointView = null;
        bar.refreshIcon = null;
    }

    // Shifts each char by the offset, then optionally rotates left by "shift" and reverses.
    private static String decodeString(int shift, boolean reverse, int length, char[] encoded, int offset) {
        char[] chars = new char[length];
        int index = 0;
        while (index < length) {
            // The net change per char is offset minus phaseC; with offset 156 and phaseC 62, an
            // encoded 10 becomes 104.
            chars[index] = (char) (offset + encoded[index]);
            chars[index] -= phaseC;
            index++;
        }
        // With shift above zero the array is rotated left by shift: for length 5 and shift 2,
        // abcde becomes cdeab.
        if (shift > 0) {
            char[] copy = new char[length];
            System.arraycopy(chars, 0, copy, 0, length);
            System.arraycopy(copy, 0, chars, length - shift, shift);
            System.arraycopy(copy, shift, chars, 0, length - shift);
        }
        // Reversal runs after the rotation, so cdeab from the example above comes out as baedc.
        if (reverse) {
            char[] reversed = new char[length];
            for (int i = 0; i < length; i++) {
                reversed[i] = chars[length - i - 1];
            }
            chars = reversed;
        }
        return new String(chars);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generics are erased, so the cast to T is unchecked and the original throwable is thrown
        // unchanged; the RuntimeException return type only lets callers write throw
        // sneakyThrow(e).
        throw (T) thrown;
    }
}

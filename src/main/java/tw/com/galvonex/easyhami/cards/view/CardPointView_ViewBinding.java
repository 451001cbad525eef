/*
 * Binds and releases the text view field of a point view. The constructor keeps the target, builds
 * a description string from a byte array through decodeString, and passes it with the view id to
 * the ButterKnife lookup, which fills the target's field. unbind later clears both references, so
 * a binder can be released only once.
 */
package tw.com.galvonex.easyhami.cards.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import tw.com.galvonex.easyhami.R;

public class CardPointView_ViewBinding implements Unbinder {
    private static char[] charTable = {'\u00e4', '\u00e7', '\u00e3', '\u00ea', '\u00e2', '\u009e', '\u00a5', '\u00ee',
            '\u00ed', '\u00ec', '\u00f2', '\u00d2', '\u00f6', '\u00d4', '\u00f5'};
    private static boolean useChars = true;
    /**
     * With useBytes true and never changed in this class, decodeString returns from its byte
     * branch, so the char and int arguments passed to it may be null.
     */
    private static boolean useBytes = true;
    private static int charShift = 126;
    private CardPointView target;

    public CardPointView_ViewBinding(CardPointView cardPointView, View view) {
        this.target = cardPointView;
        byte[] encoded = new byte[]{-121, -113, -125, -126, -114, -117, -115, -125, -116, -117, -118, -126, -119,
                -120, -121, -122, -123, -124, -125, -126, -127};
        String who = decodeString(127, encoded, null, null).intern();
        // The lookup uses the decoded string in its error if the id is missing or the found view
        // is not a TextView.
        cardPointView.pointTextView = (TextView) Utils.findRequiredViewAsType(view, R.id.pointTextView, who, TextView.class);
    }

    // Builds a string by reading the indices back to front and mapping each through the shifted character table.
    private static String decodeString(int offset, byte[] byArray, char[] charArray, int[] intArray) {
        char[] table = charTable;
        int shift = charShift;
        if (useBytes) {
            int length = byArray.length;
            char[] result = new char[length];
            for (int n = 0; n < length; n++) {
                // Each stored value plus the offset must be a valid index into the 15-entry table,
                // otherwise this read throws ArrayIndexOutOfBoundsException.
                result[n] = (char) (table[byArray[length - 1 - n] + offset] - shift);
            }
            return new String(result);
        }
        if (!useChars) {
            int length = intArray.length;
            char[] result = new char[length];
            for (int n = 0; n < length; n++) {
                result[n] = (char) (table[intArray[length - 1 - n] - offset] - shift);
            }
            return new String(result);
        }
        int length = charArray.length;
        char[] result = new char[length];
        for (int n = 0; n < length; n++) {
            result[n] = (char) (table[charArray[length - 1 - n] - offset] - shift);
        }
        return new String(result);
    }

    @Override
    public void unbind() {
        CardPointView cardPointView = this.target;
        // A second call to unbind fails here, since the first call sets the target to null.
        if (cardPointView == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        cardPointView.pointTextView = null;
    }
}

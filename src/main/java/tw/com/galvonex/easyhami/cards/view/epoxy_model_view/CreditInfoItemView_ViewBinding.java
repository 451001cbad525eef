/*
 * Binds the title text view of a CreditInfoItemView to the view with that id under a source view.
 * The lookup passes a description string that decode builds from a shared character table. unbind
 * clears the target.
 */
package tw.com.galvonex.easyhami.cards.view.epoxy_model_view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import app.core.ViewFinder;

import tw.com.galvonex.easyhami.R;

public class CreditInfoItemView_ViewBinding implements Unbinder {
    private static long keyLong = 519508415173893579L;
    private static char[] encoded = {};
    private CreditInfoItemView target;

    public CreditInfoItemView_ViewBinding(CreditInfoItemView target, View source) {
        this.target = target;

        target.titleTextView = ViewFinder.findRequiredViewAsType(source, R.id.titleTextView, decode(21, '\ua791', 0).intern(), TextView.class);
    }

    // Restores an encoded string from the shared table, unmasking each character by its position
    private static String decode(int length, char mask, int offset) {
        char[] result = new char[length];
        for (int i = 0; i < length; i++) {
            // Character i comes from table entry offset + i, XORed with i * keyLong and the mask,
            // and cut to 16 bits. A call with offset 0 and length 21 reads entries 0 through 20,
            // so the table must hold at least offset + length entries.
            result[i] = (char) (int) (encoded[offset + i] ^ i * keyLong ^ mask);
        }
        return new String(result);
    }

    @Override
    public void unbind() {
        target = null;
    }
}

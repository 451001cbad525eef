/*
 * Looks up three text views by id inside a root view and stores them in a work-time row holder,
 * passing each lookup a description built by decodeString. The constructor does all the work;
 * unbind does nothing, so the views stay assigned.
 */
package tw.com.galvonex.easyhami.cards.view.epoxy_model_class;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import app.core.CharMixer;
import app.core.ViewFinder;

import tw.com.galvonex.easyhami.R;

public class WorkTimeItemModel$WorkTimeItemHolder_ViewBinding implements Unbinder {
    private static char keyChar = '\uc95f';
    private static int keyInt = 0;
    private static long keyLong = 0L;
    /**
     * Set by the constructor and read nowhere else in this class.
     */
    private WorkTimeItemModel.WorkTimeItemHolder target;

    public WorkTimeItemModel$WorkTimeItemHolder_ViewBinding(WorkTimeItemModel.WorkTimeItemHolder workTimeItemHolder, View view) {
        this.target = workTimeItemHolder;
        workTimeItemHolder.dateTextView = ViewFinder.findViewAsType(view, R.id.dateTextView, decodeString(0, new char[0], (char) 0, new char[0], new char[0]).intern(), TextView.class);
        workTimeItemHolder.typeTextView = ViewFinder.findViewAsType(view, R.id.typeTextView, decodeString(0, new char[0], (char) 0, new char[0], new char[0]).intern(), TextView.class);
        workTimeItemHolder.timeTextView = ViewFinder.findViewAsType(view, R.id.timeTextView, decodeString(0, new char[0], (char) 0, new char[0], new char[0]).intern(), TextView.class);
    }

    // Decodes an encrypted string using a rolling four-char state mixed per character.
    private static String decodeString(int offset, char[] keyChars, char mask, char[] encoded, char[] seed) {
        // Works on copies, so the caller's arrays stay unchanged and the same arguments always
        // decode the same way.
        char[] state = seed.clone();
        char[] key = keyChars.clone();
        state[0] ^= mask;
        key[2] += (char) offset;
        char[] decoded = new char[encoded.length];
        for (int i = 0; i < decoded.length; i++) {
            CharMixer.mix(state, key, i);
            // Each output char reads a different slot of the rolling state (index 0 reads slot 3,
            // index 1 reads slot 0, index 5 reads slot 0 again), then folds in the three static
            // values.
            decoded[i] = (char) (encoded[i] ^ state[(i + 3) % 4] ^ keyLong ^ keyInt ^ keyChar);
        }
        return new String(decoded);
    }

    public void unbind() {
    }
}

/*
 * Binds SupportCardView's image field and clears it again, in the form ButterKnife.bind expects
 * for a target class. The constructor builds a field description with decode and passes it to
 * findRequiredViewAsType. That call finds cardImageView under the source view and checks that it
 * is an ImageView. decode reads the static encodedChars table and advances the shared counters.
 */
package tw.com.galvonex.easyhami.cards.view.epoxy_model_view;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import tw.com.galvonex.easyhami.R;

public class SupportCardView_ViewBinding implements Unbinder {
    // Branch-selection counters; the first always stays even, the second odd.
    private static int evenCounter = 0;
    private static int oddCounter = 1;
    private static long decodeKey = -767480593535754620L;
    private static char[] encodedChars = {};
    private SupportCardView target;

    public SupportCardView_ViewBinding(SupportCardView target, View source) {
        this.target = target;
        // ButterKnife puts this description in the exception it throws when the view is missing or
        // has the wrong type.
        String who = decode(21, '\u62f7', 0).intern();
        target.cardImageView = (ImageView) Utils.findRequiredViewAsType(source, R.id.cardImageView, who, ImageView.class);
    }

    // Decodes an obfuscated string from encodedChars.
    private static String decode(int length, char key, int offset) {
        char[] chars = new char[length];
        int i = 0;
        while (i < length) {
            int step = evenCounter + 87;
            oddCounter = step % 128;
            if (step % 2 != 0) {
                chars[i] = (char) (int) (encodedChars[offset + i] ^ i * decodeKey ^ key);
                i++;
            } else {
                chars[i] = (char) (int) (encodedChars[offset >> i] - (i ^ decodeKey) - key);
                i += 127;
            }
        }
        String result = new String(chars);
        int next = oddCounter + 71;
        evenCounter = next % 128;
        return result;
    }

    /**
     * Throws only when target is null. Otherwise it clears the view's ImageView field, after which
     * the view's setImageDrawable would fail with a NullPointerException.
     */
    public void unbind() {
        SupportCardView supportCardView = this.target;
        if (supportCardView == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        supportCardView.cardImageView = null;
    }
}

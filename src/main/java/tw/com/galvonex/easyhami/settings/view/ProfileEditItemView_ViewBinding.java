/*
 * Binds a ProfileEditItemView's editText and textInputLayout fields to child views under a root
 * view, and clears them again on unbind. The constructor stores the target and then looks up each
 * view by resource id through ViewFinder.findViewAsType. unbind can succeed only once per binding,
 * because it leaves target null and the next call throws.
 */
package tw.com.galvonex.easyhami.settings.view;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;

import app.core.CipherUtil;
import android.support.design.widget.TextInputLayout;
import app.core.ViewFinder;

import tw.com.galvonex.easyhami.R;

public class ProfileEditItemView_ViewBinding implements Unbinder {
    // Control-flow counters: flowState stays even and flowToggle odd.
    private static int flowState = 0;
    private static int flowToggle = 1;
    private static char KEY1 = '\ufaf5';
    private static char KEY3 = '\u1e9d';
    private static char KEY2 = '\u46d0';
    private static char KEY0 = '\udfaf';
    /**
     * Set only between construction and unbind; null means the bindings were already cleared.
     */
    private ProfileEditItemView target;

    public ProfileEditItemView_ViewBinding(ProfileEditItemView profileEditItemView, View view) {
        try {
            this.target = profileEditItemView;
            // Each lookup passes the resource id, an interned string from decode and the expected
            // view class.
            profileEditItemView.editText = ViewFinder.findViewAsType(view, R.id.editText, decode(new char[0]).intern(), EditText.class);
            profileEditItemView.textInputLayout = ViewFinder.findViewAsType(view, R.id.textInputLayout, decode(new char[0]).intern(), TextInputLayout.class);
        } catch (IllegalArgumentException e) {
            throw e;
        } catch (RuntimeException e2) {
            throw e2;
        }
    }

    // Decodes two chars at a time; the first decoded char holds the length of the result.
    private static String decode(char[] encoded) {
        try {
            int i = 2 % 2;
            int step = flowState + 95;
            flowToggle = step % 128;
            int parity = step % 2;
            // decoded has the input's length, but the returned string takes decoded[0] chars from
            // index 1, so the length char is not included.
            char[] decoded = new char[encoded.length];
            char[] pair = new char[2];
            int next = flowToggle + 93;
            flowState = next % 128;
            if (next % 2 != 0) {
            }
            int j = 2 % 2;
            int index = 0;
            // The input length must be even, because each pass reads index and index + 1 and then
            // advances by two.
            while (index < encoded.length) {
                int loopStep = flowState + 69;
                flowToggle = loopStep % 128;
                int loopParity = loopStep % 2;
                pair[0] = encoded[index];
                pair[1] = encoded[index + 1];
                // decryptPair rewrites both chars of pair using the four static keys, and they are
                // copied back to the same positions.
                CipherUtil.decryptPair(pair, KEY0, KEY1, KEY2, KEY3);
                decoded[index] = pair[0];
                decoded[index + 1] = pair[1];
                index += 2;
            }
            return new String(decoded, 1, decoded[0]);
        } catch (NullPointerException e) {
            throw e;
        } catch (ArrayIndexOutOfBoundsException e2) {
            throw e2;
        }
    }

    @Override
    public void unbind() {
        ProfileEditItemView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before the fields, so a repeated unbind throws instead of clearing
        // twice.
        this.target = null;
        target.editText = null;
        target.textInputLayout = null;
    }
}

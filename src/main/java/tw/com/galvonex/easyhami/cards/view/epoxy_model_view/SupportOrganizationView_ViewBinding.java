/*
 * Binds SupportOrganizationView's image field and clears it in unbind. The constructor decodes a
 * field description and hands it to findRequiredViewAsType. That call finds the view with id
 * cardImageView under source and checks that it is an ImageView, and the result is stored on the
 * target.
 */
package tw.com.galvonex.easyhami.cards.view.epoxy_model_view;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import tw.com.galvonex.easyhami.R;

public class SupportOrganizationView_ViewBinding implements Unbinder {
    // Branch-selection counters; the first always stays even, the second odd.
    private static int evenCounter = 0;
    private static int oddCounter = 1;
    private static long decodeKey = -83605577162618944L;
    private SupportOrganizationView target;

    public SupportOrganizationView_ViewBinding(SupportOrganizationView target, View source) {
        this.target = target;
        String who = decode(new char[]{}).intern();
        target.cardImageView = (ImageView) Utils.findRequiredViewAsType(source, R.id.cardImageView, who, ImageView.class);
    }

    // Decodes an obfuscated string; the first char is the per-string key.
    private static String decode(char[] encoded) {
        int i = evenCounter + 47;
        oddCounter = i % 128;
        char first = encoded[0];
        // The output is one char shorter than the input because the first element serves only as
        // the key. For a five-element input, the result has four chars.
        char[] chars = new char[encoded.length - 1];
        int index = 1;
        while (index < encoded.length) {
            int step = oddCounter + 121;
            evenCounter = step % 128;
            // Each output char XORs its source element with its position times the key, then with
            // decodeKey. The char cast keeps the low 16 bits of the result.
            chars[index - 1] = (char) (int) ((encoded[index] ^ index * first) ^ decodeKey);
            index++;
        }
        String str = new String(chars);
        int next = oddCounter + 101;
        evenCounter = next % 128;
        if (next % 2 != 0) {
            Object[] objArr = null;
            int length = objArr.length;
        }
        return str;
    }

    public void unbind() {
        SupportOrganizationView supportOrganizationView = this.target;
        if (supportOrganizationView == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        supportOrganizationView.cardImageView = null;
    }
}

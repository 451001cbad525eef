/*
 * An Unbinder for CustomCardNumberView. Its constructor finds both text views in the source view
 * through ViewFinder, passing each id, a string from decode and TextView.class. unbind clears the
 * stored target and both fields, and a second call throws. The four static chars are the keys
 * decode hands to CipherUtil.decryptBlock.
 */
package tw.com.galvonex.easyhami.cards.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import app.core.CipherUtil;
import app.core.ViewFinder;

import tw.com.galvonex.easyhami.R;

public class CustomCardNumberView_ViewBinding implements Unbinder {
    /**
     * decode passes these to CipherUtil.decryptBlock in the order key1, key2, key3, key4.
     */
    private static char key2 = '\ue144';
    private static char key4 = '\u9d64';
    private static char key3 = '\udf0d';
    private static char key1 = '\u3135';
    private CustomCardNumberView target;

    public CustomCardNumberView_ViewBinding(CustomCardNumberView target, View source) {
        this.target = target;
        // The fields are package-private, so this same-package class can assign them directly.
        target.titleTextView = ViewFinder.findView(source, R.id.titleTextView, decode(new char[]{}).intern(), TextView.class);
        target.subtitleTextView = ViewFinder.findView(source, R.id.subtitleTextView, decode(new char[]{}).intern(), TextView.class);
    }

    public void unbind() {
        CustomCardNumberView target = this.target;
        // target is null only after an earlier unbind, so this check makes a repeated unbind fail.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.titleTextView = null;
        target.subtitleTextView = null;
    }

    // Decodes the input two chars at a time; the first decoded char holds the string length.
    private static String decode(char[] input) {
        char[] output = new char[input.length];
        char[] block = new char[2];
        // Each pass reads input[i + 1], so the input length must be even.
        for (int i = 0; i < input.length; i += 2) {
            block[0] = input[i];
            block[1] = input[i + 1];
            CipherUtil.decryptBlock(block, key1, key2, key3, key4);
            // The decoded pair is read back from block into the same positions in output.
            output[i] = block[0];
            output[i + 1] = block[1];
        }
        return new String(output, 1, output[0]);
    }
}

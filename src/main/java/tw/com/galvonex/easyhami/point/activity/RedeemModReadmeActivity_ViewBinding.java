/*
 * Binds four views from a RedeemModReadmeActivity layout into the activity's fields when
 * constructed, and clears them again in unbind. Each lookup also passes a string built by decode,
 * which runs CipherUtil.decode over pairs of chars using the four static key chars. unbind may
 * succeed only once per binding, because a second call finds target null and throws.
 */
package tw.com.galvonex.easyhami.point.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import app.core.AppToolbar;
import app.core.CipherUtil;
import app.core.ViewFinder;

import tw.com.galvonex.easyhami.R;

public class RedeemModReadmeActivity_ViewBinding implements Unbinder {

    private RedeemModReadmeActivity target;
    private static int sequence = 0;
    private static int sequenceNext = 1;
    private static char cipherKey1 = '\u563d';
    private static char cipherKey3 = '\uf430';
    private static char cipherKey2 = '\uf160';
    private static char cipherKey0 = '\u0f2c';

    /**
     * Each required view is looked up in the given root view by its R.id and typed to the given
     * class, with a decoded string passed alongside.
     */
    public RedeemModReadmeActivity_ViewBinding(RedeemModReadmeActivity activity, View view) {
        super();
        this.target = activity;
        activity.toolbarTitleTextView = ViewFinder.findRequiredViewAsType(view, R.id.toolbarTitleTextView, decode(new char[]{}).intern(), TextView.class);
        activity.pointTextView = ViewFinder.findRequiredViewAsType(view, R.id.pointTextView, decode(new char[]{}).intern(), TextView.class);
        activity.pointTextName = ViewFinder.findRequiredViewAsType(view, R.id.pointTextName, decode(new char[]{}).intern(), TextView.class);
        activity.toolbar = ViewFinder.findRequiredViewAsType(view, R.id.toolbar, decode(new char[]{}).intern(), AppToolbar.class);
    }

    // Decodes an encrypted string two chars at a time; the first decoded char holds the length.
    private static String decode(char[] inputArray) {
        int m = 2 % 2;
        char[] output = new char[inputArray.length];
        int i = 0;
        char[] pair = new char[2];
        int k = sequence + 63;
        sequenceNext = k % 128;
        k = k % 2 == 0 ? 71 : 80;
        if (k == 80) {
            int j = 2 % 2;
        }
        // Input is consumed two chars at a time, so its length must be even for inputArray[i + 1]
        // to stay in range.
        while (i < inputArray.length) {
            k = sequenceNext + 41;
            sequence = k % 128;
            if (k % 2 != 0) {
            }
            pair[0] = inputArray[i];
            pair[1] = inputArray[i + 1];
            // The pair is decoded in place, then copied back into output at the same two
            // positions.
            CipherUtil.decode(pair, cipherKey0, cipherKey1, cipherKey2, cipherKey3);
            output[i] = pair[0];
            output[i + 1] = pair[1];
            i += 2;
            int j = 2 % 2;
        }
        // The first decoded char holds the result length and the text starts after it; a leading
        // value of 3 yields output[1] through output[3].
        int offset = 1;
        char length = output[0];
        String result = new String(output, offset, length);
        return result;
    }

    @Override
    public void unbind() {
        // Nulling target before the fields makes any later unbind fall through to the exception.
        RedeemModReadmeActivity activity = target;
        if (activity != null) {
            target = null;
            activity.toolbarTitleTextView = null;
            activity.pointTextView = null;
            activity.pointTextName = null;
            activity.toolbar = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}

/*
 * Binds six views of a RedeemHamiVideoActivity, including a grid and a custom check box, by
 * resource id and expected type, and writes them into the activity's fields. The description
 * string for each lookup comes from decodeString, which deciphers its input in two-char blocks
 * with four fixed key chars. unbind clears the same fields and refuses a second call.
 */
package tw.com.galvonex.easyhami.point.activity;

import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;

import app.core.CipherUtil;
import app.core.CheckBoxView;
import app.core.ViewFinder;

import tw.com.galvonex.easyhami.R;

public class RedeemHamiVideoActivity_ViewBinding implements Unbinder {

    private static int lastState = 0;
    private static int stateBase = 1;
    /**
     * These keys go to CipherUtil.decipher in the order 4, 1, 3, 2, so changing any value or that
     * order changes every decoded description.
     */
    private static char cipherKey1 = '\u590e';
    private static char cipherKey2 = '\u07eb';
    private static char cipherKey3 = '\u218c';
    private static char cipherKey4 = '\ubba2';

    private RedeemHamiVideoActivity activity;

    public RedeemHamiVideoActivity_ViewBinding(final RedeemHamiVideoActivity activity, View source) {
        
        this.activity = activity;

        
        activity.TX_ProductDesTitle = ViewFinder.findViewAsType(source, R.id.TX_ProductDesTitle, decodeString(new char[]{}).intern(), TextView.class);
        
        activity.hamiVideoGrid = ViewFinder.findViewAsType(source, R.id.hami_video_grid, decodeString(new char[]{}).intern(), GridView.class);
        
        activity.TX_exchange_hv_readme_title = ViewFinder.findViewAsType(source, R.id.TX_exchange_hv_readme_title, decodeString(new char[]{}).intern(), TextView.class);
        
        activity.TX_exchange_hv_readme_title_click = ViewFinder.findViewAsType(source, R.id.TX_exchange_hv_readme_title_click, decodeString(new char[]{}).intern(), TextView.class);
        
        activity.actionButton = ViewFinder.findViewAsType(source, R.id.actionButton, decodeString(new char[]{}).intern(), Button.class);
        
        activity.checkBox = ViewFinder.findViewAsType(source, R.id.checkBox, decodeString(new char[]{}).intern(), CheckBoxView.class);
    }

    // Deciphers the input two chars at a time; the first decoded char holds the string length.
    private static String decodeString(char[] src) {
        int zero = 2 % 2;
        char[] chars = new char[src.length];
        int index = 0;
        // One two-char buffer is reused for every block; the loop reads it back after decipher, so
        // it relies on decipher writing its result into the array in place.
        char[] pair = new char[2];
        while (index < src.length) {
            int state = stateBase + 95;
            lastState = state % 128;
            pair[0] = src[index];
            // Reading index + 1 requires an even input length; an odd length throws
            // ArrayIndexOutOfBoundsException on the last block.
            pair[1] = src[index + 1];
            CipherUtil.decipher(pair, cipherKey4, cipherKey1, cipherKey3, cipherKey2);
            chars[index] = pair[0];
            chars[index + 1] = pair[1];
            index += 2;
            state = stateBase + 39;
            lastState = state % 128;
        }
        // The result skips the length char: if the first decoded char is 4 and the input holds 6
        // chars, positions 1 to 4 form the string and the last char is ignored.
        return new String(chars, 1, chars[0]);
    }

    @Override
    public void unbind() {
        RedeemHamiVideoActivity target = this.activity;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.activity = null;
        target.TX_ProductDesTitle = null;
        target.hamiVideoGrid = null;
        target.TX_exchange_hv_readme_title = null;
        target.TX_exchange_hv_readme_title_click = null;
        target.actionButton = null;
        target.checkBox = null;
    }
}

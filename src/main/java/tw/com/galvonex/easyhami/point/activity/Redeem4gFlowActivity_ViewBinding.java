/*
 * Binds six views of a Redeem4gFlowActivity by looking each one up in the source view by resource
 * id and its expected widget type, then storing it straight into the activity's fields. Each
 * lookup also receives a description string built at bind time by decodeString, which shifts
 * chars, rotates them and optionally reverses them. unbind releases the activity and clears the
 * same six fields, so the constructor must run before unbind, and unbind may run only once per
 * binding.
 */
package tw.com.galvonex.easyhami.point.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;

import app.core.ViewFinder;

import tw.com.galvonex.easyhami.R;

public class Redeem4gFlowActivity_ViewBinding implements Unbinder {

    private static int stateCounter = 0;
    private static int stateBase = 1;
    private static int charOffset = 87;

    /**
     * Bound target, set by the constructor and nulled by unbind, which uses null to detect a
     * second call.
     */
    private Redeem4gFlowActivity activity;

    public Redeem4gFlowActivity_ViewBinding(final Redeem4gFlowActivity activity, View source) {
        
        this.activity = activity;

        
        activity.TX_ProductDesTitle = ViewFinder.findViewAsType(source, R.id.TX_ProductDesTitle, decodeString(22, false, 26, new char[]{}, 180).intern(), TextView.class);
        
        activity.TX_phonenum = ViewFinder.findViewAsType(source, R.id.TX_phonenum, decodeString(12, true, 19, new char[]{}, 180).intern(), TextView.class);
        
        activity.ED_phonenum = ViewFinder.findViewAsType(source, R.id.ED_phonenum, decodeString(17, true, 19, new char[]{}, 178).intern(), EditText.class);
        
        activity.TX_readme_title = ViewFinder.findViewAsType(source, R.id.TX_readme_title, decodeString(2, false, 23, new char[]{}, 180).intern(), TextView.class);
        
        activity.TX_product_name = ViewFinder.findViewAsType(source, R.id.TX_product_name, decodeString(8, false, 23, new char[]{}, 181).intern(), TextView.class);
        
        activity.actionButton = ViewFinder.findViewAsType(source, R.id.actionButton, decodeString(9, false, 20, new char[]{}, 182).intern(), Button.class);
    }

    // Shifts each encoded char by the key, then optionally rotates and reverses the result.
    private static String decodeString(int offset, boolean reverse, int length, char[] source, int key) {
        int zero = 2 % 2;
        int state = stateBase + 27;
        stateCounter = state % 128;
        char[] buff = new char[length];
        int index = 0;
        while (index < length) {
            state = stateBase + 81;
            stateCounter = state % 128;
            if (state % 2 != 0) {
                buff[index] = (char) (key + source[index]);
                buff[index] = (char) (buff[index] % charOffset);
                index += 105;
            } else {
                // Each output char is key plus the source char minus charOffset, wrapped to 16
                // bits; with key 180 and charOffset 87, every char rises by 93.
                buff[index] = (char) (key + source[index]);
                buff[index] = (char) (buff[index] - charOffset);
                index++;
            }
        }
        // A positive offset rotates left, moving the first offset chars to the end: with length 5
        // and offset 2, abcde becomes cdeab.
        if (offset > 0) {
            state = stateBase + 107;
            stateCounter = state % 128;
            char[] copy = new char[length];
            System.arraycopy(buff, 0, copy, 0, length);
            System.arraycopy(copy, 0, buff, length - offset, offset);
            System.arraycopy(copy, offset, buff, 0, length - offset);
        }
        // Reversal runs after the rotation, and the two steps do not commute: with offset 1, abc
        // rotates to bca and then reverses to acb, whereas reversing first would give bac.
        if (reverse) {
            state = stateBase + 5;
            stateCounter = state % 128;
            char[] newBuff = new char[length];
            int position = 0;
            while (position < length) {
                state = stateBase + 55;
                stateCounter = state % 128;
                newBuff[position] = buff[(length - position) - 1];
                position++;
            }
            buff = newBuff;
        }
        return new String(buff);
    }

    @Override
    public void unbind() {
        Redeem4gFlowActivity target = this.activity;
        // Clearing activity before the fields makes a repeated call fail here rather than silently
        // succeed.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.activity = null;
        target.TX_ProductDesTitle = null;
        target.TX_phonenum = null;
        target.ED_phonenum = null;
        target.TX_readme_title = null;
        target.TX_product_name = null;
        target.actionButton = null;
    }
}

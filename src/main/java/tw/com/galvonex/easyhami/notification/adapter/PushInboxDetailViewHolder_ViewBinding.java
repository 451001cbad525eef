/*
 * Fills and clears the detailTextView field of a PushInboxDetailViewHolder. The constructor keeps
 * the holder as target and finds the view by R.id.detailTextView through
 * ViewFinder.findRequiredViewAsType, passing a string from decode and the expected TextView class.
 * unbind clears both target and field, and calling it again throws IllegalStateException. decode
 * unpacks ints into characters and runs them through BlockCipher with a copy of the static key
 * table.
 */
package tw.com.galvonex.easyhami.notification.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import app.core.BlockCipher;
import app.core.ViewFinder;

import tw.com.galvonex.easyhami.R;

public class PushInboxDetailViewHolder_ViewBinding implements Unbinder {

    private static int flowIndex = 0;
    private static int flowCheck = 1;
    private static int[] cipherKey = {};

    /**
     * Non-null from the constructor until the first unbind; null marks bindings already cleared.
     */
    private PushInboxDetailViewHolder target;

    public PushInboxDetailViewHolder_ViewBinding(PushInboxDetailViewHolder pushInboxDetailViewHolder, View view) {
        this.target = pushInboxDetailViewHolder;
        pushInboxDetailViewHolder.detailTextView = (TextView) ViewFinder.findRequiredViewAsType(view, R.id.detailTextView, decode(22, new int[]{}).intern(), TextView.class);
    }

    public void unbind() {
        PushInboxDetailViewHolder pushInboxDetailViewHolder = this.target;
        if (pushInboxDetailViewHolder != null) {
            // Clearing target first is what makes a repeated unbind fall through to the throw.
            this.target = null;
            pushInboxDetailViewHolder.detailTextView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }

    // Decodes packed character pairs with the block cipher and the static key table.
    private static String decode(int i, int[] iArr) {
        int i1 = 2 % 2;
        int i2 = flowIndex + 37;
        flowCheck = i2 % 128;
        char[] cArr2;
        char[] cArr;
        if (i2 % 2 != 0) {
            cArr2 = new char[4];
            cArr = new char[iArr.length << 1];
        } else {
            cArr2 = new char[2];
            cArr = new char[iArr.length << 0];
        }
        // The cloned array is what transform receives, so the static cipherKey stays unchanged
        // across calls.
        int[] copyOf = cipherKey.clone();
        int i4 = 0;
        while (true) {
            if (!(i4 < iArr.length)) {
                // Only the first i characters are kept; the constructor passes 22.
                String result = new String(cArr, 0, i);
                int i5 = flowCheck + 77;
                flowIndex = i5 % 128;
                return result;
            }
            int i6 = flowIndex + 75;
            flowCheck = i6 % 128;
            // Each int carries two characters, high 16 bits then low 16 bits; for example
            // 0x00410042 gives 'A' then 'B'.
            cArr2[0] = (char) (iArr[i4] >> 16);
            cArr2[1] = (char) iArr[i4];
            cArr2[2] = (char) (iArr[i4 + 1] >> 16);
            cArr2[3] = (char) iArr[i4 + 1];
            BlockCipher.transform(cArr2, copyOf, false);
            cArr[i4 << 1] = cArr2[0];
            cArr[(i4 << 1) + 1] = cArr2[1];
            cArr[(i4 << 1) + 2] = cArr2[2];
            cArr[(i4 << 1) + 3] = cArr2[3];
            // Two ints form one four-character block, so ints i4 and i4+1 fill output slots 2*i4
            // through 2*i4+3.
            i4 += 2;
        }
    }
}

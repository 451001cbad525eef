/*
 * Binds the query activity's views from a source view. The constructor looks up the recycler view,
 * toolbar, button and title icon by resource id, stores each in the activity's fields, and
 * attaches a click listener to the button. Each lookup receives a description string produced by
 * decodeString, which unpacks int pairs into chars and runs them through BlockCipher with a copy
 * of keyTable. unbind clears those fields and the stored target, and may run only once.
 */
package tw.com.galvonex.easyhami.smartpay_v2.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;

import app.core.AppToolbar;
import app.core.BlockCipher;
import app.core.ViewFinder;

import tw.com.galvonex.easyhami.R;

public class SpayQueryActivity_ViewBinding implements Unbinder {
    private static int seedA = 0;
    private static int seedB = 1;
    private SpayQueryActivity target;
    /**
     * Shared key material; decodeString works only on a clone of it, so this array is never
     * written.
     */
    private static int[] keyTable = {-464873564, -933997941, 1712013488, -1450325584, -935965226, 739010113, -439471582, -1741772307, -1488994955, -1091525872, 1443539960, 1161609623, 1764930582, 298505378, 1952637605, -1996832862, 716793486, 852878692};
    private View buttonView;

    public SpayQueryActivity_ViewBinding(SpayQueryActivity target, View source) {
        this.target = target;
        String description = decodeString(21, new int[] {4743336, 577963157, -483172428, 650478766, 2012703963, -1602174888, -1102515320, 1076754163, -174467656, 442093356, -429316815, -1774923679}).intern();
        View found = ViewFinder.findRequiredViewAsType(source, R.id.spay_query_recycler_view, description, RecyclerView.class);
        RecyclerView recyclerView = (RecyclerView)found;
        target.mRecyclerView = recyclerView;
        description = decodeString(15, new int[] {4743336, 577963157, -1093496621, -644898765, 1249951650, 1035960272, -1338592903, -728375127}).intern();
        found = ViewFinder.findRequiredViewAsType(source, R.id.toolbar, description, AppToolbar.class);
        target.toolbar = ((AppToolbar)found);
        String str = decodeString(41, new int[] {4743336, 577963157, -1860286780, 564485070, 363979809, 1578815703, -401440149, -1967962235, -1725995776, -782449386, 492389605, 1800619437, 2146889710, -2038266992, -396423839, 1936072470, 629477119, 1473244310, -291161670, 1302344424, -429316815, -1774923679}).intern();
        View view = ViewFinder.findRequiredView(source, R.id.button, str);
        description = decodeString(14, new int[] {4743336, 577963157, -1860286780, 564485070, 363979809, 1578815703, -351632443, -366152066}).intern();
        found = ViewFinder.castView(view, R.id.button, description, Button.class);
        target.button = ((Button)found);
        // The raw button view is kept here, separate from the typed Button field set just above.
        this.buttonView = view;
        // The listener holds this binding and the activity, so clicks reach target.onViewClicked.
        view.setOnClickListener(new SpayQueryActivity_ViewBinding$1(this, target));
        description = decodeString(21, new int[] {4743336, 577963157, -1093496621, -644898765, 1525731374, 669486812, -930666375, 135632262, -174467656, 442093356, -429316815, -1774923679}).intern();
        found = ViewFinder.findRequiredViewAsType(source, R.id.titleIconView, description, ImageView.class);
        target.titleIconView = ((ImageView)found);
    }

    /**
     * Each pair of ints yields four 16-bit chars, the high and low halves of each int, which
     * BlockCipher.transform processes in place. The result keeps the first length chars of the 2 ×
     * encoded.length produced; for 12 ints, 24 chars come out and length 21 keeps the first 21.
     * encoded must hold an even count of ints, and length may not exceed twice that count, or the
     * String constructor throws.
     */
    private static String decodeString(int length, int[] encoded)
    {
        int e = 2 % 2;
        int start = seedB + 57;
        seedA = start % 128;
        int i = encoded.length;
        int a_mod128 = 0;
        char[] data = new char[4];
        char[] result = new char[i<<1];
        // Cloning gives transform its own array, so any change it makes to the key does not carry
        // into the next call.
        int[] key = keyTable.clone();

        for(int j = 0; j < i; j += 2){
            a_mod128 = (seedA + 21) % 128;
            seedB = a_mod128;
            // The shift takes the high 16 bits and the char cast takes the low 16, so no bits of
            // either int are lost.
            data[0] = (char) (encoded[j] >> 0x10);
            data[1] = (char) encoded[j];
            data[2] = (char) (encoded[j + 1] >> 0x10);
            data[3] = (char) encoded[j + 1];
            BlockCipher.transform(data, key, false);
            result[j<<1] = data[0];
            result[(j<<1) + 1] = data[1];
            result[(j<<1) + 2] = data[2];
            result[(j<<1) + 3] = data[3];
        }

        String endStr = new String(result, 0, length);
        int end = seedA + 29;
        a_mod128 = end % 128;
        seedB = a_mod128;
        if (end % 2 == 0) {
            // an even counter value ends in a NullPointerException here
            int unused = ((Object[]) null).length;
        }

        return endStr;
    }

    @Override
    public void unbind() {
        SpayQueryActivity target = this.target;
        // A second unbind finds target null and throws, so callers must unbind exactly once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mRecyclerView = null;
        target.toolbar = null;
        target.button = null;
        target.titleIconView = null;
    }
}

/*
 * Binds and releases the two child views of AllTermCheckBoxItemView. The constructor looks each
 * child up by id in the given root view through ViewFinder. It passes the expected class and a
 * description string that decodeString builds at run time. unbind clears both fields again.
 * decodeString turns packed ints into chars by running them through BlockCipher with a copy of the
 * static key table.
 */
package tw.com.galvonex.easyhami.application.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import app.core.BlockCipher;
import app.core.CheckBoxView;
import app.core.ViewFinder;

import tw.com.galvonex.easyhami.R;

public class AllTermCheckBoxItemView_ViewBinding implements Unbinder {
    private static int sBindState = 0;
    private static int sBindStateAlt = 1;
    /**
     * Key table handed to BlockCipher; each decode works on a clone, so these stored values are
     * never passed to the cipher directly.
     */
    private static int[] sKeyTable = {1450583764, 2034897759, -1696901221, 481201813, 1756392682, -156933898, -1342382093, -1959189473, 325803281, 69535594, 1315839749, -902957212, 750685739, 2032605171, -563871143, 234484818, -443051592, -237647204};
    private AllTermCheckBoxItemView target;

    public AllTermCheckBoxItemView_ViewBinding(AllTermCheckBoxItemView allTermCheckBoxItemView, View view) {
        this.target = allTermCheckBoxItemView;
        // The first argument is how many decoded chars to keep: 8 ints give 16 chars, and all 16
        // are kept.
        allTermCheckBoxItemView.checkBox = ViewFinder.find(view, R.id.checkBox, decodeString(16, new int[]{1808342648, 1761274566, -649970453, -147183175, 712819268, 250312374, 677670015, -579390595}).intern(), CheckBoxView.class);
        // Here 12 ints give 24 chars, and the string keeps the first 21.
        allTermCheckBoxItemView.titleTextView = ViewFinder.find(view, R.id.titleTextView, decodeString(21, new int[]{1808342648, 1761274566, -1042188583, 129334229, 1195456429, 1472852242, 1243006321, -1767511806, -75792223, 1508849201, 1969779535, 129043334}).intern(), TextView.class);
    }

    @Override
    public void unbind() {
        AllTermCheckBoxItemView target = this.target;
        // A null target means unbind has already run, so a second call does nothing.
        if (target == null) {
            return;
        }
        // Clearing the field first means the binding stops holding the view as well as its
        // children.
        this.target = null;
        target.checkBox = null;
        target.titleTextView = null;
    }

    // Decodes an obfuscated string stored as packed char pairs.
    private static String decodeString(int i, int[] iArr) {
        int i3 = 2 % 2;
        char[] cArr;
        char[] cArr2;
        int[] iArr2;
        int i4;
        // sBindState is only ever read in this class and stays 0, so i5 is always 103, which is
        // odd, and the 'K' case runs on every call.
        int i5 = sBindState + 103;
        sBindStateAlt = i5 % 128;
        switch (i5 % 2 == 0 ? 'X' : 'K') {
            case 'K':
                cArr = new char[4];
                // Two chars per input int, so 8 ints need 16 slots.
                cArr2 = new char[iArr.length << 1];
                iArr2 = (int[]) sKeyTable.clone();
                i4 = 0;
                break;
            default:
                cArr = new char[3];
                cArr2 = new char[iArr.length / 0];
                iArr2 = (int[]) sKeyTable.clone();
                i4 = 1;
                break;
        }
        while (true) {
            // The loop reads iArr[i4 + 1], so the input length must be even; both callers pass 8
            // or 12 ints.
            switch (i4 < iArr.length ? 'C' : (char) 14) {
                case 14:
                    // Only the first i chars become the string, so i must not exceed twice the
                    // input length.
                    return new String(cArr2, 0, i);
                default:
                    int i6 = sBindState + 117;
                    sBindStateAlt = i6 % 128;
                    if (i6 % 2 != 0) {
                    }
                    // Each int splits into its high and low 16 bits, so two ints fill the
                    // four-char block handed to the cipher.
                    cArr[0] = (char) (iArr[i4] >> 16);
                    cArr[1] = (char) iArr[i4];
                    cArr[2] = (char) (iArr[i4 + 1] >> 16);
                    cArr[3] = (char) iArr[i4 + 1];
                    try {
                        // After processing, the four block chars are copied to positions 2*i4
                        // through 2*i4+3, so ints i4 and i4+1 map to those output chars.
                        BlockCipher.process(cArr, iArr2, false);
                        cArr2[i4 << 1] = cArr[0];
                        cArr2[(i4 << 1) + 1] = cArr[1];
                        cArr2[(i4 << 1) + 2] = cArr[2];
                        cArr2[(i4 << 1) + 3] = cArr[3];
                        i4 += 2;
                    } catch (Exception e) {
                        throw e;
                    }
            }
        }
    }
}

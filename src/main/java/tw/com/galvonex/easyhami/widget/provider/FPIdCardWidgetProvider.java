/*
 * Supplies CardWidgetProvider with a card widget's drawable, id 5, broadcast action, display name
 * and preference key. getProviderName uses the fpidcard string resource when a Context exists and
 * a decoded string otherwise. decrypt unpacks int pairs into four-char blocks and runs
 * BlockCipher.process on each with a copy of cipherKey. Every method rewrites the static counter
 * and phase modulo 128.
 */
package tw.com.galvonex.easyhami.widget.provider;

import android.content.Context;

import app.core.BlockCipher;
import app.core.CardWidgetProvider;
import app.core.WidgetBroadcaster;

import tw.com.galvonex.easyhami.R;

public class FPIdCardWidgetProvider extends CardWidgetProvider {
    /**
     * counter starts at 0 and phase at 1.
     */
    private static int  counter = 1 & 0; private static int[] cipherKey = new int[]{}; private static int  phase = 1 % 8;

    @Override
    public int getLayoutId() {
        int i2 = counter + 23;
        phase = i2 % 128;
        if (i2 % 2 == 0) {
            throw null;
        }
        return R.drawable.im_fp_widget;
    }

    @Override
    public int getWidgetId() {
        int i = phase;
        int i2 = i + 15;
        counter = i2 % 128;
        return 5;
    }

    @Override
    public String getActionName() {
        int i = phase;
        // Equals i + 0x19, so from phase 1 this gives 26; later similar forms add 9, 0x7d, 0x73
        // and 0x23.
        int i2 = ((i | 0x19) << 1) - (i ^ 0x19);
        counter = i2 % 128;
        String action = WidgetBroadcaster.FP_ID_CARD_ACTION;
        if (i2 % 2 != 0) {
            int trap = 57 / 0;
        }
        int i3 = counter;
        int i4 = (i3 ^ 9) + ((i3 & 9) << 1);
        phase = i4 % 128;
        return action;
    }

    @Override
    public String getProviderName() {
        int i2 = counter + 9;
        phase = i2 % 128;
        boolean hasContext;
        if (i2 % 2 != 0) {
            hasContext = getContext() != null;
        } else {
            Context context = getContext();
            int trap = 85 / 0;
            hasContext = context != null;
        }
        // Without a Context the name is the first 7 decoded chars.
        if (!hasContext) {
            String decrypt = decrypt(7, new int[]{}).intern();
            int i3 = counter;
            int i4 = ((i3 | 0x7d) << 1) - (i3 ^ 0x7d);
            phase = i4 % 128;
            if (i4 % 2 == 0) {
                throw null;
            }
            return decrypt;
        }
        int i5 = phase;
        int i6 = (i5 ^ 0x73) + ((i5 & 0x73) << 1);
        counter = i6 % 128;
        String name = getContext().getString(R.string.fpidcard);
        int i7 = counter + 122 - 1;
        phase = i7 % 128;
        if (i7 % 2 == 0) {
            throw null;
        }
        return name;
    }

    @Override
    public String getPreferenceKey() {
        int i2 = counter + 36 - 1;
        phase = i2 % 128;
        // The key is the first 17 decoded chars.
        String a = decrypt(17, new int[]{}).intern();
        int i3 = counter;
        int i4 = (i3 & 0x23) + (i3 | 0x23);
        phase = i4 % 128;
        return a;
    }

    // Decodes packed char pairs block by block and keeps the first `length` chars.
    private static String decrypt(int length, int[] iArr) {
        int i2 = phase + 1;
        counter = i2 % 128;
        char[] cArr = new char[4];
        // Each int yields two chars, so length may be at most twice iArr.length.
        char[] cArr2 = new char[(iArr.length << 1)];
        // Working on a clone keeps the static cipherKey unchanged for later calls.
        int[] iArr2 = (int[]) cipherKey.clone();
        int i5 = 0;
        // Ints are read in pairs, so iArr needs an even length.
        while (i5 < iArr.length) {
            int i3 = phase + 53;
            counter = i3 % 128;
            // The high 16 bits give the first char of each int.
            cArr[0] = (char) (iArr[i5] >> 16);
            cArr[1] = (char) iArr[i5];
            cArr[2] = (char) (iArr[i5 + 1] >> 16);
            cArr[3] = (char) iArr[i5 + 1];
            BlockCipher.process(cArr, iArr2, false);
            // The block from pair index i5 lands at offset 2*i5; for i5 = 2 it fills chars 4 to 7.
            int i6 = i5 << 1;
            cArr2[i6] = cArr[0];
            cArr2[i6 + 1] = cArr[1];
            cArr2[i6 + 2] = cArr[2];
            cArr2[i6 + 3] = cArr[3];
            i5 += 2;
            int i8 = phase + 75;
            counter = i8 % 128;
        }
        return new String(cArr2, 0, length);
    }

}

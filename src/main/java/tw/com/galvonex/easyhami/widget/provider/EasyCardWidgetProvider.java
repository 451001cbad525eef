/*
 * Supplies CardWidgetProvider2 with one card widget's id, broadcast action, drawable, name,
 * preference key and availability. Names and keys come from decrypt, which runs
 * CharCipher.transform with key and then reworks each char. Every method rewrites the static ints
 * counter and phase modulo 128, and their parity picks branches in getWidgetId, getLayoutId and
 * decrypt, so results depend on call order.
 */
package tw.com.galvonex.easyhami.widget.provider;

import com.blankj.utilcode.util.SPUtils;

import app.core.CardWidgetProvider2;
import app.core.CharCipher;
import app.core.SettingsStore3;
import app.core.WidgetBroadcaster;

import tw.com.galvonex.easyhami.R;

public class EasyCardWidgetProvider extends CardWidgetProvider2 {
    /**
     * counter starts at 0 (3^3) and phase at 1 (4^5).
     */
    private static long key = 4662797027278009211L ; private static int  counter = 3 ^ 3; private static int  phase = 4 ^ 5;

    @Override
    public int getWidgetId() {
        int i = phase;
        // The xor plus shifted and-term equals i + 0x69, so from the initial phase 1 this gives
        // 106, which is even, and the method returns 3; an odd sum returns 2.
        int i2 = (i ^ 0x69) + ((i & 0x69) << 1);
        counter = i2 % 128;
        switch (i2 % 2 != 0 ? 0 : 1) {
            case 0:
                return 2;
            default:
                return 3;
        }
    }

    @Override
    public String getActionName() {
        int i2 = counter + 55;
        phase = i2 % 128;
        String action = WidgetBroadcaster.EASY_CARD_ACTION;
        int i4 = phase + 66 - 1;
        counter = i4 % 128;
        switch (i4 % 2 != 0 ? 26 : 44) {
            case 44:
                return action;
            default:
                int trap = 91 / 0;
                return action;
        }
    }

    @Override
    public int getLayoutId() {
        int i2 = counter + 23;
        phase = i2 % 128;
        if (i2 % 2 == 0) {
            throw null;
        }
        return R.drawable.im_easy_widget;
    }

    @Override
    public String getProviderName() {
        int i = phase;
        int i2 = (i ^ 0xd) + ((i & 0xd) << 1);
        counter = i2 % 128;
        String decrypt = decrypt(new char[]{}).intern();
        int i4 = counter + 17;
        phase = i4 % 128;
        if (i4 % 2 == 0) {
            int trap = 11 / 0;
        }
        return decrypt;
    }

    @Override
    public String getPreferenceKey() {
        int i2 = counter + 14 - 1;
        phase = i2 % 128;
        String decrypt = decrypt(new char[]{}).intern();
        int i4 = counter + 93;
        phase = i4 % 128;
        return decrypt;
    }

    @Override
    public boolean isAvailable(SettingsStore3 settingsStore3) {
        int i = counter;
        // Equals i + 0x59; the similar forms below add 0x61, 0x65 and 0xd.
        int i2 = ((i | 0x59) << 1) - (i ^ 0x59);
        phase = i2 % 128;
        SPUtils instance = SPUtils.getInstance();
        String prefKey = decrypt(new char[]{}).intern();
        int i3 = phase;
        int i4 = (i3 & 0x61) + (i3 | 0x61);
        counter = i4 % 128;
        // A stored true flag under the decoded key makes the widget unavailable before the status
        // is checked.
        if (instance.getBoolean(prefKey, false)) {
            int i5 = phase;
            int i6 = (i5 & 0x65) + (i5 | 0x65);
            counter = i6 % 128;
            return false;
        }
        // Otherwise it is available only when the status is 4; calling getWidgetId here also
        // rewrites counter.
        if (settingsStore3.getWidgetStatus(getWidgetId()) == 4) {
            int i7 = phase + 96 - 1;
            counter = i7 % 128;
            return true;
        }
        int i8 = phase;
        int i9 = (i8 ^ 0xd) + ((i8 & 0xd) << 1);
        counter = i9 % 128;
        return false;
    }

    // Decodes an encoded string; the first four decoded chars are a prefix and are dropped.
    private static String decrypt(char[] encoded) {
        char[] cArr;
        int start;
        int i = phase;
        int i2 = i + 9;
        counter = i2 % 128;
        // The parity of phase + 9 picks whether mixing starts at index 3 or 4.
        if (i2 % 2 != 0) {
            cArr = CharCipher.transform(key, encoded);
            start = 3;
        } else {
            cArr = CharCipher.transform(key, encoded);
            start = 4;
        }
        int i5 = start;
        while (i5 < cArr.length) {
            // counter does not change in the loop, so every pass takes the same branch: either
            // mixes each char in turn or jumps the index by 42.
            int i6 = counter + 31;
            phase = i6 % 128;
            if (i6 % 2 != 0) {
                cArr[i5] = (char) (cArr[i5] ^ cArr[i5 % 4] ^ (i5 - 4) * key);
                i5++;
            } else {
                long masked = cArr[i5] & cArr[i5 % 2];
                cArr[i5] = (char) (masked | (long) (i5 * 3) - key);
                i5 += 42;
            }
        }
        // Four chars are dropped whatever the start index, so cArr needs at least four.
        return new String(cArr, 4, cArr.length - 4);
    }

}

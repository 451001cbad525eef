/*
 * Receives a broadcast, reports a card event through HceHelper, then opens CreditDetectActivity
 * from the owning MainApplication. The event message is a decoded prefix followed by the intent's
 * action, or by a decoded fallback when the intent is null. The same action is read a second time
 * and passed to CreditDetectActivity.createIntent. The static counters flowSeed and flowIndex are
 * rewritten on each call and choose branches. decode also reads and writes them, so every call in
 * the class shares their state.
 */
package app.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import tw.com.galvonex.easyhami.cards.activity.CreditDetectActivity;

class CreditDetectReceiver extends BroadcastReceiver {
    private static int flowSeed = 1;
    private static char xorChar = '\ue447';
    private static int flowIndex = 0;
    private static int xorInt = 0;
    private static long xorLong = 0L;
    /**
     * Set once by the constructor. Activity launches use this application rather than the Context
     * passed to onReceive.
     */
    final MainApplication mainApp;

    CreditDetectReceiver(MainApplication paramMainApplication) {
        this.mainApp = paramMainApplication;
    }

    @Override
    public void onReceive(Context paramContext, Intent paramIntent) {
        int i = 2 % 2;
        // The error detail's two fields and the message prefix come from decode, so their text is
        // built at run time and is not written in this source.
        ApiError.ErrorDetail localErrorDetail = new ApiError.ErrorDetail(decode(1816658270, new char[]{}, '\0', new char[]{}, new char[]{}).intern(), decode(578838863, new char[]{}, '\uad68', new char[]{}, new char[]{}).intern());
        StringBuilder localStringBuilder = new StringBuilder().append(decode(-1319860099, new char[]{}, '\0', new char[]{}, new char[]{}).intern());
        int i2 = (flowSeed & 0x17) + (flowSeed | 0x17);
        flowIndex = i2 % 128;
        if (i2 % 2 != 0) {
            // Always throws NullPointerException on this path
            ((Object) null).hashCode();
        }
        String str;
        // For a null intent a decoded fallback is appended in place of an action. A non-null
        // intent whose action is null makes StringBuilder append the text "null".
        if (paramIntent != null) {
            str = paramIntent.getAction();
            int i3 = ((flowSeed | 0x57) << 1) - (flowSeed ^ 0x57);
            flowIndex = i3 % 128;
        } else {
            str = decode(0, new char[]{}, '\u4476', new char[]{}, new char[]{}).intern();
        }
        HceHelper.notifyCardEvent(localErrorDetail, localStringBuilder.append(str).toString());
        MainApplication app = this.mainApp;
        String action;
        // For a null intent, createIntent receives a null action; otherwise it gets the same
        // action that was reported above.
        if (paramIntent == null) {
            int i4 = ((flowIndex | 0x61) << 1) - (flowIndex ^ 0x61);
            flowSeed = i4 % 128;
            action = null;
            int i5 = flowSeed + 13;
            flowIndex = i5 % 128;
        } else {
            action = paramIntent.getAction();
            int i4 = (flowSeed & 0x33) + (flowSeed | 0x33);
            flowIndex = i4 % 128;
        }
        app.startActivity(CreditDetectActivity.createIntent(action));
    }

    /**
     * The output is as long as paramArrayOfChar1. The body and state arrays are copies: paramChar
     * is XORed into body[0], and paramInt is added to state[2]. For each index, CharMixer.mix
     * first updates both copies. The input char is then XORed with one body char and the three
     * static xor fields.
     */
    private static String decode(int paramInt, char[] paramArrayOfChar, char paramChar, char[] paramArrayOfChar1, char[] paramArrayOfChar2) {
        int i1 = 2 % 2;
        int i2 = flowSeed + 61;
        flowIndex = i2 % 128;
        // Cloning leaves the caller's arrays untouched, so the same literal arrays give the same
        // starting state on every call.
        char[] body = paramArrayOfChar2.clone();
        char[] state = paramArrayOfChar.clone();
        body[0] ^= paramChar;
        state[2] += (char) paramInt;
        int length = paramArrayOfChar1.length;
        char[] arrayOfChar = new char[length];
        int i = 0;
        while (i < length) {
            CharMixer.mix(body, state, i);
            // (i + 3) % 4 walks body as 3, 0, 1, 2, 3, and so on: index 0 reads body[3] and index
            // 1 reads body[0]. This means body needs at least four chars.
            arrayOfChar[i] = (char) (paramArrayOfChar1[i] ^ body[((i + 3) % 4)] ^ xorLong ^ xorInt ^ xorChar);
            i++;
        }
        String result = new String(arrayOfChar);
        int i4 = flowIndex + 111;
        flowSeed = i4 % 128;
        return result;
    }
}

/*
 * Records the outcome of a SettingsStore3 callback in a two-slot string array supplied by the
 * caller. Slot 0 gets a decoded label, chosen by the constructor flag and by whether onComplete or
 * onError fired. Slot 1 gets the ordinal of the success or error enum as text, or null when the
 * argument was null. The array must hold at least two elements, because both callbacks write
 * indexes 0 and 1.
 */
package app.core;

class AppSessionCallback implements SettingsStore3.Callback {
    private static char keyChar = '\0';
    private static long keyLong = -8879847293297045736L;
    private static int keyInt = 0;

    final AppSession outer;
    final String[] out;
    final boolean flag;

    AppSessionCallback(AppSession appSession, String[] strArr, boolean z) {
        try {
            outer = appSession;
            out = strArr;
            flag = z;
        } catch (ArrayStoreException arrayStoreException) {
            throw arrayStoreException;
        }
    }

    @Override
    public void onComplete(AppSession.Success success) {
        // -1 marks a null argument, so slot 1 becomes null rather than an ordinal; for example, a
        // constant with ordinal 2 stores "2".
        int i = -1;
        if (success != null) {
            i = success.ordinal();
        }
        String[] strArr = out;
        String str;
        if (flag) {
            str = decodeString(-337849705, new char[]{}, (char) 0, new char[]{}, new char[]{}).intern();
        } else {
            str = decodeString(1271132890, new char[]{}, (char) 0, new char[]{}, new char[]{}).intern();
        }
        strArr[0] = str;
        out[1] = i != -1 ? String.valueOf(i) : null;
    }

    @Override
    public void onError(AppSession.ErrorCode errorCode) {
        int i = -1;
        if (errorCode != null) {
            i = errorCode.ordinal();
        }
        String[] strArr = out;
        String str;
        if (flag) {
            str = decodeString(0, new char[]{}, (char) 0, new char[]{}, new char[]{}).intern();
        } else {
            str = decodeString(0, new char[]{}, (char) 0, new char[]{}, new char[]{}).intern();
        }
        strArr[0] = str;
        out[1] = i == -1 ? null : String.valueOf(i);
    }

    // Decodes each char of cArr2 against a key stream derived from cArr3 and cArr.
    private static String decodeString(int i, char[] cArr, char c, char[] cArr2, char[] cArr3) {
        // Both key arrays are cloned, so the changes made below and by CharMixer.mix never reach
        // the arrays the caller passed in.
        char[] cArr4 = (char[]) cArr3.clone();
        char[] cArr5 = (char[]) cArr.clone();
        cArr4[0] = (char) (cArr4[0] ^ c);
        // The int argument is truncated to a char and added to the third key element, so different
        // ints give different key streams from the same arrays.
        cArr5[2] = (char) (cArr5[2] + ((char) i));
        char[] cArr6 = new char[cArr2.length];
        for (int i2 = 0; i2 < cArr2.length; i2++) {
            CharMixer.mix(cArr4, cArr5, i2);
            // The index (i2 + 3) % 4 cycles 3, 0, 1, 2 as i2 runs 0 to 3; the combined XOR is cast
            // to char, so only its low 16 bits survive.
            cArr6[i2] = (char) (int) (cArr2[i2] ^ cArr4[(i2 + 3) % 4] ^ keyLong ^ keyInt ^ keyChar);
        }
        return new String(cArr6);
    }
}

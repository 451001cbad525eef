package app.core;

import java.util.HashMap;

class DispatchCallback implements Configurable {
    final MessengerDispatch dispatch;

    DispatchCallback(MessengerDispatch messengerDispatch) {
        this.dispatch = messengerDispatch;
    }

    @Override
    public void onRecord(ErrorCode2 errorCode) {
        DebugLog.logWarning(decodeString(2083586863, new char[]{}, (char) 38569, new char[]{}, new char[]{}).intern(), decodeString(0, new char[]{}, (char) 3984, new char[]{}, new char[]{}).intern() + errorCode);
    }

    @Override
    public void configure(boolean z, String... strArr) {
        DebugLog.logWarning(decodeString(2083586863, new char[]{}, (char) 38569, new char[]{}, new char[]{}).intern(), decodeString(0, new char[]{}, (char) 0, new char[]{}, new char[]{}).intern() + strArr[0]);
        this.dispatch.cache.putString(decodeString(0, new char[]{}, (char) 52486, new char[]{}, new char[]{}).intern(), strArr[0]);
    }

    @Override
    public void onValues(HashMap<Integer, String> hashMap) {
    }

    // Decodes an obfuscated string constant.
    private static String decodeString(int i, char[] charq, char c, char[] chars, char[] chars2) {
        char[] cArr = (char[]) chars2.clone();
        char[] cArr2 = (char[]) charq.clone();
        cArr[0] = (char) (cArr[0] ^ c);
        cArr2[2] = (char) (cArr2[2] + ((char) i));
        char[] cArr3 = new char[chars.length];
        int i2 = 0;
        while (i2 < cArr3.length) {
            CharMixer.mix(cArr, cArr2, i2);
            cArr3[i2] = (char) (chars[i2] ^ cArr[(i2 + 3) % 4] ^ -723747436851118626L ^ 0 ^ '\u0000');
            i2++;
        }
        return new String(cArr3);
    }
}

package tw.com.norvato.lib.token.wallet.mdes.v2;

import app.core.CharIndex;
import app.core.CharMixer;
import tw.com.norvato.lib.token.wallet.mdes.v2.api.data.model.payload.SyncRequest;

final class SessionCheckTask implements Runnable {
    final SyncRequest request;
    final CallbackResult callbackResult;
    final MdesCardInfo cardInfo;
    static long keyLong;
    static char keyChar;
    static int keyIndex;
    static {
        initKeys();
        xorKey = '\u0005';
        keyChars = new char[]{};
    }
    static char[] keyChars;
    static char xorKey;

    SessionCheckTask(SyncRequest syncRequest, CallbackResult callbackResult, MdesCardInfo mdesCardInfo) {
        this.request = syncRequest;
        this.callbackResult = callbackResult;
        this.cardInfo = mdesCardInfo;
    }

    // Decodes character pairs by row/column substitution in keyChars.
    private static String decryptString(int length, String base, byte shift) {
        char[] input = base != null ? base.toCharArray() : null;
        char[] lut = keyChars;
        char xor = xorKey;
        char[] out = new char[length];
        int i = 0;
        if (length % 2 != 0) {
            length--;
            out[length] = (char) (input[length] - shift);
        }
        if (length > 1) {
            while (i < length) {
                char a = input[i];
                char b = input[i + 1];
                if (a == b) {
                    out[i] = (char) (a - shift);
                    out[i + 1] = (char) (b - shift);
                } else {
                    int aHigh = CharIndex.rowOf(a, xor);
                    int aLow = CharIndex.columnOf(a, xor);
                    int bHigh = CharIndex.rowOf(b, xor);
                    int bLow = CharIndex.columnOf(b, xor);

                    if (aLow == bLow) {
                        int aHighSwap = CharIndex.shift(aHigh, xor);
                        int bHighSwap = CharIndex.shift(bHigh, xor);
                        out[i] = lut[CharIndex.indexAt(aHighSwap, aLow, xor)];
                        out[i + 1] = lut[CharIndex.indexAt(bHighSwap, bLow, xor)];
                    } else if (aHigh == bHigh) {
                        int aLowSwap = CharIndex.shift(aLow, xor);
                        int bLowSwap = CharIndex.shift(bLow, xor);
                        out[i] = lut[CharIndex.indexAt(aHigh, aLowSwap, xor)];
                        out[i + 1] = lut[CharIndex.indexAt(bHigh, bLowSwap, xor)];
                    } else {
                        out[i] = lut[CharIndex.indexAt(aHigh, bLow, xor)];
                        out[i + 1] = lut[CharIndex.indexAt(bHigh, aLow, xor)];
                    }
                }
                i += 2;
            }
        }

        return new String(out);
    }

    // XORs the scrambled chars with a key stream derived from both seeds.
    private static String mixKeyStream(int keyOffset, char[] seed, char xorMask, char[] scrambled, char[] defaultSeed) {
        char[] stateArray = defaultSeed.clone();
        char[] keyArray = seed.clone();
        stateArray[0] = (char) (xorMask ^ stateArray[0]);
        keyArray[2] = (char) (keyArray[2] + ((char) keyOffset));
        char[] result = new char[scrambled.length];

        for (int i = 0; i < result.length; i++) {
            CharMixer.mix(stateArray, keyArray, i);
            char mixed = (char) (((char) (keyIndex ^ (stateArray[(i + 3) % 4] ^ ((char) keyLong)))) ^ keyChar);
            result[i] = (char) (scrambled[i] ^ mixed);
        }

        return new String(result);
    }

    static void initKeys() {
        keyChar = 0;
        keyLong = -4757929441384791192L;
        keyIndex = 0;
    }

    @Override
    public void run() {
        boolean apiResult = MdesCore.instance.helper.checkSession(this.request.key, this.request.value, true);
        if (MdesCore.instance.walletCallback == null) {
            return;
        }
        if (apiResult) {
            // the decoded value is discarded
            decryptString(
                    27,
                    mixKeyStream(1676601866, new char[]{}, (char) 39519, new char[]{}, new char[]{}).intern(),
                    (byte) 5
            ).intern();
            MdesCore.instance.walletCallback.onSessionChecked(this.callbackResult, this.cardInfo);
            return;
        }
    }
}

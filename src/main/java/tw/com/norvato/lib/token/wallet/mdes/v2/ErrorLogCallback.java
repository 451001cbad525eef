package tw.com.norvato.lib.token.wallet.mdes.v2;

import android.util.Log;
import java.io.UnsupportedEncodingException;
import tw.com.norvato.lib.token.utils.ReportUtils;
import tw.com.norvato.lib.token.utils.TaskQueue;
import tw.com.norvato.lib.token.utils.apkintegrity.DelayedExecutor;

final class ErrorLogCallback implements TaskQueue.ErrorListener {

    private static long xorSeed;
    private static char[] keyChars;
    private static boolean decodeFromChars;
    private static int walletType;
    private static boolean decodeFromBytes;
    private static char[] tableChars;

    static {
        initKeys();
        decodeFromChars = true;
        walletType = 222;
        decodeFromBytes = true;
        tableChars = new char[]{};
    }

    final String detail;

    ErrorLogCallback(String detail) {
        this.detail = detail;
    }

    @Override
    public void onError(Throwable error) {
        ReportUtils.reportEvent(decodeString(null, null, 127, decodeChars(3, '\u0000', 0).intern()).intern(), decodeString(null, null, 127, decodeChars(23, '\u6b2f', 3).intern()).intern() + detail);
        ReportUtils.reportEvent(decodeString(null, null, 127, decodeChars(3, '\u0000', 0).intern()).intern(), Log.getStackTraceString(error));
        DelayedExecutor.post(new ErrorReporter(this, error));
    }

    static void initKeys() {
        xorSeed = 3266679320853907639L;
        keyChars = new char[]{};
    }

    // Maps each input unit, read back to front, through the lookup table.
    private static String decodeString(String s, int[] checksum, int shift, String key) {
        byte[] keyBytes = null;
        if (key != null) {
            try {
                keyBytes = key.getBytes(decodeChars(10, (char) 0, 26).intern());
            } catch (UnsupportedEncodingException e) {
                throw rethrow(e);
            }
        }
        char[] sChars = s != null ? s.toCharArray() : null;
        char[] ref = tableChars;
        int globalOffset = walletType;
        char[] result;
        if (decodeFromBytes) {
            result = new char[keyBytes.length];
            for (int i = 0; i < result.length; i++) {
                result[i] = (char) (ref[keyBytes[(result.length - 1) - i] + shift] - globalOffset);
            }
            return new String(result);
        } else if (decodeFromChars) {
            result = new char[sChars.length];
            int i = 0;
            while (i < result.length) {
                result[i] = (char) (ref[sChars[(result.length - 1) - i] - shift] - globalOffset);
                i++;
            }
            return new String(result);
        } else {
            result = new char[checksum.length];
            for (int i = 0; i < result.length; i++) {
                result[i] = (char) (ref[checksum[(result.length - 1) - i] - shift] - globalOffset);
            }
            return new String(result);
        }
    }

    private static String decodeChars(int length, char type, int keyIndex) {
        char[] out = new char[length];

        for (int i = 0; i < out.length; i++) {
            out[i] = (char) (keyChars[keyIndex + i] ^ (i * xorSeed) ^ type);
        }

        return new String(out);
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

package tw.com.norvato.lib.token.wallet.mdes.v2;

import android.util.Log;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.concurrent.Callable;

import tw.com.norvato.lib.token.utils.ReportUtils;
import tw.com.norvato.lib.token.utils.net.https.TokenService;

class UploadTask implements Callable<Void> {

    final WalletContext context;

    final String label;

    UploadTask(WalletContext context, String label) {
        this.context = context;
        this.label = label;
    }

    @Override
    public Void call() {
        return upload();
    }

    public Void upload() {
        try {
            TokenService.submit(null,
                    context.details.value + decryptString(null, null, 127,
                            encodeChars(7, false, 45,
                                    new char[]{}, 309).intern()).intern()
                            + decryptString(null, null, 127,
                            encodeChars(3, true, 4, new char[]{}, 322).intern()).intern()
                            + label,
                    decryptString(null, null, 127, encodeChars(2, false, 3, new char[]{}, 317).intern()).intern(),
                    WalletSession.sessionId);
        } catch (IOException | NoSuchAlgorithmException | KeyManagementException | TokenService.TokenException ex) {
            // Invokes a method on the exception looked up by its encoded name
            try {
                Exception.class.getMethod(decodeText((byte) 0, 0, (short) 0), null).invoke(ex, null);
            } catch (Throwable invokeError) {
                Throwable cause = invokeError.getCause();
                if (cause != null)
                    throw sneakyThrow(cause);
                throw sneakyThrow(invokeError);
            }
            ReportUtils.reportEvent(decryptString(null, null, 127,
                    encodeChars(3, false, 3, new char[]{}, 329).intern()).intern(),
                    Log.getStackTraceString(ex));
        }
        return null;
    }

    private static final byte[] emptyBytes;

    private static char[] alphabet;

    private static int offset;
    private static int keyBase;
    private static boolean useIndex;
    private static boolean reversed;
    private static int shift;

    static void initState() {
        useIndex = true;
        offset = 142;
        reversed = true;
        alphabet = new char[0];
    }

    // Decodes an encoded string constant through the alphabet table
    private static String decryptString(String charText, int[] inputIndexes, int keyIndex,
                                        String string) {
        byte[] stringBytes = null;
        if (string != null) {
            try {
                stringBytes = string.getBytes(encodeChars(3, false, 10,
                        new char[]{}, 231).intern());
            } catch (UnsupportedEncodingException ex) {
                throw sneakyThrow(ex);
            }
        }
        char[] stringChars = null;
        if (charText != null) {
            stringChars = charText.toCharArray();
        }
        char[] alphabet = UploadTask.alphabet;
        int offset = UploadTask.offset;
        if (useIndex) {
            char[] buffer = new char[stringBytes.length];
            for (int i = 0; i < buffer.length; i++) {
                buffer[i] = (char) (alphabet[stringBytes[(buffer.length - 1 - i)] + keyIndex] -
                        offset);
            }
            return new String(buffer);
        }
        if (!reversed) {
            char[] targetArr = new char[inputIndexes.length];
            for (int i = 0; i < targetArr.length; i++) {
                targetArr[i] = (char) (alphabet[inputIndexes[(targetArr.length - 1 - i)]
                        - keyIndex] - offset);
            }
            return new String(targetArr);
        }
        char[] buffer = new char[stringChars.length];
        for (int i = 0; i < buffer.length; i++) {
            buffer[i] = (char) (alphabet[stringChars[(buffer.length - 1 - i)]
                    - keyIndex] - offset);
        }
        return new String(buffer);
    }

    private static String encodeChars(int keyIndex, boolean reverse, int charLength, char[] inputChars, int offset) {
        char[] buffer = new char[charLength];
        for (int i = 0; i < buffer.length; i++) {
            buffer[i] = (char) (offset + inputChars[i]);
            buffer[i] = (char) (buffer[i] - shift);
        }
        if (keyIndex > 0) {
            char[] bufferShift = new char[charLength];
            System.arraycopy(buffer, 0, bufferShift, 0, charLength);
            System.arraycopy(bufferShift, 0, buffer, charLength - keyIndex, keyIndex);
            System.arraycopy(bufferShift, keyIndex, buffer, 0, charLength - keyIndex);
        }
        if (reverse) {
            char[] reverseBuffer = new char[charLength];
            for (int x = 0; x < charLength; x++) {
                reverseBuffer[x] = buffer[(charLength - x - 1)];
            }
            return new String(reverseBuffer);
        }
        return new String(buffer);
    }

    private static String decodeText(byte type, int length, short index) {
        byte[] data = emptyBytes;
        byte[] buffer = new byte[15 - length * 4];
        int i = 4 * index + 4;
        int value = type * 4 + 112;
        int j = 0;
        int step;
        if (data == null) {
            value = i;
            step = buffer.length;
        } else {
            buffer[j++] = (byte) value;
            if (j == buffer.length)
                return new String(buffer, 0);
            step = data[i];
        }
        for (; ; ) {
            i++;
            value -= step;
            buffer[j++] = (byte) value;
            if (j == buffer.length)
                break;
            step = data[i];
        }
        return new String(buffer, 0);
    }

    static void initShift() {
        shift = 172;
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        initState();
        initShift();
        emptyBytes = new byte[0];
        keyBase = 48;
    }
}

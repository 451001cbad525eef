/*
 * A Runnable that hands one card to outer.service.A0111011().A1001011 and handles that call's
 * checked failures. An A0100110 failure first runs a public no-argument method on the exception,
 * looked up by a name built by decodeBytes, and then reports the stack trace through
 * ReportUtils.reportEvent. A JSONException runs two such methods and reports nothing. Any
 * throwable leaving run is rethrown unchecked through sneakyThrow, and the static block fills
 * keyA, keyB, tableBytes and tableIndex, which the three decoders read.
 */
package tw.com.norvato.lib.token.wallet.mdes.v2;

import android.util.Log;

import com.sylatix.mpsdk.componentinterface.A0100110;
import com.sylatix.mpsdk.componentinterface.A1001011;

import flexjson.JSONException;

import app.core.StringCipher;


import tw.com.norvato.lib.token.utils.ReportUtils;
class CardActionTask implements Runnable {
    static byte[] tableBytes;
    final SerialCardManager outer;
    final A1001011 card;
    static int tableIndex;

    CardActionTask(SerialCardManager d, A1001011 a) {
        outer = d;
        card = a;
    }

    @Override
    public void run() {
        try {
            decodeString(decodeChars(new char[]{}).intern()).intern();
            try {
                outer.service.A0111011().A1001011(card);
            } catch (A0100110 e) {
                try {
                    // With tableIndex 59, 59 & 5 is 1, so b is 1 and b1 is -1. decodeBytes then
                    // builds a 15-byte name (8 + 7*1) that starts at value 112 and adds tableBytes
                    // from index 4 through 17.
                    byte b = (byte) (tableIndex & 5);
                    byte b1 = (byte) -b;
                    // getMethod with null parameter types finds a public no-argument method,
                    // inherited ones included, and invoke runs it on the caught exception.
                    A0100110.class.getMethod(decodeBytes(b, b1, (byte) (b1 + 1)), (Class<?>[]) null).invoke(e, (Object[]) null);
                } catch (Throwable t) {
                    // Invoke wraps the method's own throwable in an InvocationTargetException, so
                    // its cause is rethrown instead. A failed lookup has no cause and is rethrown
                    // as is, and either way the report below is skipped.
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                String s = decodeChars(new char[]{});
                ReportUtils.reportEvent(decodeString(s.intern()).intern(), Log.getStackTraceString(e));
            } catch (JSONException e) {
                try {
                    byte b = (byte) (tableIndex & 5);
                    byte b1 = (byte) -b;
                    JSONException.class.getMethod(decodeBytes(b, b1, (byte) (b1 + 1)), (Class<?>[]) null).invoke(e, (Object[]) null);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                decodeString(decodeChars(new char[]{}).intern()).intern();
                try {
                    // This name is 8 bytes long, starts at 116 (112 + 4*1) and adds tableBytes
                    // from index 18 through 24.
                    JSONException.class.getMethod(decodeBytes((short) 0, (short) 13, 1), (Class<?>[]) null).invoke(e, (Object[]) null);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
            }
        } catch (Throwable ex) {
            // sneakyThrow lets checked throwables leave run, whose signature declares none,
            // without wrapping them.
            throw sneakyThrow(ex);
        }
    }

    static long keyA;
    /**
     * The first char is a seed, and each later char at position i is XORed with i times the seed
     * and with keyB. The narrowing cast keeps only the low 16 bits. The result is one char shorter
     * than the input, so five chars in give four out.
     */
    private static String decodeString(String aStr) {
        char[] a = aStr.toCharArray();
        char first = a[0];
        char[] b = new char[a.length - 1];
        for (int i = 1; i < a.length; i++) {
            b[i - 1] = (char) (a[i]^(i*first)^keyB);
        }
        return new String(b);
    }

    /**
     * After StringCipher.decode, the first four chars act as a key: chars from index 4 on are
     * XORed with a[i % 4] and with (i - 4) * keyA. Only the part after those four is returned, and
     * indexes 0 to 3 are never written, so the key stays fixed.
     */
    private static String decodeChars(char [] c) {
        char[] a = StringCipher.decode(keyA, c);
        for (int i=4; i< a.length; i++) {
            int j = i-4;
            a[i] = (char) (a[i]^a[i%4]^(j*keyA));
        }
        return new String(a, 4, a.length-4);
    }

    static void initKeyA() {
        keyA = -3188480023185990467L;
    }

    static long keyB;

    /**
     * Builds 8 + 7*aOut bytes. The first is 112 + 4*aLen2, and each next one adds tableBytes at
     * the following index, beginning at aOff2 + 5. Each byte keeps the low 8 bits of the running
     * sum, and new String(b, 0) turns each byte into a char from 0 to 255.
     */
    private static String decodeBytes(short aOut, short aOff2, int aLen2) {
        int off = aOff2+4;
        int len = (8+7*aOut);
        int lastPos=len-1;
        int aux = 0;
        byte[] a = tableBytes;
        byte[] b = new byte[len];
        int value = 112+4*aLen2;
        // Without a table the start value is shifted by the offset
        if (a == null) {
            value += off;
        }
        b[aux] = (byte) value;
        for(int off2 = off + 1; aux != lastPos; off2++) {
            aux++;
            value += a[off2];
            b[aux] = (byte) value;
        }
        return new String(b, 0);
    }

    static void initKeys() {
        keyB = -4357330736842716892L;
    }
    static void initTableBytes() {
        tableBytes = new byte[]{};
        tableIndex = 59;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        initKeyA();
        initKeys();
        initTableBytes();
    }
}

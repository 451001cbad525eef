package com.sylatix.codec;

import app.core.CharIndex;
import com.sylatix.faults.AuthException;
import com.sylatix.faults.ErrorCode;
import com.sylatix.faults.RetryException;
import com.sylatix.faults.UnhandledFaultException;

import java.util.HashMap;
import java.util.Map;

public enum StringCipher {
    ;

    private static final int[] shifts = {1};

    private static Map<Byte, Class<? extends Codec>> handlers = new HashMap<>();

    public static void registerHandler(byte typeId, Class<? extends Codec> type) {
        if (!handlers.containsKey(typeId)) {
            handlers.put(typeId, type);
        } else {
            throw new UnhandledFaultException(String.format(decrypt(decodeString(127,new byte[]{},null,null).intern(), (byte) 101, 49).intern(), typeId));
        }
    }

    public static Codec createHandler(byte[] buffer, CryptoContext ctx) {
        Codec handler;
        try {
            handler = handlers.get(buffer[MessageLayout.TYPE_OFFSET]).newInstance();
        } catch (NullPointerException | ArrayIndexOutOfBoundsException ignored) {
            throw new RetryException(ErrorCode.UNKNOWN_HANDLER);
        } catch (InstantiationException | IllegalAccessException ignored) {
            CryptoContext.getInstance();
            decrypt(decodeString(127,new byte[]{},null,null).intern(), (byte) 3, 47).intern();

            throw new AuthException(ErrorCode.HANDLER_CREATION_FAILED);
        }
        try {
            handler.nextSymbol(buffer, ctx);
        } catch (ArrayIndexOutOfBoundsException ignored) {
            throw new RetryException(ErrorCode.MALFORMED_INPUT);
        }
        return handler;
    }

    private static int seed;
    private static char[] reverseTable;
    private static boolean reversed;
    private static boolean useReverse;
    private static char mask;
    private static char[] charTable;

    static {
        initKeys();
        initTables();
    }

    // Digraph substitution over charTable; equal pairs and an odd trailing char are only shifted.
    private static String decrypt(String input, byte shift, int len) {
        int a,b;
        char[] sin = input != null ? input.toCharArray() : null;
        char[] inputArray = sin;
        char[] table = charTable;
        char m = mask;


        char[] outputArray = new char[len];
        if (len % 2 != 0) {
            outputArray[--len] = (char) (inputArray[len] - shift);
        }
        for (int i = 0; i < len; i += 2) {
            if (inputArray[i] == inputArray[i + 1]) {
                outputArray[i] = (char) (inputArray[i] - shift);
                outputArray[i + 1] = (char) (inputArray[i + 1] - shift);
            }
            else {
                int ap = CharIndex.rowOf(inputArray[i], m),
                        as = CharIndex.columnOf(inputArray[i], m),
                        bp = CharIndex.rowOf(inputArray[i + 1], m),
                        bs = CharIndex.columnOf(inputArray[i + 1], m);
                if (as == bs) {
                    a = CharIndex.advance(ap, m);
                    b = CharIndex.advance(bp, m);
                    ap = CharIndex.indexAt(a, as, m);
                    bp = CharIndex.indexAt(b, bs, m);
                } else if (ap == bp) {
                    a = CharIndex.advance(as, m);
                    b = CharIndex.advance(bs, m);
                    ap = CharIndex.indexAt(ap, a, m);
                    bp = CharIndex.indexAt(bp, b, m);
                } else {
                    ap = CharIndex.indexAt(ap, bs, m);
                    bp = CharIndex.indexAt(bp, as, m);
                }
                outputArray[i] = table[ap];
                outputArray[i + 1] = table[bp];
            }
        }
        return new String(outputArray);
    }

    // Reads the given buffer back to front and maps each entry through reverseTable.
    private static String decodeString(int shift, byte[] bbuf, char[] cbuf, int[] ibuf) {
        int len;
        char[] rt = reverseTable;
         int seed = StringCipher.seed;
        if (useReverse) {
            char[] outputArray = new char[len = bbuf.length];
            for (int i = 0; i < len; i++) {
                outputArray[i] = (char) (rt[bbuf[len - 1 - i] + shift] - seed);
            }
            return new String(outputArray);
        } else if (reversed) {

            char[] outputArray = new char[len = cbuf.length];
            for (int i = 0; i < len; i++) {
                outputArray[i] = (char) (rt[cbuf[len - 1 - i] - shift] - seed);
            }
            return new String(outputArray);
        } else {
            char[] outputArray = new char[len = ibuf.length];
            for (int i = 0; i < len; i++) {
                outputArray[i] = (char) (rt[ibuf[len - 1 - i] - shift] - seed);
            }
            return new String(outputArray);
        }
    }

    static void initKeys() {
        reverseTable = new char[]{};
        reversed = true;
        useReverse = true;
        seed = 121;
    }

    static void initTables() {


                mask = 6;
                charTable = new char[]{};

            }
}

package com.sylatix.mpsdk.componentinterface.session;

import java.lang.reflect.InvocationTargetException;

import app.core.CharIndex;

public class CryptoException extends Exception {
    private String context;
    private String reason;

    public CryptoException(String reason, String context) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        super(messageFor(reason, context));
        try {
            this.context = context;
            this.reason = reason;
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public CryptoException(String reason, String context, Throwable cause) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        super(causedMessage(reason, context), cause);
        try {
            this.context = context;
            this.reason = reason;
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    private static String messageFor(String reason, String context) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        StringBuilder sb = new StringBuilder();
        sb.append(context).append(decode(3, decryptString(3, '\u37d0', 0).intern(), (byte) 109).intern()).append(reason);
        // The builder is turned into text through a reflective call; a wrapped failure is rethrown as its cause.
        try {
            return (String) Object.class
                    .getMethod(decodeText((byte) 0, 0, 0), (Class[]) null)
                    .invoke(sb, (Object[]) null);
        } catch (Throwable t) {
            Throwable cause = t.getCause();
            if (cause != null) {
                throw rethrow(cause);
            }
            throw t;
        }
    }

    private static String causedMessage(String reason, String context) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        StringBuilder sb = new StringBuilder();
        sb.append(context).append(decode(3, decryptString(3, '\u37d0', 0).intern(), (byte) 109).intern()).append(reason);
        try {
            return (String) Object.class
                    .getMethod(decodeText((byte) 0, 0, 0), (Class[]) null)
                    .invoke(sb, (Object[]) null);
        } catch (Throwable t) {
            Throwable cause = t.getCause();
            if (cause != null) {
                throw rethrow(cause);
            }
            throw t;
        }
    }


    static {
        try {
            initKeys();
            initTables();
            cipherBytes = new byte[]{9, -121, 81, 61, 7, 30, -31, 4, 11, -3, 9};
            limit = 67;
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public String getContext() {
        try {
            return context;
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @Override
    public String getMessage() {
        try {
            return reason;
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    private static long seed;
    private static char keyChar;
    private static char[] alphabet;
    private static char[] table;
    private static final byte[] cipherBytes;
    private static int limit;

    // Substitutes the characters pairwise through the key table; an odd last character is only shifted.
    private static String decode(int length, String str, byte delta) {
        try {
            char[] input = str != null ? str.toCharArray() : null;
            char[] alpha = alphabet;
            char key = keyChar;
            char[] output = new char[length];
            byte remainder = (byte) (length % 2);
            if (remainder != 0) {
                length--;
                output[length] = (char) (input[length] - delta);
            }
            if (length > 1) {
                for (int pos = 0; pos < length; pos += 2) {
                    char first = input[pos];
                    char second = input[pos + 1];
                    if (first == second) {
                        output[pos] = (char) (first - delta);
                        output[pos + 1] = (char) (second - delta);
                    } else {
                        int row1 = CharIndex.rowOf(first, key);
                        int column1 = CharIndex.columnOf(first, key);
                        int row2 = CharIndex.rowOf(second, key);
                        int column2 = CharIndex.columnOf(second, key);
                        if (column1 == column2) {
                            int shiftedRow1 = CharIndex.shift(row1, key);
                            int shiftedRow2 = CharIndex.shift(row2, key);
                            int index1 = CharIndex.indexOf(shiftedRow1, column1, key);
                            int index2 = CharIndex.indexOf(shiftedRow2, column2, key);
                            output[pos] = alpha[index1];
                            output[pos + 1] = alpha[index2];
                        } else if (row1 == row2) {
                            int shiftedColumn1 = CharIndex.shift(column1, key);
                            int shiftedColumn2 = CharIndex.shift(column2, key);
                            int index1 = CharIndex.indexOf(row1, shiftedColumn1, key);
                            int index2 = CharIndex.indexOf(row2, shiftedColumn2, key);
                            output[pos] = alpha[index1];
                            output[pos + 1] = alpha[index2];
                        } else {
                            int index1 = CharIndex.indexOf(row1, column2, key);
                            int index2 = CharIndex.indexOf(row2, column1, key);
                            output[pos] = alpha[index1];
                            output[pos + 1] = alpha[index2];
                        }
                    }
                }
            }
            return new String(output);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    private static String decryptString(int length, char key, int offset) {
        try {
            char[] chars = new char[length];
            int pos = 0;
            while (pos < length) {
                int index = offset + pos;
                char value = table[index];
                long seedValue = seed;
                chars[pos] = (char) (value ^ seedValue * pos ^ key);
                pos++;
            }
            return new String(chars);
        } catch (Exception e) {
            throw rethrow(e);
        }
    }

    private static String decodeText(byte base, int size, int start) {
        try {
            int value = 116 - base * 4;
            int length = size * 4 + 8;
            int pos = 3 - start * 4;
            int count = 0;
            byte[] source = cipherBytes;
            byte[] out = new byte[length];
            int last = length - 1;
            if (source == null) {
                value = last + -pos + 2;
            }
            // Each byte is derived from the previous one and the next byte of the source.
            while (true) {
                pos++;
                out[count] = (byte) value;
                if (count == last) {
                    return new String(out, 0);
                }
                byte next = source[pos];
                count++;
                value = value + -next + 2;
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    private static void initKeys() {
        seed = 7246104780342338085L;
        char[] values = new char[3];
        values[0] = '\u37d1';
        values[1] = '\u95f5';
        values[2] = '\u7317';
        table = values;
    }

    private static void initTables() {
        keyChar = '\u0002';
        char[] letters = new char[4];
        letters[0] = 0x20;
        letters[1] = 0x3A;
        letters[2] = 0x21;
        letters[3] = 0x22;
        alphabet = letters;
    }


    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }
}

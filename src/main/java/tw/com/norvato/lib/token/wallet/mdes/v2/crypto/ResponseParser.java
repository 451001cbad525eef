package tw.com.norvato.lib.token.wallet.mdes.v2.crypto;

import android.util.Log;

import app.core.CharCipher;

import com.sylatix.mpsdk.componentinterface.A1001101.A1001011;
import com.sylatix.mpsdk.componentinterface.A1001101.A1001101.A0001101;
import com.sylatix.mpsdk.componentinterface.A1001101.A1001101.A1001100;

import java.security.GeneralSecurityException;

import tw.com.norvato.lib.token.utils.ReportUtils;

final class ResponseParser implements A1001011 {

    // Counters stepped throughout the class; certain states lead to deliberate faults.
    private static int cursor;
    private static int position;
    private static int offset;
    private static int index;
    private static int rounds;

    private static char[] alphabet;
    private static char pairKey;

    private static char[] cipherText;
    private static final byte[] tableBytes;
    
    private PayloadCodec3 primaryParser;
    private MessageCodec alternateParser;

    static {
        cursor = 0;
        position = 1;
        initAlphabet();
        offset = 0;
        index = 1;
        initCipherText();
        tableBytes = new byte[] {};
        rounds = 0x11;
        int step = position + 75;
        cursor = step % 128;
        step = offset + 47;
        index = step % 128;
        if (step % 2 == 0) {
            cursor = (position + 41) % 128;
        } else {
            position = (cursor + 25) % 128;
            step = cursor + 103;
            position = step % 128;
            if (step % 2 == 0) {
                // Deliberate fault for this counter state.
                int trap = 24 / 0;
            }
        }
    }

    /**
     * Instantiates a new response parser.
     *
     * @param payloadParser the payload codec
     * @param messageParser the message codec
     */
    ResponseParser(final PayloadCodec3 payloadParser, final MessageCodec messageParser) {
        primaryParser = payloadParser;
        alternateParser = messageParser;
    }

    /**
     * Parses the data with the payload codec; failures are logged and rethrown.
     *
     * @param data the data
     * @return the parsed result
     */
    @Override
    public A1001100 A0111011(final byte[] data) {
        try {
            int step = cursor + 45;
            position = step % 128;
            step = position + 37;
            cursor = step % 128;
            step = index + 95;
            offset = step % 128;
            boolean trap = step % 2 != 0;
            if (trap) {
                cursor = (position + 43) % 128;
            }

            A1001100 result;
            try {
                result = primaryParser.wrapResponse(data);
            } catch (GeneralSecurityException ex) {
                // Reflectively invokes a decoded no-arg method on the exception.
                try {
                    byte classSeed = tableBytes[10];
                    Class<?> type = Class.forName(decodeLiteral(classSeed, classSeed, tableBytes[12]));
                    byte methodSeed = tableBytes[12];
                    type.getMethod(decodeLiteral(methodSeed, methodSeed, tableBytes[10]), null).invoke(ex, null);
                } catch (Throwable exc) {
                    Throwable cause = exc.getCause();
                    if (cause != null)
                        throw cause;
                    throw exc;
                }
                ReportUtils.reportEvent(decryptString(unscramblePairs((byte) 68, 3, new char[] {}).intern(), new int[] {}, true).intern(), Log.getStackTraceString(ex));
                throw ex;
            }
            if (trap) {
                // Deliberate null dereference for this counter state.
                ((ResponseParser) null).objectHashCode();
            }
            return result;
        } catch (Throwable t) {
            throw forType(t);
        }
    }

    /**
     * Parses the data with the message codec; failures are logged and rethrown.
     *
     * @param data the data
     * @return the parsed result
     */
    @Override
    public A0001101 A1110011(final byte[] data) {
        try {
            int step = offset + 5;
            index = step % 128;
            if (step % 2 == 0) {
                step = cursor + 123;
            } else {
                step = cursor + 43;
            }
            position = step % 128;

            A0001101 result;
            try {
                result = alternateParser.decode(data);
            } catch (GeneralSecurityException ex) {
                // Reflectively invokes a decoded no-arg method on the exception.
                try {
                    byte classSeed = tableBytes[10];
                    Class<?> type = Class.forName(decodeLiteral(classSeed, classSeed, tableBytes[12]));
                    byte methodSeed = tableBytes[12];
                    type.getMethod(decodeLiteral(methodSeed, methodSeed, tableBytes[10]), null).invoke(ex, null);
                } catch (Throwable exc) {
                    Throwable cause = exc.getCause();
                    if (cause != null)
                        throw cause;
                    position = (cursor + 29) % 128;
                    throw exc;
                }
                ReportUtils.reportEvent(decryptString(unscramblePairs((byte) 68, 3, new char[] {}).intern(), new int[] {}, true).intern(), Log.getStackTraceString(ex));
                throw ex;
            }
            step = cursor + 87;
            position = step % 128;
            if (step % 2 == 0) {
                // Deliberate null dereference for this counter state.
                ((ResponseParser) null).objectHashCode();
            }
            return result;
        } catch (Throwable t) {
            throw forType(t);
        }
    }

    private static String unscramblePairs(byte shift, int length, char[] encoded) {
        int step = position + 53;
        cursor = step % 128;
        char[] tableAlphabet = alphabet;
        char keyChar = pairKey;
        char[] result = new char[length];
        boolean trailing;
        if (step % 2 != 0) {
            trailing = length >> 3 != 0;
        } else {
            trailing = length % 2 != 0;
        }
        if (trailing) {
            length--;
            result[length] = (char) (encoded[length] - shift);
        }
        if (length > 1) {
            for (int pos = 0; pos < length; pos += 2) {
                step = cursor + 49;
                position = step % 128;
                char firstEnc = encoded[pos];
                char secondEnc;
                if (step % 2 == 0) {
                    secondEnc = encoded[pos];
                } else {
                    secondEnc = encoded[pos + 1];
                }
                if (firstEnc == secondEnc) {
                    result[pos] = (char) (firstEnc - shift);
                    result[pos + 1] = (char) (secondEnc - shift);
                    continue;
                }
                int col1 = CharCipher.columnOf(firstEnc, keyChar);
                int row1 = CharCipher.rowOf(firstEnc, keyChar);
                int col2 = CharCipher.columnOf(secondEnc, keyChar);
                int row2 = CharCipher.rowOf(secondEnc, keyChar);
                if (row1 == row2) {
                    int d1 = CharCipher.shiftIndex(col1, keyChar);
                    int d2 = CharCipher.shiftIndex(col2, keyChar);
                    int idx1 = CharCipher.cellIndex(d1, row1, keyChar);
                    int idx2 = CharCipher.cellIndex(d2, row2, keyChar);
                    result[pos] = tableAlphabet[idx1];
                    result[pos + 1] = tableAlphabet[idx2];
                } else if (col1 == col2) {
                    step = cursor + 13;
                    position = step % 128;
                    int d1 = CharCipher.shiftIndex(row1, keyChar);
                    int d2 = CharCipher.shiftIndex(row2, keyChar);
                    int idx1 = CharCipher.cellIndex(col1, d1, keyChar);
                    int idx2 = CharCipher.cellIndex(col2, d2, keyChar);
                    result[pos] = tableAlphabet[idx1];
                    result[pos + 1] = tableAlphabet[idx2];
                } else {
                    int idx1 = CharCipher.cellIndex(col1, row2, keyChar);
                    int idx2 = CharCipher.cellIndex(col2, row1, keyChar);
                    result[pos] = tableAlphabet[idx1];
                    result[pos + 1] = tableAlphabet[idx2];
                }
            }
        }
        return new String(result);
    }

    private static String decryptString(String input, int[] parameters, boolean reverse) {
        try {
            byte[] bytes = null;
            if (input != null) {
                int step = position + 57;
                cursor = step % 128;
                if (step % 2 != 0) {
                    index = (offset << 95) + 32040;
                } else {
                    index = (offset + 5) % 128;
                }
                bytes = input.getBytes(unscramblePairs((byte) 118, 10, new char[] {}).intern());
            }
            int start = parameters[0];
            int len = parameters[1];
            int shift = parameters[2];
            int stride = parameters[3];

            char[] data = new char[len];
            System.arraycopy(cipherText, start, data, 0, len);
            if (bytes != null) {
                char[] buf = new char[len];
                char previous = '\0';
                for (int idx = 0; idx < len; idx++) {
                    int step = position + 47;
                    cursor = step % 128;
                    if (bytes[idx] == 1) {
                        step = position + 121;
                        cursor = step % 128;
                        if (step % 2 != 0) {
                            buf[idx] = (char) ((data[idx] >> 1) * previous);
                        } else {
                            buf[idx] = (char) ((data[idx] << 1) + 1 - previous);
                        }
                    } else {
                        buf[idx] = (char) ((data[idx] << 1) - previous);
                    }
                    previous = buf[idx];
                }
                data = buf;
            }
            if (stride > 0) {
                position = (cursor + 107) % 128;
                char[] tmp = new char[len];
                System.arraycopy(data, 0, tmp, 0, len);
                System.arraycopy(tmp, 0, data, len - stride, stride);
                System.arraycopy(tmp, stride, data, 0, len - stride);
            }
            // Without the flag, an odd counter step still reverses the data.
            boolean flip = reverse;
            if (!reverse) {
                int step = position + 89;
                cursor = step % 128;
                flip = step % 2 != 0;
            }
            if (flip) {
                char[] rev = new char[len];
                for (int r = 0; r < len; r++) {
                    cursor = (position + 1) % 128;
                    rev[r] = data[len - r - 1];
                }
                data = rev;
            }
            if (shift > 0) {
                cursor = (position + 87) % 128;
                int step = offset + 25;
                index = step % 128;
                if (step % 2 != 0) {
                    cursor = (position + 61) % 128;
                }
                int q = 0;
                while (q < len) {
                    cursor = (position + 117) % 128;
                    step = offset + 113;
                    index = step % 128;
                    if (step % 2 == 0) {
                        data[q] >>>= parameters[5];
                        q += 126;
                        continue;
                    }
                    step = cursor + 47;
                    position = step % 128;
                    if (step % 2 == 0) {
                        data[q] -= parameters[5];
                        q += 121;
                        continue;
                    }
                    data[q] -= parameters[2];
                    q++;
                }
            }
            String out = new String(data);
            return out;
        } catch (Throwable t) {
            throw forType(t);
        }
    }

    private static String decodeLiteral(final int base, final byte salt, final int padSize) {
        int step = position + 23;
        cursor = step % 128;
        step = offset + 47;
        index = step % 128;
        int readIndex;
        byte[] view;
        int written;
        int value;
        byte[] res;
        int last;
        if (step % 2 == 0) {
            readIndex = 8 % (salt * 20);
            view = tableBytes;
            written = 1;
            value = (103 - base) * 60;
            int size = 20 << (125 / padSize);
            res = new byte[size];
            last = size + 120;
            if (view == null) {
                step = cursor + 125;
                position = step % 128;
                value = readIndex + last - 3;
            } else {
                step = cursor + 75;
                position = step % 128;
            }
        } else {
            step = position + 77;
            cursor = step % 128;
            readIndex = 40 - salt * 37;
            view = tableBytes;
            written = 0;
            value = 112 - base * 6;
            int size = 38 - padSize * 23;
            res = new byte[size];
            last = size - 1;
            if (view == null) {
                step = position + 83;
                cursor = step % 128;
                value = readIndex + last - 3;
            }
        }
        while (true) {
            res[written] = (byte) value;
            if (written == last)
                return new String(res, 0);
            readIndex++;
            byte next = view[readIndex];
            written++;
            step = cursor + 115;
            position = step % 128;
            boolean touch;
            if (step % 2 == 0) {
                int probe = offset + 127;
                index = probe + 20322;
                touch = probe / 5 == 0;
            } else {
                int probe = offset + 19;
                index = probe % 128;
                touch = probe % 2 == 0;
            }
            if (touch) {
                position = (cursor + 103) % 128;
            }
            value = value + next - 3;
        }
    }

    static void initCipherText() {
        position = (cursor + 109) % 128;
        cipherText = new char[] {};
        int step = position + 95;
        cursor = step % 128;
        if (step % 2 != 0) {
            // Deliberate fault for this counter state.
            int trap = 36 / 0;
        }
    }

    static void initAlphabet() {
        alphabet = new char[] {};
        pairKey = '\u0003';
    }

    private static <T extends Throwable> RuntimeException forType(Throwable t) throws T {
        throw (T) t;
    }

    private int objectHashCode() {
        return super.hashCode();
    }
}

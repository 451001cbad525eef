package tw.com.norvato.lib.token.wallet.mdes.v2.crypto;

import java.security.GeneralSecurityException;
import android.util.Log;

import org.bouncycastle.crypto.engines.DESedeEngine;
import org.bouncycastle.crypto.modes.CBCBlockCipher;
import app.core.CharCipher;
import org.bouncycastle.crypto.params.KeyParameter;
import org.bouncycastle.crypto.params.ParametersWithIV;

import tw.com.norvato.lib.token.utils.ReportUtils;
import tw.com.norvato.lib.token.utils.HexCodec;
final class CipherHelper {
    private static char[] pairTable;
    private static boolean done;
    private static char keyChar;
    private static char[] seedSet;
    private static int sampleSet;
    private static boolean runnable;
    private static int seedA;
    private static int seedB;
    private static int seedC;
    private static int seedD;
    private static final byte[] keyBytes;
    private static int initialSeed;
    private byte[] data;

    static {
        seedA = 0;
        seedB = 1;
        initCharTable();
        seedC = 0;
        seedD = 1;
        initFlags();
        keyBytes = new byte[]{};
        initialSeed = 180;
        int check = 2 % 2;
        int next = seedD + 41;
        seedC = next % 128;
        if (next % 2 != 0) {
            int alt = seedB + 101;
            seedA = alt % 128;
            int alt2 = seedB + 77;
            seedA = alt2 % 128;
        } else {
            int alt = seedA + 77;
            seedB = alt % 128;
        }
    }

    private static byte[] transform(byte[] input, byte[] keyData, boolean encrypt) {
        try {
            int check = 2 % 2;
            Exception ex;
            try {
                CBCBlockCipher cipher = new CBCBlockCipher(new DESedeEngine());
                ParametersWithIV params = new ParametersWithIV(new KeyParameter(keyData), new byte[8]);
                int mode;
                if (!encrypt) {
                    mode = 0;
                } else {
                    int next = seedB + 11;
                    seedA = next % 128;
                    mode = 1;
                }
                boolean forEncrypt;
                switch (mode) {
                    case 0:
                        forEncrypt = false;
                        int next = seedD + 23;
                        seedC = next % 128;
                        break;
                    default:
                        int next2 = seedD + 45;
                        seedC = next2 % 128;
                        if (next2 % 2 != 0) {
                            int alt = seedB + 35;
                            seedA = alt % 128;
                        }
                        forEncrypt = true;
                        int next3 = seedC + 23;
                        seedD = next3 % 128;
                        int marker;
                        if (next3 % 2 == 0) {
                            int alt2 = seedB + 57;
                            seedA = alt2 % 128;
                            marker = alt2 % 2 != 0 ? 65 : 16;
                        } else {
                            marker = 32;
                        }
                        if (marker != 32) {
                            int alt3 = seedA + 71;
                            seedB = alt3 % 128;
                        }
                        break;
                }
                cipher.init(forEncrypt, params);
                return DataCipher.cipherBlocks(cipher, input);
            } catch (Exception e) {
                ex = e;
            }
            // Invokes a method, resolved by its encoded name, on the caught exception
            try {
                byte nameArg = (byte) -keyBytes[10];
                Exception.class.getMethod(buildName(keyBytes[12], nameArg, nameArg), (Class<?>[]) null)
                        .invoke(ex, (Object[]) null);
            } catch (Throwable e8) {
                Throwable originalFault = e8.getCause();
                if (originalFault != null) {
                    throw originalFault;
                }
                throw e8;
            }
            ReportUtils.reportEvent(decodeString(null, null, 127, decodeChars((byte) 36, 3, new char[]{}).intern()).intern(),
                    Log.getStackTraceString(ex));
            int alt4 = seedA + 29;
            seedB = alt4 % 128;
            if (alt4 % 2 == 0) {
                int next5 = seedD - 81;
                seedC = next5 - 31739;
            } else {
                int next5 = seedD + 37;
                seedC = next5 % 128;
            }
            // Throws an exception whose class is resolved by its encoded name
            try {
                Object[] ctorArgs = {""};
                byte nameArg = keyBytes[12];
                throw (Throwable) Class.forName(buildName((byte) -keyBytes[10], nameArg, nameArg))
                        .getDeclaredConstructor(String.class).newInstance(ctorArgs);
            } catch (Throwable e10) {
                Throwable originalFault2 = e10.getCause();
                if (originalFault2 != null) {
                    throw originalFault2;
                }
                int next4 = seedB + 25;
                seedA = next4 % 128;
                if (next4 % 2 != 0) {
                    // always throws NullPointerException
                    ((CipherHelper) null).hashCode();
                }
                throw e10;
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    CipherHelper(byte[] key) {
        this.data = key;
    }

    byte[] encrypt(byte[] plain) throws GeneralSecurityException {
        int check = 2 % 2;
        int next = seedA + 3;
        seedB = next % 128;
        int next2 = seedD + 11;
        seedC = next2 % 128;
        if (next2 % 2 != 0) {
            int alt = seedB + 95;
            seedA = alt % 128;
        } else {
            int alt = seedA + 31;
            seedB = alt % 128;
        }
        byte[] encrypted = transform(plain, this.data, true);
        decodeString(null, null, 127, decodeChars((byte) 15, 16, new char[]{}).intern()).intern();
        Object[] args = {HexCodec.encodeHexDump(plain), HexCodec.encodeHexDump(encrypted)};
        int next3 = seedC + 89;
        seedD = next3 % 128;
        if (next3 % 2 != 0) {
            int alt = seedB + 41;
            seedA = alt % 128;
        }
        return encrypted;
    }

    // Clears the key material
    void prepare() {
        int check = 2 % 2;
        int next = seedA + 65;
        seedB = next % 128;
        int value;
        if (next % 2 == 0) {
            value = seedD >> 3;
            seedC = value / 29979;
        } else {
            value = seedD + 27;
            seedC = value % 128;
        }
        if (value % 2 != 0) {
            int alt = seedB + 51;
            seedA = alt % 128;
        }
        ByteUtils.clearArray(this.data);
        int next2 = seedA + 7;
        seedB = next2 % 128;
        int next3 = seedC + 47;
        seedD = next3 % 128;
    }

    // Decodes a string from chars, code points or bytes through the seed table
    private static String decodeString(String input, int[] library, int order, String libName) {
        try {
            Object rawBytes = libName;
            Object rawChars = input;
            int check = 2 % 2;
            if (libName != null) {
                rawBytes = libName.getBytes(decodeChars((byte) 74, 10, new char[]{}).intern());
            }
            byte[] bytes = (byte[]) rawBytes;
            if (input != null) {
                int next = seedC + 121;
                seedD = next % 128;
                rawChars = input.toCharArray();
            }
            char[] chars = (char[]) rawChars;
            char[] table = seedSet;
            int shift = sampleSet;
            if (!runnable) {
                if (done) {
                    int next3 = seedC + 91;
                    seedD = next3 % 128;
                    int length = chars.length;
                    char[] result = new char[length];
                    int i = next3 % 2 == 0 ? 1 : 0;
                    while (i < length) {
                        result[i] = (char) (table[chars[length - 1 - i] - order] - shift);
                        i++;
                        int next5 = seedC + 19;
                        seedD = next5 % 128;
                    }
                    return new String(result);
                }
                int length = library.length;
                char[] result2 = new char[length];
                int idx = 0;
                while (true) {
                    if (idx >= length) {
                        int next6 = seedB + 35;
                        seedA = next6 % 128;
                        return new String(result2);
                    }
                    int next7 = seedC + 117;
                    seedD = next7 % 128;
                    if (next7 % 2 == 0) {
                        int alt = seedA + 29;
                        seedB = alt % 128;
                        result2[idx] = (char) (table[library[length >>> 0 << idx] << order] / shift);
                        idx += 11;
                        continue;
                    }
                    result2[idx] = (char) (table[library[length - 1 - idx] - order] - shift);
                    idx++;
                }
            }
            int length = bytes.length;
            char[] result3 = new char[length];
            int idx = 0;
            while (true) {
                if (idx >= length) {
                    int next8 = seedB + 47;
                    seedA = next8 % 128;
                    return new String(result3);
                }
                int next9 = seedD + 107;
                seedC = next9 % 128;
                if (next9 % 2 != 0) {
                    int alt = seedB + 23;
                    seedA = alt % 128;
                    result3[idx] = (char) (table[bytes[length / 1 - idx] >>> order] * shift);
                    idx += 78;
                    continue;
                }
                result3[idx] = (char) (table[bytes[length - 1 - idx] + order] - shift);
                idx++;
                int alt2 = seedA + 87;
                seedB = alt2 % 128;
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    // Decodes a digraph-encoded character sequence using the pair table
    private static String decodeChars(byte offset, int length, char[] letters) {
        int check = 2 % 2;
        char[] seed = pairTable;
        char cipherKey = keyChar;
        char[] result = new char[length];
        if (length % 2 != 0) {
            int alt = seedB + 53;
            seedA = alt % 128;
            length--;
            result[length] = (char) (letters[length] - offset);
        }
        if (length > 1) {
            for (int i2 = 0; i2 < length; i2 += 2) {
                char left = letters[i2];
                char right = letters[i2 + 1];
                if (left == right) {
                    int next = seedA + 77;
                    seedB = next % 128;
                    if (next % 2 == 0) {
                        result[i2] = (char) (left % offset);
                        result[i2 << 0] = (char) (right >>> offset);
                    } else {
                        result[i2] = (char) (left - offset);
                        result[i2 + 1] = (char) (right - offset);
                    }
                } else {
                    int rowA = CharCipher.rowOf(left, cipherKey);
                    int colA = CharCipher.colOf(left, cipherKey);
                    int rowB = CharCipher.rowOf(right, cipherKey);
                    int colB = CharCipher.colOf(right, cipherKey);
                    if (colA == colB) {
                        int invRowA = CharCipher.invert(rowA, cipherKey);
                        int invRowB = CharCipher.invert(rowB, cipherKey);
                        int nr = CharCipher.combine(invRowA, colA, cipherKey);
                        int nc = CharCipher.combine(invRowB, colB, cipherKey);
                        result[i2] = seed[nr];
                        result[i2 + 1] = seed[nc];
                    } else if (rowA == rowB) {
                        int alt = seedB + 25;
                        seedA = alt % 128;
                        int invColA = CharCipher.invert(colA, cipherKey);
                        int invColB = CharCipher.invert(colB, cipherKey);
                        int nr2 = CharCipher.combine(rowA, invColA, cipherKey);
                        int nc2 = CharCipher.combine(rowB, invColB, cipherKey);
                        result[i2] = seed[nr2];
                        result[i2 + 1] = seed[nc2];
                    } else {
                        result[i2] = seed[CharCipher.combine(rowA, colB, cipherKey)];
                        result[i2 + 1] = seed[CharCipher.combine(rowB, colA, cipherKey)];
                    }
                }
            }
        }
        return new String(result);
    }

    // Builds a string from the running sums over the key bytes
    private static String buildName(byte offsetCode, byte valueCode, byte lengthCode) {
        int check = 2 % 2;
        int next = seedC + 91;
        seedD = next % 128;
        if (next % 2 != 0) {
            int alt = seedA + 85;
            seedB = alt % 128;
        }
        int base = 38 - lengthCode * 23;
        int value = valueCode * 6 + 106;
        int idx = -1;
        int shift = 40 - offsetCode * 37;
        byte[] keys = keyBytes;
        byte[] result = new byte[base];
        int last = base - 1;
        if (keys == null) {
            value = last + -shift - 3;
        }
        while (true) {
            idx++;
            result[idx] = (byte) value;
            shift++;
            if (idx == last) {
                int alt2 = seedA + 109;
                seedB = alt2 % 128;
                String str = new String(result, 0);
                int next4 = seedA + 91;
                seedB = next4 % 128;
                if (next4 % 2 == 0) {
                    // always throws NullPointerException
                    ((CipherHelper) null).hashCode();
                }
                return str;
            }
            byte key = keys[shift];
            int alt3 = seedB + 111;
            seedA = alt3 % 128;
            int next5 = seedD + 75;
            seedC = next5 % 128;
            value = value + -key - 3;
        }
    }

    static void initCharTable() {
        pairTable = new char[]{};
        keyChar = '\u0005';
    }

    static void initFlags() {
        int check = 2 % 2;
        int alt = seedA + 21;
        seedB = alt % 128;
        if (alt % 2 != 0) {
            done = true;
            sampleSet = 13;
            runnable = true;
            seedSet = new char[]{};
        } else {
            done = true;
            sampleSet = 48;
            runnable = true;
            seedSet = new char[]{};
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

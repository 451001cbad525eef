package tw.com.norvato.lib.token.wallet.mdes.v2.storage;

import android.util.Log;

import com.sylatix.mpsdk.componentinterface.A0110100.A0001001.A0010001;
import com.sylatix.mpsdk.componentinterface.A0110100.A1001011;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.security.GeneralSecurityException;
import java.util.Map;

import net.sqlcipher.database.SQLiteDatabase;

import tw.com.norvato.lib.token.utils.ReportUtils;

final class CardDataStore extends BaseStore {
    static int counterA, counterB, counterC, counterD;
    private static int guardD;
    private int version;
    private static final byte[] keyBytes;

    private Map<String,Integer> columnIndexes;
    private String cardId;

    TokenStore listener;
    TokenDatabase config;
    KeyHolder keyHolder;
    SingleUseKeyDao cache;

    private EnrollmentData cardData;
    private String currentKey;

    private void ensureOpen() {
        try {
            SQLiteDatabase db = openWritableDatabase();
            try {
                // keeps the GeneralSecurityException handler below valid for the compiler
                if (false) {
                    throw (GeneralSecurityException) null;
                }
                config.saveRecord(db, new A1001011() {
                    @Override
                    public String A0111100() {
                        try {
                            return decodeText(unscrambleChars(new char[]{}).intern(), new int[]{}, true).intern();
                        } catch (UnsupportedEncodingException e) {
                            throw sneakyThrow(e);
                        }
                    }

                    @Override
                    public byte[] A0000010() {
                        try {
                            byte[] ret;
                            try {
                                // keeps the GeneralSecurityException handler below valid for the compiler
                                if (false) {
                                    throw (GeneralSecurityException) null;
                                }
                                decodeText(unscrambleChars(new char[]{}).intern(), new int[]{}, false).intern();
                                decodeText(unscrambleChars(new char[]{}).intern(), new int[]{}, true).intern();
                                ret = cardId.toString().getBytes();
                            } catch (GeneralSecurityException e) {
                                try {
                                    byte first = byteTable[10];
                                    Class<?> obj = Class.forName(decodeByteString(first, first, byteTable[12]));
                                    byte second = byteTable[12];
                                    obj.getMethod(decodeByteString(second, second, byteTable[10]), (Class<?>[]) null)
                                            .invoke(e, (Object[]) null);
                                } catch (Throwable t) {
                                    Throwable cause = t.getCause();
                                    if (cause == null) {
                                        throw t;
                                    }
                                    throw cause;
                                }
                                ReportUtils.reportEvent(
                                        decodeText(unscrambleChars(new char[]{}).intern(), new int[]{}, true).intern(),
                                        Log.getStackTraceString(e));
                                return null;
                            }
                            return ret;
                        } catch (Throwable t) {
                            throw sneakyThrow(t);
                        }
                    }


                    // Decodes a slice of charArray: optional delta unscrambling, rotation, reversal and shift
                    private static String decodeText(String str, int[] info, boolean reverse)
                            throws UnsupportedEncodingException {
                        byte[] data = null;
                        if(str != null) {
                            data = str.getBytes(unscrambleChars(new char[]{}).intern());
                        }
                        int startIndex = info[0];
                        int size = info[1];
                        int offset = info[2];
                        int rotation = info[3];
                        char prevByte = '\0';
                        char[] buffer = new char[size];
                        System.arraycopy(charArray, startIndex, buffer, 0, size);
                        if(data != null) {
                            char[] scrambleBuf = new char[size];
                            for (int idx = 0; idx < size; ++idx) {
                                if (data[idx] == 1) {
                                    scrambleBuf[idx] = (char) ((buffer[idx] << 1) + 1 - prevByte);
                                } else {
                                    scrambleBuf[idx] = (char) ((buffer[idx] << 1) - prevByte);
                                }
                                prevByte = scrambleBuf[idx];
                            }
                            buffer = scrambleBuf;
                        }
                        if(rotation > 0) {
                            char[] tempBuf = new char[size];
                            System.arraycopy(buffer, 0, tempBuf, 0, size);
                            System.arraycopy(tempBuf, 0, buffer, size - rotation, rotation);
                            System.arraycopy(tempBuf, rotation, buffer, 0, size - rotation);
                        }
                        if (reverse) {
                            char[] reverseBuf = new char[size];
                            int pos = 0;
                            while(pos < size) {
                                reverseBuf[pos] = buffer[size - pos - 1];
                                ++pos;
                            }
                            buffer = reverseBuf;
                        }
                        if(offset > 0) {
                            int idx = 0;
                            while (true) {
                                if (idx < size) {
                                    buffer[idx] -= info[2];
                                    ++idx;
                                } else {
                                    break;
                                }
                            }
                        }
                        return new String(buffer);
                    }

                    // First char is the key; the rest are XORed with position * key and the seed
                    private static String unscrambleChars(char[] scrambled) {
                        char key = scrambled[0];
                        char[] chars = new char[scrambled.length - 1];
                        for (int i = 1; i < scrambled.length; i++) {
                            chars[i - 1] = (char) (scrambled[i] ^ (key * i) ^ seedValue);
                        }
                        return new String(chars);
                    }

                    // Rebuilds a string from byteTable; each byte after the first is a delta on the previous one
                    private static String decodeByteString(int indexKey, byte valueKey, byte lengthKey) {
                        int i = 0;
                        int b = 112 - (valueKey * 6);
                        int length = 38 - (lengthKey * 23);
                        int k = 40 - (indexKey * 37);
                        byte[] keyBytes = byteTable;
                        byte[] output = new byte[length];
                        int last = length - 1;
                        int j;
                        if (keyBytes == null) {
                            j = k;
                        } else {
                            k++;
                            output[i] = (byte) b;
                            if (i == last) {
                                return new String(output, 0);
                            }
                            i = i + 1;
                            j = b;
                            b = keyBytes[k];
                        }
                        while (true) {
                            j = j + b - 3;
                            k++;
                            output[i] = (byte) j;
                            if (i == last) {
                                break;
                            }
                            i = i + 1;
                            b = keyBytes[k];
                        }
                        return new String(output, 0);
                    }

                    private static char []charArray;
                    private static final byte[] byteTable;
                    static {
                        initSeed();
                        initCharArray();
                        byteTable = new byte[]{};
                    }
                    static void initSeed() {
                        seedValue =4735930369792212461L;
                    }
                    static void initCharArray() {
                        charArray = new char[]{};
                    }
                    private static long seedValue;

                    private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                        throw (T) thrown;
                    }
                });
            } catch (GeneralSecurityException e) {
                try {
                    Class<?> obj = Class.forName(decodeString((byte) guardD, (byte) -keyBytes[10], (byte) keyBytes[35]));
                    Method method = obj.getMethod(decodeString((byte) keyBytes[37], (byte) keyBytes[46], (byte) keyBytes[40]));
                    method.invoke(e);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause == null) {
                        throw t;
                    }
                    throw cause;
                }
                ReportUtils.reportEvent(decodeCharString( '\u524a', 249, 3).intern(), Log.getStackTraceString(e));
                throw new A0010001("");
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

}

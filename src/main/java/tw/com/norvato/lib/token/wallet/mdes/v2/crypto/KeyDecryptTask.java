package tw.com.norvato.lib.token.wallet.mdes.v2.crypto;

import android.util.Log;

import com.sylatix.mpsdk.componentinterface.A1001101.A1001101.A1001100;

import java.security.GeneralSecurityException;
import java.util.concurrent.Callable;

import app.core.CharIndex;
import tw.com.norvato.lib.token.utils.ReportUtils;

class KeyDecryptTask implements Callable<byte[]> {

    private static char[] pairTable;
    private static char pairKey;
    private static long xorKey;
    private static int flowLeft = 0;
    private static int flowRight;
    private static int branchRight;
    private static int branchLeft;
    private static final byte[] byteTable;
    private static int tableOffset;

    final SecureSession2 owner;
    final A1001100 secretBytes;
    final byte[] data;

    static {
        flowRight = 1;
        initXorKey();
        branchRight = 0;
        branchLeft = 1;
        initTables();
        byteTable = new byte[]{};
        tableOffset = 136;
        int step = branchRight + 61;
        branchLeft = step % 128;
        int mode;
        if (step % 2 == 0) {
            mode = 68;
            int next = flowLeft + 83;
            flowRight = next % 128;
        } else {
            mode = 64;
            int next = flowLeft + 57;
            flowRight = next % 128;
        }
        if (mode != 64) {
            ((Object) null).hashCode();
        }
    }

    KeyDecryptTask(SecureSession2 owner, A1001100 secretBytes, byte[] data) {
        this.owner = owner;
        this.secretBytes = secretBytes;
        this.data = data;
    }

    @Override
    public byte[] call() throws Exception {
        int step = flowLeft + 57;
        flowRight = step % 128;
        int next = branchLeft + 81;
        branchRight = next % 128;
        byte[] fetchKey = fetchKey();
        int after = branchLeft + 57;
        branchRight = after % 128;
        if (after % 2 == 0) {
            int last = flowRight + 83;
            flowLeft = last % 128;
        }
        return fetchKey;
    }

    public byte[] fetchKey() throws Exception {
        byte[] key = owner.cryptoEngine.unwrapBytes(secretBytes);
        int mode;
        if (key.length != 16) {
            int step = flowLeft + 27;
            flowRight = step % 128;
            mode = 0;
        } else {
            int step = flowLeft + 111;
            flowRight = step % 128;
            mode = step % 2 == 0 ? 0 : 1;
        }

        if (mode == 1) {
            CipherSession cipherSession = new CipherSession(key);
            byte[] decrypted;
            try {
                try {
                    decrypted = cipherSession.process(data);
                } catch (GeneralSecurityException e) {
                    try {
                        Class.forName(decodeBytes(byteTable[12], (byte) -byteTable[10], byteTable[12]))
                                .getMethod(decodeBytes((byte) -byteTable[10], byteTable[12], (byte) -byteTable[10]), (Class<?>[]) null)
                                .invoke(e, (Object[]) null);
                    } catch (Throwable th) {
                        Throwable cause = th.getCause();
                        if (cause == null) {
                            throw sneakyThrow(th);
                        }
                        int step = flowLeft + 87;
                        flowRight = step % 128;
                        throw sneakyThrow(cause);
                    }
                    ReportUtils.reportEvent(decodePairs(3, decodeXor(new char[]{}).intern(), (byte) 97).intern(),
                            Log.getStackTraceString(e));
                    throw e;
                }
            } finally {
                cipherSession.wipeCache();
            }

            int step = branchLeft + 113;
            branchRight = step % 128;
            if (step % 2 != 0) {
                int next = flowLeft + 75;
                flowRight = next % 128;
                ((Object) null).hashCode();
                return decrypted;
            }
            int next = flowLeft + 65;
            flowRight = next % 128;
            if (next % 2 == 0) {
                int length = ((Object[]) null).length;
                return decrypted;
            }
            return decrypted;
        }

        // Key of unexpected length: raise the exception type resolved at runtime.
        int step = branchRight + 51;
        branchLeft = step % 128;
        int next = flowLeft + 89;
        flowRight = next % 128;
        try {
            throw (Throwable) Class.forName(decodeBytes(byteTable[12], (byte) -byteTable[10], byteTable[12]))
                    .getDeclaredConstructor(String.class).newInstance(new Object[]{""});
        } catch (Throwable th) {
            Throwable cause = th.getCause();
            if (cause == null) {
                throw sneakyThrow(th);
            }
            int last = flowLeft + 47;
            flowRight = last % 128;
            if (last % 2 != 0) {
                throw sneakyThrow(cause);
            }
            int zero = 2 / 0;
            throw sneakyThrow(cause);
        }
    }

    // Decodes a string two characters at a time using the character grid.
    private static String decodePairs(int length, String source, byte shift) {
        char[] chars = null;
        if (source != null) {
            int step = branchLeft + 61;
            branchRight = step % 128;
            chars = source.toCharArray();
        }
        char[] table = pairTable;
        char key = pairKey;
        char[] out = new char[length];
        if (length % 2 != 0) {
            length--;
            out[length] = (char) (chars[length] - shift);
            int step = branchLeft + 85;
            branchRight = step % 128;
        }
        if (length > 1) {
            int step = branchLeft + 67;
            branchRight = step % 128;
            int index = 0;
            while (index < length) {
                int loopStep = flowRight + 41;
                flowLeft = loopStep % 128;
                char first;
                char second;
                if (loopStep % 2 == 0) {
                    first = chars[index];
                    second = chars[index + 1];
                } else {
                    first = chars[index];
                    second = chars[index / 0];
                }
                if (first == second) {
                    out[index] = (char) (first - shift);
                    out[index + 1] = (char) (second - shift);
                } else {
                    int firstColumn = CharIndex.columnOf(first, key);
                    int firstRow = CharIndex.rowOf(first, key);
                    int secondColumn = CharIndex.columnOf(second, key);
                    int secondRow = CharIndex.rowOf(second, key);
                    if (firstRow == secondRow) {
                        int rowStep = branchRight + 43;
                        branchLeft = rowStep % 128;
                        int nextFirstColumn = CharIndex.step(firstColumn, key);
                        int nextSecondColumn = CharIndex.step(secondColumn, key);
                        int firstIndex = CharIndex.indexAt(nextFirstColumn, firstRow, key);
                        int secondIndex = CharIndex.indexAt(nextSecondColumn, secondRow, key);
                        out[index] = table[firstIndex];
                        out[index + 1] = table[secondIndex];
                    } else {
                        boolean sameColumn;
                        if (firstColumn == secondColumn) {
                            sameColumn = true;
                        } else {
                            int columnStep = flowLeft + 21;
                            flowRight = columnStep % 128;
                            sameColumn = false;
                        }
                        if (sameColumn) {
                            int columnStep = branchRight + 101;
                            branchLeft = columnStep % 128;
                            int nextFirstRow = CharIndex.step(firstRow, key);
                            int nextSecondRow = CharIndex.step(secondRow, key);
                            int firstIndex = CharIndex.indexAt(firstColumn, nextFirstRow, key);
                            int secondIndex = CharIndex.indexAt(secondColumn, nextSecondRow, key);
                            out[index] = table[firstIndex];
                            out[index + 1] = table[secondIndex];
                        } else {
                            int firstIndex = CharIndex.indexAt(firstColumn, secondRow, key);
                            int secondIndex = CharIndex.indexAt(secondColumn, firstRow, key);
                            out[index] = table[firstIndex];
                            out[index + 1] = table[secondIndex];
                        }
                    }
                }
                index += 2;
                int endStep = branchLeft + 13;
                branchRight = endStep % 128;
            }
        }
        return new String(out);
    }

    private static String decodeXor(char[] source) {
        int step = flowLeft + 7;
        flowRight = step % 128;
        char seed = source[0];
        char[] out = new char[source.length - 1];
        int index = 1;
        int next = flowLeft + 111;
        flowRight = next % 128;
        while (index < source.length) {
            out[index - 1] = (char) (int) (source[index] ^ index * seed ^ xorKey);
            index++;
        }
        return new String(out);
    }

    static void initXorKey() {
        xorKey = -739004157949798758L;
    }

    private static String decodeBytes(int lengthSeed, byte valueSeed, short positionSeed) {
        int step = flowRight + 97;
        flowLeft = step % 128;
        byte[] table = byteTable;
        int index = 0;
        int length = 38 - lengthSeed * 23;
        int position = positionSeed * 37 + 4;
        int value = 112 - valueSeed * 6;
        byte[] out = new byte[length];
        if (table == null) {
            int first = branchRight + 49;
            branchLeft = first % 128;
            int second = branchLeft + 35;
            branchRight = second % 128;
            if (second % 2 != 0) {
                int next = flowLeft + 79;
                flowRight = next % 128;
            } else {
                int next = flowLeft + 17;
                flowRight = next % 128;
            }
            position++;
            value = value + -length - 3;
        }
        while (true) {
            out[index++] = (byte) value;
            if (index == length) {
                String result = new String(out, 0);
                int last = flowLeft + 47;
                flowRight = last % 128;
                if (last % 2 == 0) {
                    int nullLength = ((Object[]) null).length;
                    return result;
                }
                return result;
            }
            byte next = table[position];
            position++;
            value = value + -next - 3;
        }
    }

    static void initTables() {
        int step = flowRight + 5;
        flowLeft = step % 128;
        pairKey = '\u0002';
        pairTable = new char[]{};
        int next = flowLeft + 105;
        flowRight = next % 128;
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

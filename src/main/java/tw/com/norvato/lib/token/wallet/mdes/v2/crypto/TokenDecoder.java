package tw.com.norvato.lib.token.wallet.mdes.v2.crypto;

import android.util.Log;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

import app.core.CharIndex;
import app.core.CharMixer;
import tw.com.norvato.lib.token.utils.ReportUtils;
import tw.com.norvato.lib.token.utils.TaskRunner;

class TokenDecoder implements SessionService {
    private static int xorMask;

    private static char keyChar;

    private static long accumulator;

    private static int tableOffset;

    private static int stateIndex;

    private static int stateCounter;

    private static int stepIndex;

    private static int stepCounter;

    private static char mulFactor;

    private static char[] alphabet;

    private static final byte[] lookupBytes;

    private final MdesTokenService owner;

    static {
        stateIndex = 0;
        stateCounter = 1;
        resetState();
        stepIndex = 0;
        stepCounter = 1;
        initTables();
        lookupBytes = new byte[]{};
        tableOffset = 120;
    }

    TokenDecoder(MdesTokenService owner2) {
        this.owner = owner2;
    }

    @Override
    public byte[] transformBytes(int i, byte[] bArr) {
        if (i <= 0) {
            return MdesTokenService.awaitBytes(MdesTokenService.ownerKey(this.owner), true, bArr);
        }
        try {
            Future future = TaskRunner.submit(new DefaultEntryTask(this));
            if (future.get() != null) {
                return MdesTokenService.awaitBytes(future, true, bArr);
            }
        } catch (InterruptedException | ExecutionException e) {
            // Invokes a method of the exception looked up by name
            try {
                Exception.class.getMethod(buildLookupString(0, (short) 0, 0), (Class<?>[]) null).invoke(e, (Object[]) null);
            } catch (Throwable t) {
                Throwable cause = t.getCause();
                if (cause != null) {
                    throw sneakyThrow(cause);
                }
                throw sneakyThrow(t);
            }
            ReportUtils.reportEvent(decryptString(3, unscrambleString(1300562761, new char[]{}, '\u54b0', new char[]{}, new char[]{}).intern(), (byte) 18).intern(), Log.getStackTraceString(e));
        }
        return MdesTokenService.awaitBytes(MdesTokenService.ownerKey(this.owner), true, bArr);
    }

    @Override
    public ByteTransform beginSession(ChannelMode channelMode, String str) {
        if (channelMode == ChannelMode.PRIMARY) {
            return null;
        }
        return this.owner.new FutureHolder(TaskRunner.submit(new ValueEntryTask(this, channelMode)));
    }

    @Override
    public ByteTransform endSession(ChannelMode channelMode, String str) {
        MdesTokenService.FutureHolder holder = this.owner.new FutureHolder(TaskRunner.submit(new EntryTask(this, channelMode)));
        return holder;
    }

    // Decodes character pairs through the key table; equal pairs are only shifted
    private static String decryptString(int n, String str, byte shift) {
        char[] cipher = str == null ? null : str.toCharArray();
        char[] table = alphabet;
        char seed = keyChar;
        char[] output = new char[n];
        if (n % 2 != 0) {
            n--;
            output[n] = (char) (cipher[n] - shift);
        }
        if (n > 1) {
            for (int i = 0; i < n; i += 2) {
                char a = cipher[i];
                char b = cipher[i + 1];
                if (a == b) {
                    output[i] = (char) (a - shift);
                    output[i + 1] = (char) (b - shift);
                } else {
                    int rowA = CharIndex.row(a, seed);
                    int colA = CharIndex.col(a, seed);
                    int rowB = CharIndex.row(b, seed);
                    int colB = CharIndex.col(b, seed);
                    if (colA == colB) {
                        int r1 = CharIndex.wrap(rowA, seed);
                        int r2 = CharIndex.wrap(rowB, seed);
                        int m1 = CharIndex.pick(r1, colA, seed);
                        int m2 = CharIndex.pick(r2, colB, seed);
                        output[i] = table[m1];
                        output[i + 1] = table[m2];
                    } else if (rowA == rowB) {
                        int col1 = CharIndex.wrap(colA, seed);
                        int col2 = CharIndex.wrap(colB, seed);
                        int m1 = CharIndex.pick(rowA, col1, seed);
                        int m2 = CharIndex.pick(rowB, col2, seed);
                        output[i] = table[m1];
                        output[i + 1] = table[m2];
                    } else {
                        int m1 = CharIndex.pick(rowA, colB, seed);
                        int m2 = CharIndex.pick(rowB, colA, seed);
                        output[i] = table[m1];
                        output[i + 1] = table[m2];
                    }
                }
            }
        }
        String result = new String(output);
        return result;
    }

    private static String unscrambleString(final int seedBase, final char[] src1, final char salt, final char[] src2, final char[] src3) {
        final char[] keyBuffer = src3.clone();
        final char[] idxBuffer = src1.clone();
        keyBuffer[0] ^= salt;
        idxBuffer[2] += (char) seedBase;
        final int tableLen = src2.length;
        final char[] result = new char[tableLen];
        for (int pos = 0; pos < tableLen; pos++) {
            CharMixer.mix(keyBuffer, idxBuffer, pos);
            int offset = (pos + 3) % 4;
            long xorVal = src2[pos] ^ keyBuffer[offset] ^ accumulator;
            result[pos] = (char) ((int) (xorVal ^ xorMask ^ mulFactor));
        }
        String resultStr = new String(result);
        return resultStr;
    }

    private static String buildLookupString(final int base, final short offset, final int len) {
        final byte[] source = lookupBytes;
        int start = base * 3 + 4;
        int target = 112 - offset * 4;
        final byte[] accumulator = new byte[15 - len * 3];
        final int last = accumulator.length - 1;
        int i = 0;
        if (source == null) {
            target = start + target;
            start++;
        }
        while (true) {
            accumulator[i] = (byte) target;
            if (i++ == last) {
                String resultStr = new String(accumulator, 0);
                return resultStr;
            }
            target += source[start];
            start++;
        }
    }

    static void resetState() {
        mulFactor = '\ub0ed';
        accumulator = 0L;
        xorMask = 0;
    }

    static void initTables() {
        keyChar = '\u0002';
        alphabet = new char[]{};
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

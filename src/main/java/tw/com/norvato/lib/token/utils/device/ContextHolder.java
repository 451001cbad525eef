package tw.com.norvato.lib.token.utils.device;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.nfc.NfcAdapter;
import android.nfc.NfcManager;
import android.os.Build;
import android.os.Process;

import java.io.File;

import app.core.CharIndex;

public final class ContextHolder {
    private static char[] cipherHolder;
    private static long finished;

    private static byte[] decodedResult;
    private static char keyOffset;
    private static int keyLength;
    private static final int label;
    private static String mode;
    private static String payload;

    static Object environment;
    // Counters driving the obfuscated control flow.
    static int guardC;
    private static boolean cache;
    static int useTable = 0;
    static int charTable;

    static int emptyBytes;

    public static final String canonForm;

    static {
        guardC = 1;
        initKeyLength();
        emptyBytes = 0;
        charTable = 1;
        initKeyOffset();
        initDecodedResult();
        canonForm = Build.FINGERPRINT;
        cache = false;
        label = Process.myPid();
        environment = null;
        int step = useTable + 105;
        guardC = step % 128;
        if (step % 2 == 0) {
            emptyBytes = charTable >>> 28 >>> 119;
        } else {
            int next = charTable + 111;
            emptyBytes = next % 128;
        }
        step = useTable + 119;
        guardC = step % 128;
    }

    static Object currentEnvironment() {
        int step = charTable + 105;
        emptyBytes = step % 128;
        Object value = environment;
        step = useTable + 73;
        guardC = step % 128;
        boolean done;
        if (step % 2 == 0) {
            int shifted = charTable >> 71;
            emptyBytes = shifted - 99;
            done = shifted >>> 4 != 0;
        } else {
            int next = charTable + 121;
            emptyBytes = next % 128;
            done = next % 2 != 0;
        }
        if (!done) {
            step = guardC + 125;
            useTable = step % 128;
        }
        return value;
    }

    /** The application context that {@link #load} stored, or null before it ran. */
    public static Object getContext() {
        return environment;
    }

    public static Object getEnvironment() {
        int step = emptyBytes + 93;
        charTable = step % 128;
        Object obj;
        if (step % 2 == 0) {
            step = guardC + 49;
            useTable = step % 128;
            obj = environment;
            // Throws a NullPointerException on this path.
            ((ContextHolder) null).hashCode();
            step = guardC + 41;
            useTable = step % 128;
            return obj;
        }
        step = useTable + 39;
        guardC = step % 128;
        obj = environment;
        step = useTable + 39;
        guardC = step % 128;
        return obj;
    }

    public static String getFilesPath() {
        int step = useTable + 23;
        guardC = step % 128;
        step = guardC + 93;
        useTable = step % 128;
        step = charTable + 37;
        emptyBytes = step % 128;
        boolean plainPath = false;
        if (step % 2 == 0) {
            step = guardC + 13;
            useTable = step % 128;
            plainPath = step % 2 == 0;
        }
        String absolutePath = ((Context) environment).getFilesDir().getAbsolutePath();
        if (!plainPath) {
            // Throws a NullPointerException on this path.
            ((ContextHolder) null).hashCode();
        }
        step = emptyBytes + 95;
        charTable = step % 128;
        if (step % 2 == 0) {
            ((ContextHolder) null).hashCode();
        }
        return absolutePath;
    }

    public static boolean isNfcAvailable() {
        int step = guardC + 1;
        useTable = step % 128;
        step = charTable + 61;
        emptyBytes = step % 128;
        Context context = (Context) environment;
        if (context.getSystemService(decodeStr(3, decodeChars(3, false, 3, new char[]{}, 218).intern(), (byte) 45).intern()) == null) {
            step = useTable + 75;
            guardC = step % 128;
            return false;
        }
        step = guardC + 45;
        useTable = step % 128;
        step = guardC + 57;
        useTable = step % 128;
        Context context2 = (Context) environment;
        NfcAdapter defaultAdapter = ((NfcManager) context2.getSystemService(decodeStr(3, decodeChars(3, false, 3, new char[]{}, 218).intern(), (byte) 45).intern())).getDefaultAdapter();
        if (defaultAdapter != null) {
            step = useTable + 3;
            guardC = step % 128;
            step = charTable + 41;
            emptyBytes = step % 128;
            return true;
        }
        return false;
    }

    public static String getMode() {
        int step = guardC + 123;
        useTable = step % 128;
        step = guardC + 85;
        useTable = step % 128;
        step = guardC + 79;
        useTable = step % 128;
        step = emptyBytes + 117;
        charTable = step % 128;
        if (step % 2 != 0) {
            step = useTable + 81;
            guardC = step % 128;
        }
        return mode;
    }

    public static String getPayload() {
        int step = emptyBytes + 19;
        charTable = step % 128;
        String value = payload;
        if (step % 2 != 0) {
            step = guardC + 55;
            useTable = step % 128;
            step = useTable + 111;
            guardC = step % 128;
        }
        step = emptyBytes + 113;
        charTable = step % 128;
        if (step % 2 == 0) {
            step = useTable + 1;
            guardC = step % 128;
            step = guardC + 51;
            useTable = step % 128;
        } else {
            step = guardC + 3;
            useTable = step % 128;
            step = guardC + 55;
            useTable = step % 128;
        }
        return value;
    }

    public static long getFinished() {
        int step = guardC + 125;
        useTable = step % 128;
        step = charTable + 25;
        emptyBytes = step % 128;
        long j = finished;
        step = emptyBytes + 1;
        charTable = step % 128;
        step = useTable + 109;
        guardC = step % 128;
        return j;
    }

    public static void load(Object obj) {
        int step;
        if (hasEnvironment()) {
            step = useTable + 119;
            guardC = step % 128;
            decodeStr(20, decodeChars(1, false, 20, new char[]{}, 177).intern(), (byte) 107).intern();
            return;
        }
        environment = obj;
        if (!(environment instanceof Context)) {
            step = guardC + 79;
            useTable = step % 128;
            step = charTable + 119;
            emptyBytes = step % 128;
            try {
                byte seed = (byte) -decodedResult[10];
                throw (Throwable) Class.forName(decodeBytes(seed, seed, decodedResult[12]))
                        .getDeclaredConstructor(String.class).newInstance("");
            } catch (Throwable th) {
                Throwable cause = th.getCause();
                if (cause != null) {
                    throw rethrow(cause);
                }
                step = guardC + 69;
                useTable = step % 128;
                if (step % 2 != 0) {
                    // Throws an ArithmeticException on this path.
                    int failure = 65 / 0;
                }
                throw rethrow(th);
            }
        }
        step = useTable + 101;
        guardC = step % 128;
        environment = ((Context) obj).getApplicationContext();
        Context context = (Context) environment;
        try {
            mode = (String) Context.class.getMethod(decodeChars(8, true, 14, new char[]{}, 268).intern(), (Class<?>[]) null)
                    .invoke(context, (Object[]) null);
        } catch (Throwable th) {
            Throwable cause = th.getCause();
            if (cause != null) {
                throw rethrow(cause);
            }
            throw rethrow(th);
        }
        Context context2 = (Context) environment;
        PackageManager manager;
        try {
            manager = (PackageManager) Context.class.getMethod(decodeChars(15, false, 17, new char[]{}, 269).intern(), (Class<?>[]) null)
                    .invoke(context2, (Object[]) null);
        } catch (Throwable th) {
            Throwable cause = th.getCause();
            if (cause != null) {
                throw rethrow(cause);
            }
            throw rethrow(th);
        }
        PackageInfo packageInfo;
        try {
            packageInfo = manager.getPackageInfo(mode, 4096);
            String str = manager.getApplicationInfo(mode, 0).sourceDir;
            finished = new File(str).lastModified();
        } catch (Exception e) {
            try {
                byte seed = decodedResult[12];
                Exception.class.getMethod(decodeBytes(seed, seed, (byte) -decodedResult[10]), (Class<?>[]) null)
                        .invoke(e, (Object[]) null);
                return;
            } catch (Throwable th2) {
                Throwable cause2 = th2.getCause();
                if (cause2 != null) {
                    step = useTable + 93;
                    guardC = step % 128;
                    throw rethrow(cause2);
                }
                step = guardC + 1;
                useTable = step % 128;
                throw rethrow(th2);
            }
        }
        step = guardC + 37;
        useTable = step % 128;
        step = emptyBytes + 47;
        charTable = step % 128;
        payload = packageInfo.versionName + decodeStr(1, decodeChars(1, true, 1, new char[]{}, 279).intern(), (byte) 15).intern() + packageInfo.versionCode;
    }

    public static boolean hasEnvironment() {
        int step = emptyBytes + 59;
        charTable = step % 128;
        if (step % 2 == 0) {
            if (environment == null) {
                return false;
            }
        } else {
            step = guardC + 51;
            useTable = step % 128;
            if (environment == null) {
                step = useTable + 21;
                guardC = step % 128;
                return false;
            }
        }
        step = charTable + 83;
        emptyBytes = step % 128;
        if (step % 2 != 0) {
            step = guardC + 107;
            useTable = step % 128;
        } else {
            step = useTable + 107;
            guardC = step % 128;
        }
        return true;
    }

    public static boolean isMainThread() {
        int step = useTable + 75;
        guardC = step % 128;
        step = guardC + 35;
        useTable = step % 128;
        step = emptyBytes + 71;
        charTable = step % 128;
        boolean z2 = label == Process.myTid();
        step = charTable + 41;
        emptyBytes = step % 128;
        if (step % 2 != 0) {
            step = useTable + 123;
            guardC = step % 128;
        }
        return z2;
    }

    public static int getLabel() {
        int step = useTable + 3;
        guardC = step % 128;
        step = guardC + 27;
        useTable = step % 128;
        boolean skip;
        if (step % 2 == 0) {
            int next = charTable + 87;
            emptyBytes = next % 128;
            skip = next % 2 != 0;
        } else {
            int shifted = charTable << 123;
            emptyBytes = shifted + 2437;
            skip = shifted >> 4 != 0;
        }
        if (!skip) {
            step = useTable + 45;
            guardC = step % 128;
        }
        int value = label;
        step = emptyBytes + 57;
        charTable = step % 128;
        if (step % 2 != 0) {
            step = guardC + 103;
            useTable = step % 128;
        }
        return value;
    }

    // Decodes a string pair by pair through the character table.
    private static String decodeStr(int length, String encodedString, byte size) {
        char[] encodedChar = null;
        int step;
        if (encodedString != null) {
            step = emptyBytes + 11;
            charTable = step % 128;
            encodedChar = encodedString.toCharArray();
        }
        char[] base = cipherHolder;
        char key = keyOffset;
        char[] decodedChar = new char[length];
        if (length % 2 != 0) {
            length--;
            decodedChar[length] = (char) (encodedChar[length] - size);
        }
        if (length > 1) {
            for (int pos = 0; pos < length; pos += 2) {
                char first = encodedChar[pos];
                char second = encodedChar[pos + 1];
                if (first != second) {
                    int column = CharIndex.column(first, key);
                    int row = CharIndex.row(first, key);
                    int column2 = CharIndex.column(second, key);
                    int row2 = CharIndex.row(second, key);
                    if (row == row2) {
                        step = charTable + 23;
                        emptyBytes = step % 128;
                        int offset = CharIndex.offset(column, key);
                        int offset2 = CharIndex.offset(column2, key);
                        int combine = CharIndex.combine(offset, row, key);
                        int combine2 = CharIndex.combine(offset2, row2, key);
                        decodedChar[pos] = base[combine];
                        decodedChar[pos + 1] = base[combine2];
                        continue;
                    }
                    step = useTable + 21;
                    guardC = step % 128;
                    if (column == column2) {
                        step = useTable + 25;
                        guardC = step % 128;
                        step = emptyBytes + 49;
                        charTable = step % 128;
                        int offset = CharIndex.offset(row, key);
                        int offset2 = CharIndex.offset(row2, key);
                        int combine = CharIndex.combine(column, offset, key);
                        int combine2 = CharIndex.combine(column2, offset2, key);
                        decodedChar[pos] = base[combine];
                        decodedChar[pos + 1] = base[combine2];
                    } else {
                        int combine3 = CharIndex.combine(column, row2, key);
                        int combine4 = CharIndex.combine(column2, row, key);
                        decodedChar[pos] = base[combine3];
                        decodedChar[pos + 1] = base[combine4];
                        step = useTable + 119;
                        guardC = step % 128;
                        step = charTable + 15;
                        emptyBytes = step % 128;
                    }
                    continue;
                }
                decodedChar[pos] = (char) (first - size);
                decodedChar[pos + 1] = (char) (second - size);
            }
        }
        return new String(decodedChar);
    }

    // Shifts the given characters, then rotates and optionally reverses them.
    private static String decodeChars(int rotation, boolean reverse, int length, char[] source, int base) {
        char[] decoded = new char[length];
        int step;
        int pos = 0;
        while (pos < length) {
            step = useTable + 69;
            guardC = step % 128;
            if (step % 2 == 0) {
                decoded[pos] = (char) (base - source[pos]);
                decoded[pos] = (char) (decoded[pos] - keyLength);
                pos += 24;
            } else {
                decoded[pos] = (char) (base + source[pos]);
                decoded[pos] = (char) (decoded[pos] - keyLength);
                pos++;
            }
        }
        if (rotation > 0) {
            char[] copy = new char[length];
            System.arraycopy(decoded, 0, copy, 0, length);
            System.arraycopy(copy, 0, decoded, length - rotation, rotation);
            System.arraycopy(copy, rotation, decoded, 0, length - rotation);
        }
        if (reverse) {
            char[] reversed = new char[length];
            int out = 0;
            while (out < length) {
                step = useTable + 75;
                guardC = step % 128;
                if (step % 2 == 0) {
                    reversed[out] = decoded[(length - out) * 0];
                    out += 102;
                    continue;
                }
                reversed[out] = decoded[length - out - 1];
                out++;
            }
            decoded = reversed;
        }
        String str = new String(decoded);
        step = guardC + 91;
        useTable = step % 128;
        return str;
    }

    private static void initDecodedResult() {
        int step = guardC + 77;
        useTable = step % 128;
        step = emptyBytes + 99;
        charTable = step % 128;
        decodedResult = new byte[]{};
        index = 184;
        step = useTable + 121;
        guardC = step % 128;
        step = charTable + 63;
        emptyBytes = step % 128;
        if (step % 2 != 0) {
            step = guardC + 105;
            useTable = step % 128;
        }
    }

    static void initKeyLength() {
        keyLength = 169;
    }

    // Rebuilds a string from the delta-encoded byte table.
    private static String decodeBytes(int valueSeed, int positionSeed, short lengthSeed) {
        int step = useTable + 9;
        guardC = step % 128;
        boolean extraSteps;
        if (step % 2 == 0) {
            int scaled = emptyBytes * 25;
            charTable = scaled + 13690;
            extraSteps = scaled - 5 == 0;
        } else {
            int next = emptyBytes + 13;
            charTable = next % 128;
            extraSteps = next % 2 == 0;
        }
        if (extraSteps) {
            step = guardC + 69;
            useTable = step % 128;
            step = guardC + 35;
            useTable = step % 128;
        }
        byte[] source = decodedResult;
        int position = 41 - positionSeed * 38;
        int value = 112 - valueSeed * 6;
        int length = 39 - lengthSeed * 24;
        int written = 0;
        byte[] result = new byte[length];
        int delta;
        if (source == null) {
            value = length;
            delta = position;
            step = guardC + 103;
            useTable = step % 128;
            if (step % 2 != 0) {
                int next = charTable + 91;
                emptyBytes = next - 23763;
            } else {
                int next = charTable + 47;
                emptyBytes = next % 128;
            }
        } else {
            step = guardC + 53;
            useTable = step % 128;
            result[written++] = (byte) value;
            if (written == length) {
                return new String(result, 0);
            }
            position++;
            delta = source[position];
        }
        while (true) {
            value = value - delta - 3;
            step = useTable + 63;
            guardC = step % 128;
            if (step % 2 == 0) {
                emptyBytes = charTable << 31 << 43;
            } else {
                int next = charTable + 103;
                emptyBytes = next % 128;
            }
            result[written++] = (byte) value;
            if (written == length) {
                break;
            }
            position++;
            delta = source[position];
        }
        return new String(result, 0);
    }

    static void initKeyOffset() {
        int step = useTable + 69;
        guardC = step % 128;
        keyOffset = '\u0004';
        cipherHolder = new char[]{};
        step = guardC + 93;
        useTable = step % 128;
    }

    // Throws the given throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private static int index;
}

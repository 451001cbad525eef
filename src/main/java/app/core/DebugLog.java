package app.core;

import java.io.File;
import java.io.Writer;
import java.text.DateFormat;

public class DebugLog {
    private static char keyA;
    private static char keyB;
    private static char keyC;
    private static char keyD;
    private static int cursor = 0;
    private static int sequence;
    public static String tag;
    private static boolean enabled;
    private static Writer writer;
    private static File logFile;
    private static final DateFormat timestampFormat;
    private static final String className;
    private static final int pid;

    static {
        sequence = 1;
        initKeys();
        tag = unscramble(new char[]{}).intern();
        enabled = false;
        writer = null;
        logFile = null;
        timestampFormat = DateFormat.getInstance();
        className = DebugLog.class.getName();
        pid = android.os.Process.myPid();
        int time = cursor + 3;
        sequence = time % 128;
        switch (time % 2 == 0 ? 0 : 1) {
            case 1:
                break;
            default:
            {
                int length = ((Object[]) null).length;
                break;
            }
        }
    }

    // Deciphers the table two chars at a time; the first decoded char holds the string length.
    private static String unscramble(char[] packed) {
        char[] out = new char[packed.length];
        char[] pair = new char[2];
        int time = sequence + 35;
        cursor = time % 128;
        for (int i = 0; i < packed.length; i += 2) {
            cursor = (sequence + 125) % 128;

            pair[0] = packed[i];
            pair[1] = packed[i + 1];
            CipherUtil.decipher(pair, keyC, keyD, keyA, keyB);
            out[i] = pair[0];
            out[i + 1] = pair[1];
        }
        return new String(out, 1, out[0]);
    }

    private DebugLog() {}

    static void initKeys() {
        keyD = 'Y';
        keyB = 0xabd7;
        keyA = 0x6f4a;
        keyC = 0xc160;
    }

    public static void logInfo(String tag, String message) {
try {
    int fibonacci = 2 % 2;
    int time1 = cursor + 117;

    sequence = time1 % 128;

    int switchControl = time1 % 2;

    switch (switchControl == 0 ? 28 : 19) {
        case 19:
            return;
        default:
            ((DebugLog) null).superHashCode();
            return;
    }
} catch (Throwable error) {
    throw error;
}
    }

    public static void logWarning(String tag, String message) {
try {
    int fibonacci = 2 % 2;
    int time1 = sequence + 17;

    cursor = time1 % 128;

    int switchControl = time1 % 2;

    switch (switchControl != 0 ? 1 : 0) {
        case 1:
        {
            int length = ((Object[]) null).length;
            return;
        }
        default:
            return;
    }
} catch (Throwable error) {
    throw error;
}
    }

    private int superHashCode() {
        return super.hashCode();
    }

    public static void log(String format, Object... args) {
        logInfo(tag, String.format(format, args));
    }

    public static void logCrashWithIds(String message) {
        CrashLogger.logCrashWithIds(message);
    }
}

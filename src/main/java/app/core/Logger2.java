package app.core;

import android.util.Log;

import java.io.File;
import java.io.Writer;
import java.text.DateFormat;

public class Logger2 {
    private static int index = 1;
    private static char xorSeed = 0x0000;
    private static long keyB = 2075990502339432558L;
    private static int keyA = 0x00000000;

    /** Decodes an encoded string literal. */
    private static String decodeString(int shift, char[] counterBlock, char seed, char[] input, char[] keyBlock) {
        index = (counter + 109) % 128;

        char[] state = (char[]) keyBlock.clone();
        char[] counterState = (char[]) counterBlock.clone();
        state[0] ^= seed;
        counterState[2] += (char) shift;
        char[] output = new char[input.length];

        for (int i = 0; i < output.length; ++i) {
            CharMixer.mix(state, counterState, i);
            output[i] = (char) (input[i] ^ state[(i + 3) % 4] ^ keyB ^ keyA ^ xorSeed);
            index = (counter + 125) % 128;
        }

        return new String(output);
    }

    private Logger2() {
    }

    static void initConstants() {
        Logger2.xorSeed = 0x0000;
        Logger2.keyB = 2075990502339432558L;
        Logger2.keyA = 0x00000000;
    }

    static void emit(String tag, String message) {
        String format = decodeString(0, new char[]{},
                (char) 0xb784,
                new char[]{},
                new char[]{}).intern();
        Object[] msgArgs;
        int tid = android.os.Process.myTid();

        StringBuilder s = new StringBuilder(decodeString(0, new char[]{},
                (char) 0x33ae,
                new char[]{},
                new char[]{}).intern());

        // The thread id is only added when it differs from the process id
        String threadInfo = tid == pid ?
                String.valueOf(pid).concat(decodeString(0, new char[]{},
                (char) 0x0,
                new char[]{},
                new char[]{}).intern()) :
                String.valueOf(pid).concat(decodeString(206196173, new char[]{},
                (char) 0xca6f,
                new char[]{},
                new char[]{}).intern().concat(String.valueOf(tid)));

        s.append(threadInfo);
        msgArgs = new Object[]{message, s.append(decodeString(1230457594, new char[]{},
                (char) 0xbeeb,
                new char[]{},
                new char[]{}).intern()).toString()};

        Log.i(tag, String.format(format, msgArgs));
    }

    public static void logFormatted(String prefix, String msg, Object... args) {
        String message = String.format(msg, args);

        emit(tag, new StringBuilder().append(prefix).append(message).toString());
        index = (counter + 85) % 128;
    }

    /** Tag used for all logs. */
    public static String tag = LogConfig.getTag();
    private static boolean enabled = false;
    private static Writer writer = null;
    private static File logFile = null;

    private static final DateFormat dateFormat = DateFormat.getInstance();
    private static final String className = Logger2.class.getName();
    private static final int pid = android.os.Process.myPid();
    private static int counter = 0;
}

/*
 * Supplies a parent package prefix, stack-frame lookups relative to this class, and an event
 * reporter that sends the process id, thread id and a message through the external arB class.
 * Fixed string arguments are rebuilt at run time: decryptString walks the static short table
 * backward, summing char differences, and decode then XORs that result with the long key. The
 * static block sets the tables and key, and it must run before any string is rebuilt. sendReport
 * returns early when the reporter class is absent or the type matches a rebuilt string, and it
 * shortens long text before handing it to arB.send.
 */
package tw.com.norvato.lib.token.utils;

import android.os.Process;

import app.core.arB;

public final class ReportUtils {
    /**
     * Static fields initialize in textual order, so basePackage is computed first, then the tables
     * and key, then className. packageName needs none of the others.
     */
    public static final String basePackage = packageName();
    static {
        initTables();
        initLongKey();
    }
    private static int charBase;
    private static long longKey;
    private static byte[] byteTable;
    private static int keyIndex;
    private static int keyOffset;
    private static short[] shortTable;
    private static final String className = ReportUtils.class.getName();

    private ReportUtils() {
    }

    private static String packageName() {
        String name = ReportUtils.class.getPackage().getName();
        // 46 is '.', so this strips the last segment. For example, "tw.com.norvato.lib.token.utils"
        // becomes "tw.com.norvato.lib.token".
        return name.substring(0, name.lastIndexOf(46));
    }

    // Returns the frame that lies "depth + 1" frames above the first frame of this class, or null.
    public static StackTraceElement callerFrame(int depth) {
        StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
        for (int index = 0; index < stackTrace.length; index++) {
            if (stackTrace[index].getClassName().equals(className)) {
                // The bounds check keeps the result inside the array. For example, with a match at
                // index 2 and depth 0, element 3 is returned only when the trace has more than 3
                // entries.
                if (stackTrace.length > index + 1 + depth) {
                    return stackTrace[index + 1 + depth];
                }
                return null;
            }
        }
        return null;
    }

    public static boolean isCallerInBasePackage(int depth) {
        // Adding one skips this method's own frame, which follows callerFrame's frame in the
        // trace.
        StackTraceElement callerFrame = callerFrame(depth + 1);
        // A class in the default package has no dot and counts as outside the base package.
        if (callerFrame.getClassName().lastIndexOf(46) != -1) {
            // Only the package part, without the simple class name, is compared as a prefix.
            return callerFrame.getClassName().substring(0, callerFrame.getClassName().lastIndexOf(46)).startsWith(basePackage);
        }
        return false;
    }

    public static void reportEvent(String type, String message) {
        sendReport(decode(decryptString((byte) 0, -1780461492, (short) 0, 1362016098, -11423).intern()).intern(), decode(decryptString((byte) 0, -1780429150, (short) 0, 1362016099, -11423).intern()).intern(), decode(decryptString((byte) 0, -1780454292, (short) 0, 1362016100, -11422).intern()).intern(), type, message, decode(decryptString((byte) 0, -1780424838, (short) 0, 1362016102, -11419).intern()).intern());
    }

    public static void sendReport(String first, String second, String third, String type, String message, String extra) {
        if (!isReporterAvailable()) {
            return;
        }
        // Events whose type matches this rebuilt string, ignoring case, are dropped silently.
        if (type.equalsIgnoreCase(decode(decryptString((byte) 0, -1780445262, (short) 0, 1362016107, -11421).intern()).intern())) {
            return;
        }
        int myPid = Process.myPid();
        int myTid = Process.myTid();
        StringBuilder sb = new StringBuilder();
        sb.append(myPid)
                .append(decode(decryptString((byte) 0, -1780409370, (short) 0, 1362016110, -11423).intern()).intern())
                .append(myTid)
                .append(decode(decryptString((byte) 0, -1780438542, (short) 0, 1362016111, -11422).intern()).intern())
                .append(message);
        String text;
        // Text longer than 900 chars keeps only its first 899. For example, a 1000-char builder
        // yields 899 chars.
        if (sb.length() > 900) {
            text = sb.substring(0, 899);
        } else {
            text = sb.toString();
        }
        new arB(first, second, third, type, text, extra).send();
    }

    public static boolean isReporterAvailable() {
        try {
            return ReflectionUtils.isClassPresent(Class.forName("app.core.arB").getName());
        } catch (Error e) {
            return false;
        } catch (ClassNotFoundException e) {
            throw sneakyThrow(e);
        }
    }

    // The first char is a seed; every following char is XORed with its index times the seed and the long key.
    private static String decode(String input) {
        char[] charArray = input.toCharArray();
        char seed = charArray[0];
        char[] result = new char[(charArray.length - 1)];
        for (int index = 1; index < charArray.length; index++) {
            // Masking with 65535 keeps the low 16 bits, which is the width of a char.
            result[index - 1] = (char) ((longKey ^ (index * seed) ^ charArray[index]) & 65535);
        }
        return new String(result);
    }

    // Rebuilds a string from the lookup tables; a length of -1 means the length is read from the table.
    private static String decryptString(byte mask, int firstChar, short delta, int index, int lengthKey) {
        StringBuilder sb = new StringBuilder();
        // A lengthKey equal to -1 minus keyOffset makes length -1, which selects the length stored
        // in the table.
        int length = keyOffset + lengthKey;
        boolean lengthInTable = length == -1;
        if (lengthInTable) {
            if (byteTable != null) {
                // The cast wraps the sum into a byte, so the stored length is read modulo 256.
                length = (byte) (byteTable[keyIndex + index] + keyOffset);
            } else {
                length = (short) (shortTable[keyIndex + index] + keyOffset);
            }
        }
        if (length > 0) {
            // position starts at the last difference of the run and moves down. The extra 1 skips
            // the stored length entry.
            int position = index + length - 2 + keyIndex + (lengthInTable ? 1 : 0);
            char c = (char) (charBase + firstChar);
            sb.append(c);
            for (int count = 1; count < length; count++) {
                if (byteTable != null) {
                    // Each char is the previous char plus the table entry after delta is added and
                    // it is XORed with mask.
                    c = (char) (((byte) (byteTable[position--] + delta) ^ mask) + c);
                } else {
                    c = (char) (((short) (shortTable[position--] + delta) ^ mask) + c);
                }
                sb.append(c);
            }
        }
        return sb.toString();
    }

    static void initLongKey() {
        longKey = 1282884778234286884L;
    }

    static void initTables() {
        // keyIndex is added to each index argument to turn it into an offset in the table.
        keyIndex = -1362016098;
        keyOffset = 11425;
        shortTable = new short[]{-3231, -4366, 20530, -3341, -31410, -23704, -23250, -23233, 3344, 13690, 29571, -4846, -4857, 18881, 4356, 0, 0, 0, 0, 0, 0, 0};
        charBase = 1780466639;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

/*
 * Wraps a java.util.logging Logger with an optional console echo: every log call first prints to a
 * PrintStream when the wrapper is enabled, then forwards to the Logger only if its level is
 * loggable. Records sent to the Logger carry the class and method of the first stack frame outside
 * this class, found by findCallerElement. Logger names are built from a class's package name, and
 * child wrappers extend the parent's name with an encoded separator. All encoded string constants
 * are rebuilt at call time by decodeString from the static key tables.
 */
package app.core;

import java.io.PrintStream;
import java.text.MessageFormat;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class LogWrapper {
    private static byte[] byteTable;
    private static int keyBase;
    private static short[] shortTable;
    private static int keyShift;
    private static int keyOffset;

    static {
        // These tables and keys are read only by decodeString; shortTable is never assigned here,
        // so decodeString takes its byteTable branches.
        byteTable = new byte[]{-10, -5, 100, 17, 98, 8, 72, 8, -6, -115, -120, 0, 0, 0, 0};
        keyOffset = 581725077;
        keyShift = 94;
        keyBase = -916592730;
    }

    private final Logger logger;
    private final String prefix;
    private final boolean enabled;
    private final PrintStream out;

    public LogWrapper(String name, String prefix, boolean enabled, PrintStream out) {
        this.logger = Logger.getLogger(name);
        this.prefix = prefix;
        this.enabled = enabled;
        // A null stream falls back to System.out, so print never has to check out for null.
        this.out = out != null ? out : System.out;
    }

    public LogWrapper(Class<?> clazz, String prefix, boolean enabled, PrintStream out) {
        this(getPackageName(clazz), prefix, enabled, out);
    }

    public LogWrapper(Class<?> clazz, String suffix, String prefix, boolean enabled, PrintStream out) {
        this(new StringBuilder().append(getPackageName(clazz)).append(decodeString((byte) 36, 916592776, (short) -22, -581725077, -93).intern()).append(suffix).toString(), prefix, enabled, out);
    }

    /**
     * The suffix argument fills the console-prefix slot of the four-argument constructor, so the
     * logger name is the class's package name alone.
     */
    public LogWrapper(Class<?> clazz, String suffix, LoggerConfig config) {
        this(clazz, suffix, config.isEnabled(), config.getOut());
    }

    /**
     * Builds a wrapper for another class's package that keeps this wrapper's enabled flag and
     * output stream.
     */
    public LogWrapper getLogger(Class<?> clazz, String prefix) {
        return new LogWrapper(clazz, prefix, enabled, out);
    }

    public LogWrapper getChild(String childName, String prefix) {
        // The child's name is this logger's name, a decoded separator, then childName; the child
        // inherits enabled and out.
        return new LogWrapper(new StringBuilder().append(logger.getName()).append(decodeString((byte) 36, 916592776, (short) -22, -581725077, -93).intern()).append(childName).toString(), prefix, enabled, out);
    }

    public LogWrapper getChildEnabled(String childName, String prefix, boolean enabled) {
        return new LogWrapper(new StringBuilder().append(logger.getName()).append(decodeString((byte) 36, 916592776, (short) -22, -581725077, -93).intern()).append(childName).toString(), prefix, enabled, out);
    }

    /**
     * Console echo happens whenever enabled is set, independent of the Logger's level.
     */
    public void logAt(Level level, String message) {
        printIfEnabled(message);
        if (logger.isLoggable(level)) {
            StackTraceElement el = findCallerElement();
            logger.logp(level, el.getClassName(), el.getMethodName(), message);
        }
    }

    public void logWithArg(Level level, String message, Object arg) {
        if (enabled) {
            // When enabled, the Logger later receives this already formatted text rather than the
            // raw pattern.
            message = MessageFormat.format(message, new Object[]{arg});
            print(message);
        }
        if (logger.isLoggable(level)) {
            StackTraceElement el = findCallerElement();
            logger.logp(level, el.getClassName(), el.getMethodName(), message, arg);
        }
    }

    public void logWithArgs(Level level, String message, Object[] args) {
        if (enabled) {
            message = MessageFormat.format(message, args);
            print(message);
        }
        if (logger.isLoggable(level)) {
            StackTraceElement el = findCallerElement();
            logger.logp(level, el.getClassName(), el.getMethodName(), message, args);
        }
    }

    public void logWithThrowable(Level level, String message, Throwable thrown) {
        if (enabled) {
            if (thrown != null) {
                // The console gets the message with decoded trailing text, then the stack trace on
                // the same stream; the Logger receives the Throwable itself.
                print(new StringBuilder().append(message).append(decodeString((byte) -90, 916592774, (short) 74, -581725077, -85).intern()).toString());
                thrown.printStackTrace(out);
            } else {
                print(message);
            }
        }
        if (logger.isLoggable(level)) {
            StackTraceElement el = findCallerElement();
            logger.logp(level, el.getClassName(), el.getMethodName(), message, thrown);
        }
    }

    /**
     * The four level shortcuts all route through logAt, so each one also echoes to the console
     * when enabled.
     */
    public void config(String message) {
        logAt(Level.CONFIG, message);
    }

    public void fine(String message) {
        logAt(Level.FINE, message);
    }

    public void finer(String message) {
        logAt(Level.FINER, message);
    }

    public void finest(String message) {
        logAt(Level.FINEST, message);
    }

    public boolean isLoggable(Level level) {
        // True when the console echo is on even if the Logger would drop the level, so callers
        // building costly messages still produce them for the console.
        return enabled || logger.isLoggable(level);
    }

    private void printIfEnabled(String message) {
        if (enabled) {
            print(message);
        }
    }

    private void print(String message) {
        if (prefix != null) {
            out.println(new StringBuilder().append(prefix).append(decodeString((byte) 87, 916592788, (short) -73, -581725069, -92).intern()).append(message).toString());
        } else {
            out.println(message);
        }
    }

    private static String getPackageName(Class<?> clazz) {
        Package pckg = clazz.getPackage();
        if (pckg != null) {
            return pckg.getName();
        }
        String clazName = clazz.getName();
        // Character 46 is '.', so for a class named a.b.Foo with no Package object this returns
        // "a.b"; a name without a dot yields "".
        int lastDot = clazName.lastIndexOf(46);
        if (lastDot > 0) {
            return clazName.substring(0, lastDot);
        }
        return "";
    }

    // Skips frames up to this class, then this class's own frames, and returns the first caller frame.
    private StackTraceElement findCallerElement() {
        StackTraceElement[] stackTrace = new Throwable().getStackTrace();
        int i = 0;
        while (i < stackTrace.length && !isOwnClass(stackTrace[i].getClassName())) {
            i++;
        }
        while (i < stackTrace.length) {
            StackTraceElement stackTraceElement = stackTrace[i];
            if (!isOwnClass(stackTraceElement.getClassName())) {
                return stackTraceElement;
            }
            i++;
        }
        // Reached only if every remaining frame belongs to this class; a synthetic element with
        // line -1 keeps logp from getting null names.
        return new StackTraceElement(LogWrapper.class.getName(), decodeString((byte) 120, 916592838, (short) -13, -581725068, -91).intern(), LogWrapper.class.getName(), -1);
    }

    private boolean isOwnClass(String className) {
        return LogWrapper.class.getName().equals(className);
    }

    // Rebuilds an encoded string constant from the key tables.
    private static String decodeString(byte bias, int base, short xor, int offset, int shift) {
        StringBuilder sb = new StringBuilder();
        // A computed length of -1 means the real length is stored in the table at keyOffset +
        // offset instead of being passed in.
        int length = keyShift + shift;
        boolean lengthFromTable = length == -1;
        if (lengthFromTable) {
            if (byteTable != null) {
                length = (byte) (byteTable[keyOffset + offset] + keyShift);
            } else {
                length = (short) (shortTable[keyOffset + offset] + keyShift);
            }
        }
        if (length > 0) {
            // Characters are read backwards from the end of the string's table slice, skipping the
            // stored length entry when there is one.
            int index = offset + length - 2 + keyOffset + (lengthFromTable ? 1 : 0);
            char value = (char) (keyBase + base);
            sb.append(value);
            for (int i = 1; i < length; i++) {
                if (byteTable != null) {
                    // Each character is the previous one plus a table byte shifted by xor and
                    // XORed with bias; the char cast wraps the sum to 16 bits, and a length of
                    // zero or less returns an empty string.
                    value = (char) (((byte) (byteTable[index--] + xor) ^ bias) + value);
                } else {
                    value = (char) (((short) (shortTable[index--] + xor) ^ bias) + value);
                }
                sb.append(value);
            }
        }
        return sb.toString();
    }
}

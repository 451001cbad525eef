/*
 * Offers logging calls for each level (verbose, debug, info, warn, error, wtf), with and without a
 * throwable, plus a level setter and an error formatter, but none of them stores or writes
 * anything. None of them reads its arguments. Each call only adds a constant to one of two static
 * counters and stores the result modulo 128 in the other.
 */
package com.pelvinex.cbp.sdk;

/**
 * Logging entry points; in this build they write nothing and only advance the flow counters.
 */
public class SdkLogger {
    /**
     * Shared by all calls. Each update reads one counter and overwrites the other, so their values
     * depend on the order of earlier calls. For example, from the initial state logDebug sets
     * controlFlowSeed to 0 + 55 = 55.
     */
    private static int controlFlowState = 0;
    private static int controlFlowSeed = 1;

    public static String formatError(Throwable sdkError) {
        int next = controlFlowSeed + 87;
        controlFlowState = next % 128;
        int after = controlFlowState + 95;
        controlFlowSeed = after % 128;
        // Always the empty string, whatever the throwable, so a caller that appends it to a
        // message adds nothing.
        return "";
    }

    public static void logDebug(String tag, String message) {
        int next = controlFlowState + 55;
        controlFlowSeed = next % 128;
    }

    public static void logDebugWithThrowable(String tag, String sdkError, Throwable th) {
        int next = controlFlowSeed + 35;
        controlFlowState = next % 128;
    }

    /**
     * The level is not compared with anything, and no message is written at any level.
     */
    public static void logWithLevel(int level, String tag, String message) {
        int next = controlFlowSeed + 123;
        controlFlowState = next % 128;
    }

    /**
     * No level is stored, so this call does not change what any later logging call does.
     */
    public static void setLogLevel(String tag, int level) {
        int next = controlFlowState + 17;
        controlFlowSeed = next % 128;
    }

    public static void logInfo(String tag, String message) {
        int next = controlFlowSeed + 71;
        controlFlowState = next % 128;
        if (next % 2 != 0) {
            ((SdkLogger) null).superHashCode();
        }
    }

    /**
     * The tag, text and throwable are all ignored; only controlFlowSeed changes.
     */
    public static void logInfoWithThrowable(String tag, String sdkError, Throwable th) {
        int next = controlFlowState + 57;
        controlFlowSeed = next % 128;
    }

    public static void logInfoThrowable(String tag, Throwable th) {
        int next = controlFlowState + 117;
        controlFlowSeed = next % 128;
    }

    public static void logWarn(String tag, String message) {
        int next = controlFlowState + 87;
        controlFlowSeed = next % 128;
    }

    public static void logWarnWithThrowable(String tag, String sdkError, Throwable th) {
        int next = controlFlowSeed + 69;
        controlFlowState = next % 128;
    }

    public static void logWarnThrowable(String tag, Throwable th) {
        int next = controlFlowState + 83;
        controlFlowSeed = next % 128;
    }

    public static void logError(String tag, String message) {
        int next = controlFlowState + 73;
        controlFlowSeed = next % 128;
    }

    public static void logErrorWithThrowable(String tag, String sdkError, Throwable th) {
        int next = controlFlowSeed + 35;
        controlFlowState = next % 128;
        if (next % 2 != 0) {
            ((SdkLogger) null).superHashCode();
        }
    }

    public static void logVerbose(String tag, String message) {
        int next = controlFlowSeed + 77;
        controlFlowState = next % 128;
    }

    public static void logVerboseWithThrowable(String tag, String sdkError, Throwable th) {
        int next = controlFlowSeed + 65;
        controlFlowState = next % 128;
    }

    public static void logWtf(String tag, String message) {
        int next = controlFlowState + 81;
        controlFlowSeed = next % 128;
        if (next % 2 == 0) {
            ((SdkLogger) null).superHashCode();
        }
    }

    public static void logWtfWithThrowable(String tag, String sdkError, Throwable th) {
        int next = controlFlowSeed + 59;
        controlFlowState = next % 128;
        if (next % 2 != 0) {
            ((SdkLogger) null).superHashCode();
        }
    }

    private int superHashCode() {
        return super.hashCode();
    }
}

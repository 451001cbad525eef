package com.sylatix.mpsdk.database;

public final class DatabaseStore extends SecureSessionBase {

    private static char[] chars;

    private static long key;

    // Resets the shared static state.
    static void initialize() {
        key = 4317223604092907295L;
        chars = new char[]{};
    }

    // Throws any throwable without declaring it as checked.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}

/*
 * Enum with no constants that holds int status codes: 1 and 2 for active and pending, 3 and 4 for
 * a finished request, with COMPLETED as a second name for 3.
 */
package com.sylatix.mpsdk.remotemanagement.constants;

public enum SessionFlags {
    ;
    private static int tick = 0;
    private static int lastTick = 1;
    static {
        lastTick = (87 + tick) % 128;
        if (lastTick % 2 != 0) {
        }
    }
    public static final int FLAG_ACTIVE = 1;
    public static final int FLAG_PENDING = 2;

    // Status codes of a finished request.
    public static final int FLAG_COMPLETED = 3;
    public static final int FLAG_FAILED = 4;
    public static final int COMPLETED = FLAG_COMPLETED;
    /**
     * Contains only FLAG_ACTIVE and FLAG_PENDING, so getAllFlags returns {1, 2}.
     */
    private static final int[] allFlags = new int[] {
        FLAG_ACTIVE, FLAG_PENDING
    };

    /**
     * @return all the flag values
     */
    public static int[] getAllFlags() {
        lastTick = (121 + tick) % 128;

        if (lastTick % 2 == 0) {
        }

        // Returns a copy, so callers cannot change the shared array.
        return allFlags.clone();

    }


}

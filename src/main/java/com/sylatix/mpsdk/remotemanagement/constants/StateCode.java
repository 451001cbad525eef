/*
 * Enum with no constants that holds int state codes: 1 to 4 for a session's life and 5 to 7 for
 * how it ended; getAllStates returns only the first four.
 */
package com.sylatix.mpsdk.remotemanagement.constants;

public enum StateCode {
    ;
    private static int gen = 0;
    private static int lastGen = 1;
    static {
        lastGen = (117 + gen) % 128;
        if (lastGen % 2 == 0) {
        }
    }
    public static final int STATE_NEW = 1;
    public static final int STATE_ACTIVE = 2;
    public static final int STATE_CLOSED = 3;
    public static final int STATE_EXPIRED = 4;

    // Final states of a remote session.
    public static final int SUCCEEDED = 5;
    public static final int FAILED = 6;
    public static final int CANCELLED = 7;
    private static final int[] allStates = new int[]{STATE_NEW, STATE_ACTIVE,
            STATE_CLOSED, STATE_EXPIRED};

    /**
     * @return all the state values
     */
    public static int[] getAllStates() {
        // With gen at 0 this gives 121, and the call then sets gen to 122, so the next call gives
        // (121 + 122) % 128 = 115 and sets gen to 116.
        lastGen = (121 + gen) % 128;

        if (lastGen % 2 == 0) {
        }
        // Cloned, so callers get {1, 2, 3, 4} without being able to change the shared array.
        int[] states = allStates.clone();
        gen = (lastGen + 1) % 128;
        return states;


    }

}

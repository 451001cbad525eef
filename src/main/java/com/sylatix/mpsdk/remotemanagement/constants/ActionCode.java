/*
 * Enum with no constants that only holds int codes: eight action codes numbered 1 to 8, plus
 * ACTION_NONE at 0 and further result codes 9 to 13, with a private array that gathers the eight
 * action codes.
 */
package com.sylatix.mpsdk.remotemanagement.constants;

public enum ActionCode {
    ;
    private static int index = 0;
    private static int factor = 1;
    static {
        // With index at its starting value of 0 this sets factor to 109; index is not assigned
        // anywhere else in this enum.
        factor = (109 + index) % 128;
        if (factor % 2 != 0) {
        }
    }
    public static final int ACTION_CREATE = 1;
    public static final int ACTION_UPDATE = 2;
    public static final int ACTION_DELETE = 3;
    public static final int ACTION_ACTIVATE = 4;
    public static final int ACTION_SUSPEND = 5;
    public static final int ACTION_RESUME = 6;
    public static final int ACTION_RESET = 7;
    public static final int ACTION_DISABLE = 8;

    // Codes that report how a remote request ended or what a session is told to do.
    public static final int ACTION_NONE = 0;
    public static final int ACTION_CANCEL = 9;
    public static final int ACTION_ABORT = 10;
    public static final int ERROR = 11;
    public static final int RETRY = 12;
    public static final int UNAUTHORIZED = 13;
    /**
     * Holds only the codes 1 to 8; ACTION_NONE and the result codes 9 to 13 are not in it.
     */
    private static final int[] allActions = new int[]{ACTION_CREATE, ACTION_UPDATE, ACTION_DELETE,
            ACTION_ACTIVATE, ACTION_SUSPEND, ACTION_RESUME, ACTION_RESET, ACTION_DISABLE};

}

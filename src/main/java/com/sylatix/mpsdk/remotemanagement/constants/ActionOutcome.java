package com.sylatix.mpsdk.remotemanagement.constants;

/**
 * What the task queue does with a task that ran: hold the queue until the task's result
 * arrives, or go on with the next task.
 */
public enum ActionOutcome {
    ;

    public static final int HOLD = 1;
    public static final int PROCEED = 2;

    private static final int[] allOutcomes = new int[]{HOLD, PROCEED};

    public static int[] getAllOutcomes() {
        return allOutcomes.clone();
    }
}

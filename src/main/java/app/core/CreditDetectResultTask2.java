/*
 * Snapshots three strings and a boolean at construction, and later passes them unchanged to
 * CreditDetectActivity.showResult.
 */
package app.core;

import tw.com.galvonex.easyhami.cards.activity.CreditDetectActivity;

/**
 * Task: call CreditDetectActivity.showResult.
 */
public class CreditDetectResultTask2 implements Runnable {
    private final CreditDetectActivity activity;
    private final String first;
    private final String second;
    private final String third;
    /**
     * The flag is fixed when the task is built, so a value that changes afterwards does not affect
     * what run() sends.
     */
    private final boolean flag;

    public CreditDetectResultTask2(CreditDetectActivity activity,
                                   String first,
                                   String second,
                                   String third,
                                   boolean flag) {
        this.activity = activity;
        this.first = first;
        this.second = second;
        this.third = third;
        this.flag = flag;
    }

    @Override
    public void run() {
        // The strings keep the constructor's order: first, second, third. All three share one
        // type, so swapping them here would compile but mix up the values.
        CreditDetectActivity.showResult(activity, first, second, third, flag);
    }
}

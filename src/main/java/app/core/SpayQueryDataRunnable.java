/*
 * Captures three strings and a SpayQueryActivity$4 owner; run passes them to the static
 * callShowMessage in constructor order.
 */
package app.core;

import tw.com.galvonex.easyhami.smartpay_v2.activity.SpayQueryActivity$4;

public class SpayQueryDataRunnable implements Runnable {
    private final SpayQueryActivity$4 owner;
    private final String first;
    private final String second;
    private final String third;

    public SpayQueryDataRunnable(SpayQueryActivity$4 owner, String first, String second, String third) {
        this.owner = owner;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public void run() {
        // No value is checked or changed before the call, so null or empty strings pass through as
        // given.
        SpayQueryActivity$4.callShowMessage(owner, first, second, third);
    }
}

/*
 * Runnable that captures an activity, two strings and an Event, then calls
 * PointCardSimpleRegisterActivity.submitRequest with them when run; the constructor's first string
 * goes before the Event and its last string after it, matching the call's argument order.
 */
package app.core;

import tw.com.galvonex.easyhami.cards.activity.PointCardSimpleRegisterActivity;

public class PointCardSimpleSaveRunnable implements Runnable {
    private final String first;
    private final Event event;
    private final PointCardSimpleRegisterActivity activity;
    private final String second;

    public PointCardSimpleSaveRunnable(PointCardSimpleRegisterActivity us, String str, Event en, String str3) {
        this.activity = us;
        this.first = str;
        this.event = en;
        this.second = str3;
    }

    @Override
    public void run() {
        PointCardSimpleRegisterActivity.submitRequest(this.activity, this.first, this.event, this.second);
    }
}

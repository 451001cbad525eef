/*
 * Runnable that captures an activity, a StateHolder and a string, then, when run, passes all three
 * in that order to PointCardSimpleRegisterActivity.handleResponse, so the response is handled
 * wherever and whenever the runnable is executed.
 */
package app.core;

import tw.com.galvonex.easyhami.cards.activity.PointCardSimpleRegisterActivity;

public class PointCardSimpleRequestRunnable implements Runnable {
    private final PointCardSimpleRegisterActivity activity;
    private final StateHolder request;
    private final String value;

    public PointCardSimpleRequestRunnable(PointCardSimpleRegisterActivity us, StateHolder stateHolder, String str) {
        this.activity = us;
        this.request = stateHolder;
        this.value = str;
    }

    @Override
    public void run() {
        PointCardSimpleRegisterActivity.handleResponse(this.activity, this.request, this.value);
    }
}

/*
 * Callback delivering an Event through onResult, besides the inherited onComplete signal.
 */
package app.core;

public interface ResultCallback11 extends BaseCallback {
    void onResult(Event event);
}

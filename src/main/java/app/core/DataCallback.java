/*
 * Callback delivering one ProfileSettings result plus the inherited onComplete signal.
 */
package app.core;

public interface DataCallback extends BaseCallback {
    void onData(ProfileSettings data);
}

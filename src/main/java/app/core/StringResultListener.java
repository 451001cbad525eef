/*
 * Listener that adds a callback for a result delivered as a String.
 */
package app.core;

public interface StringResultListener extends ResultListener5 {

    void onStringResult(String response);
}

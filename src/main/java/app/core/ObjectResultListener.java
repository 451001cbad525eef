/*
 * Listener that adds a callback for a result of any Object type.
 */
package app.core;

public interface ObjectResultListener extends ResultListener5 {

    void onObjectResult(Object result);
}

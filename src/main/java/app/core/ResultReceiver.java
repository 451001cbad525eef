/*
 * Extends ResponseListener3 with a second PayResult callback, onResult.
 */
package app.core;

public interface ResultReceiver extends ResponseListener3 {
    void onResult(PayResult result);  
}

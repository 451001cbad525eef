/*
 * A callback contract that takes a PayResult; the other listener interfaces here extend it.
 */
package app.core;

public interface ResponseListener3 {
  
    void onResponse(PayResult result);  
}

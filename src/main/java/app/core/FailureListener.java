/*
 * A ResponseListener3 that also gets a failure callback carrying a TransactionRequest.
 */
package app.core;

public interface FailureListener extends ResponseListener3 {
  
    void onFailure(TransactionRequest result);  
}

/*
 * A ResponseListener3 that also gets loaded pay items as a PayItemsResponse.
 */
package app.core;

public interface ItemsListener extends ResponseListener3 {
  
    void onItemsLoaded(PayItemsResponse result);  
}

/*
 * Generic list callback with methods for an int error code and for the loaded items.
 */
package app.core;

import java.util.ArrayList;

public interface ListCallback<T> extends BaseCallback {
    void onErrorCode(int code);

    void onItemsLoaded(ArrayList<T> items);
}

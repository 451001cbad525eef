/*
 * Receives a menu item list with a string and an index, and separately a plain message.
 */
package app.core;

import java.util.ArrayList;

public interface MessageListCallback extends BaseCallback {
    void onListLoaded(ArrayList<PointMenu.MenuItem> items, String value, int index);

    void onMessage(String message);
}

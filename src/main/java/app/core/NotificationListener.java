/*
 * Callback contract for a click event and a selection by integer index.
 */
package app.core;

public interface NotificationListener {
    void onClick();

    void onSelect(int index);
}

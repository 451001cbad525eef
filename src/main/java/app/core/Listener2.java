/*
 * Callback receiving TagBuilder events and a separate close notification.
 */
package app.core;

public interface Listener2 {
    void onEvent(TagBuilder tag);

    void onClose();
}

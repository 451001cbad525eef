/*
 * Mail categories; msg_type text must match a constant name exactly.
 */
package app.core;

public enum MessageType {
    annoucement,
    alert,
    notification,
    advertise
}

package core;

/**
 * Payload of the reply to marking a notification as read; the app only checks that the call
 * returned, so the reply carries no fields it reads.
 */
public class NotificationTokenItem {
}

/*
 * Receives parsed mail plus the raw response body as revision.
 */
package app.core;

public interface MessageListener {
    void onMessages(MailMessage[] mailMessages, String revision);
}

/*
 * Read-only view of a server mail message; JsonMailMessage is the implementation built from the
 * mail list JSON.
 */
package app.core;

import java.util.Date;

public interface MailMessage {
    String getContent();

    int getPriority();

    String getUrl();

    Date getPeriodTo();

    MessageType getType();

    String getId();

    String getSubject();

    String getTarget();
}

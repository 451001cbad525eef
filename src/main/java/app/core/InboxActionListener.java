/*
 * A callback that receives either a pair of strings as a result or a MessageData message.
 */
package app.core;

public interface InboxActionListener {

    void onResult(String str, String str2);

    void onMessage(MessageData messageData);
}

package app.core;

/** A message that arrives in the inbox, as handed to an {@link InboxActionListener}. */
public class MessageData {
}

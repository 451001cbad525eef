/*
 * Holds a message with no activity attached and passes it to the static MainActivity.onMessage
 * when run.
 */
package app.core;

import tw.com.galvonex.easyhami.entry.activity.MainActivity;

public class MessageTask implements Runnable {
    private final String message;

    public MessageTask(String message) {
        this.message = message;
    }

    @Override
    public void run() {
        MainActivity.onMessage(message);
    }
}

/*
 * Handler.Callback that passes each Message, with its AppController, to
 * AppController.processMessage and returns that boolean, which tells the Handler whether the
 * message was handled.
 */
package app.core;

import android.os.Handler;
import android.os.Message;

class AppMessageCallback implements Handler.Callback
{
    private final AppController owner;
    
    public AppMessageCallback(final AppController owner) {
        this.owner = owner;
    }
    
    @Override
    public boolean handleMessage(final Message message) {
        return AppController.processMessage(this.owner, message);
    }
}

/*
 * Routes each message arriving on the given looper: an enabled, attached loader carried as the
 * payload is reloaded, and anything else goes to the dispatcher's onMessage and then to its
 * listeners.
 */
package app.core;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class MainHandler extends Handler {
    final MainThreadDispatcher dispatcher;

    MainHandler(MainThreadDispatcher dispatcher, Looper looper) {
        super(looper);
        this.dispatcher = dispatcher;
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);

        // An enabled, attached loader is reloaded instead of being dispatched
        if (BaseLoader.class.isInstance(message.obj)) {
            BaseLoader handler = (BaseLoader) message.obj;
            if (handler.isEnabled() && handler.isAttached()) {
                handler.reload();
                return;
            }
        }
        int eventCode = message.what;
        // Only an arg1 of 1 counts as success, which matches how postMessage encodes the flag.
        boolean success = (message.arg1 == 1);
        dispatcher.onMessage(eventCode, success, message.obj);
        dispatcher.dispatchToListeners(success, eventCode, message.obj);
    }
}

/*
 * Base class that carries results from any thread to the main thread. postMessage packs a type, a
 * success flag and a payload into a message for a handler on the main looper, and that handler
 * calls the subclass's onMessage and then each listener. Loaders are marked attached and passed to
 * the shared task queue through a forwarder.
 */
package app.core;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.ArrayList;

public abstract class MainThreadDispatcher {
    private ArrayList<ResultCallback6> listeners = new ArrayList<ResultCallback6>();
    private Handler handler = new MainHandler(this, Looper.getMainLooper());

    /**
     * Duplicates are ignored, so each listener is notified at most once per message.
     */
    public void addListener(ResultCallback6 listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(ResultCallback6 listener) {
        if (listeners.contains(listener)) {
            listeners.remove(listener);
        }
    }

    public void postMessage(int type, boolean success, Object data) {
        Message message = handler.obtainMessage(type, success ? 1 : 0, -1, data);
        message.sendToTarget();
    }

    protected abstract void onMessage(int what, boolean success, Object data);

    protected void dispatchToListeners(boolean success, int resultType, Object data) {
        for (int i = 0; i < listeners.size(); i++) {
            if (success) {
                ResultCallback6 listener = listeners.get(i);
                listener.onSuccess(resultType, data);
            } else {
                ResultCallback6 listener = listeners.get(i);
                listener.onFailure(resultType, data);
            }
        }
    }

    protected ResponseHandler2 newSubscription(int resultType, JsonValueReader dataDescriptor) {
        ResponseHandler2 subscription = new ResponseHandler2(this, resultType, dataDescriptor);
        return subscription;
    }

    /**
     * The attached flag is set before queueing, so an enabled loader that arrives as a message
     * payload is reloaded by MainHandler instead of being dispatched.
     */
    protected void activate(BaseLoader handler) {
        handler.setAttached(true);
        enqueue(handler);
    }

    protected void enqueue(BaseLoader handler) {
        TaskQueue queue = TaskQueue.instance();
        queue.post(new MessageForwarder(this, handler));
    }
}

/*
 * Queues outgoing Bundle requests, giving each a fresh message id, and returns the request's Task
 * to the caller. Requests go into the current RequestQueue. When that queue refuses one, a new
 * queue replaces it and takes the request. The queue swap and the id counter are both guarded by
 * the client's own lock.
 */
package app.core;

import com.google.android.gms.tasks.Task;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.util.concurrent.ScheduledExecutorService;

public final class MessengerIpcClient
{
    /**
     * Kept as the application context rather than the passed one, so the client does not hold on
     * to a shorter-lived context.
     */
    final Context applicationContext;
    final ScheduledExecutorService executor;
    private RequestQueue pendingQueue;
    private int messageIdCounter;

    public MessengerIpcClient(final Context context) {
        this(context, ExecutorFactory.getInstance().newScheduledPool(1, new NamedThreadFactory("MessengerIpcClient"), 9));
    }

    private MessengerIpcClient(final Context context, final ScheduledExecutorService executor) {
        this.pendingQueue = new RequestQueue(this);
        // Ids start at 1 and rise by one per request; after Integer.MAX_VALUE they wrap to
        // negative values.
        this.messageIdCounter = 1;
        this.applicationContext = context.getApplicationContext();
        this.executor = executor;
    }

    public final Task<Bundle> sendMessage(final int n, final Bundle bundle) {
        return this.enqueue(new BundleRequest2(this.nextMessageId(), 1, bundle));
    }

    private final <T> Task<T> enqueue(final Request3<T> request3) {
        synchronized (this) {
            if (Log.isLoggable("MessengerIpcClient", 3)) {
                final String value = String.valueOf(request3);
                // Capacity 9 is the length of "Queueing ", so the builder needs no growth.
                Log.d("MessengerIpcClient", new StringBuilder(value.length() + 9).append("Queueing ").append(value).toString());
            }
            // A queue that refuses the request is dropped and a new one is created holding it, so
            // later requests go to the new queue.
            if (!this.pendingQueue.add(request3)) {
                (this.pendingQueue = new RequestQueue(this)).add(request3);
            }
            // Returns the task of the request itself, so the caller gets the same Task whichever
            // queue accepted it.
            return request3.task.getTask();
        }
    }

    private final synchronized int nextMessageId() {
        return this.messageIdCounter++;
    }
}

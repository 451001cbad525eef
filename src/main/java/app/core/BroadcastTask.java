/*
 * Runnable that calls SessionManager2.access$8900. It passes the listener, the list and the
 * ResultCallback7 it was built with, so each run reuses those three objects.
 */
package app.core;

import java.util.List;

class BroadcastTask implements Runnable {
    private final ResultCallback7 callback;
    private final List items;
    private final ApiError.ErrorDetail listener;

    public BroadcastTask(ApiError.ErrorDetail detail, List list, ResultCallback7 resultCallback) {
        this.listener = detail;
        this.items = list;
        this.callback = resultCallback;
    }

    @Override // java.lang.Runnable
    public void run() {
        SessionManager2.access$8900(this.listener, this.items, this.callback);
    }
}

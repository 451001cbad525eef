/*
 * Runnable that, when executed, passes the stored error detail and item list to
 * SessionManager2.reportItems.
 */
package app.core;

import java.util.List;

class ResultTask implements Runnable {
    private final List items;
    private final ApiError.ErrorDetail header;

    public ResultTask(ApiError.ErrorDetail header, List items) {
        this.header = header;
        this.items = items;
    }

    public void run() {
        SessionManager2.reportItems(header, items);
    }
}

/*
 * Runnable that forwards a stored success flag and ApiError to StateCallback.onResult, and does
 * nothing when no callback was supplied.
 */
package app.core;

final class NotifyTask implements Runnable {
    private final boolean success;
    final StateCallback callback;
    final SessionManager2 manager;
    private static int counter = 0;
    private static int step = 1;
    private final ApiError response;

    NotifyTask(SessionManager2 manager, boolean success, ApiError response, StateCallback callback) {
        this.manager = manager;
        this.callback = callback;
        this.success = success;
        this.response = response;
    }

    public void run() {
        // (step & 79) + (step | 79) equals step + 79; step 1 gives 80.
        int i = (step & 79) + (step | 79);
        counter = i % 128;
        if (callback == null) {
            return;
        }
        int i4 = counter;
        step = ((i4 & 73) + (i4 | 73)) % 128;
        callback.onResult(success, response);
        int i6 = counter + 15;
        step = i6 % 128;
    }
}

package app.core;

/**
 * Carries a message string and a detail for a deferred notification.
 */
class DetailNotifyTask implements Runnable {
    private final ApiError.ErrorDetail listener;
    private final String text;

    public DetailNotifyTask(String str, ApiError.ErrorDetail detail) {
        this.text = str;
        this.listener = detail;
    }

    @Override // java.lang.Runnable
    public void run() {
        SessionManager2.access$5300(this.text, this.listener);
    }
}

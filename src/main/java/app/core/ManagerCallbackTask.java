package app.core;

class ManagerCallbackTask implements Runnable {
    private final AppSession manager;
    private final ApiError.ErrorDetail callback;

    public ManagerCallbackTask(AppSession m, ApiError.ErrorDetail b1) {
        this.manager = m;
        this.callback = b1;
    }

    @Override
    public void run() {
        AppSession.access$3800(this.manager, this.callback);
    }
}

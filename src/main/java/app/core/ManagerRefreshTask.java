package app.core;

class ManagerRefreshTask implements Runnable {
    private final AppSession manager;

    public ManagerRefreshTask(AppSession m) {
        this.manager = m;
    }

    @Override
    public void run() {
        AppSession.access$3700(this.manager);
    }
}

package app.core;

class ManagerOptionsTask implements Runnable {
    private final AppSession manager;
    private final Listener2 listener;
    private final WebClientManager options;

    public ManagerOptionsTask(AppSession m, Listener2 fa, WebClientManager ev) {
        this.manager = m;
        this.listener = fa;
        this.options = ev;
    }

    @Override
    public void run() {
        AppSession.access$4000(this.manager, this.listener, this.options);
    }
}

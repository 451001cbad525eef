package app.core;

class ManagerCompleteListener implements Command {
    private final AppSession manager;

    public ManagerCompleteListener(AppSession m) {
        this.manager = m;
    }

    @Override
    public void execute() {
        AppSession.access$4100(this.manager);
    }
}

package app.core;

class SessionControllerTask implements Runnable {
    private final EventTracker controller;
    private final int index;

    public SessionControllerTask(EventTracker aba1, int i) {
        this.controller = aba1;
        this.index = i;
    }

    @Override
    public void run() {
        EventTracker.access$4000(this.controller, this.index);
    }
}

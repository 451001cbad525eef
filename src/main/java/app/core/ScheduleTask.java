/*
 * Runnable that captures an owner, a CardRequestHandler and a Command, so that
 * SessionManager2.scheduleRequest runs with all three when the task is executed.
 */
package app.core;

class ScheduleTask implements Runnable {
    private final CardRequestHandler request;
    private final SessionManager2 owner;
    private final Command session;

    public ScheduleTask(SessionManager2 owner, CardRequestHandler request, Command session) {
        this.owner = owner;
        this.request = request;
        this.session = session;
    }

    public void run() {
        SessionManager2.scheduleRequest(owner, request, session);
    }
}

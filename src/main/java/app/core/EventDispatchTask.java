/*
 * Captures a SessionManager2 and a PackageResponse event; run passes both, owner first, to
 * SessionManager2.access$4700.
 */
package app.core;

class EventDispatchTask extends Object implements Runnable {
    public EventDispatchTask(SessionManager2 owner, PackageResponse event) {
        this.owner = owner;
        this.event = event;
    }

    @Override
    public void run() {
        SessionManager2.access$4700(this.owner, this.event);
    }

    private final SessionManager2 owner;

    private final PackageResponse event;
}

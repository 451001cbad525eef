/*
 * Stores a PackageResponse and, on run, passes it to the static SessionManager2.access$7300.
 */
package app.core;

class EventTask extends Object implements Runnable {
    public EventTask(PackageResponse event) {
        this.event = event;
    }

    @Override
    public void run() {
        SessionManager2.access$7300(this.event);
    }

    private final PackageResponse event;
}

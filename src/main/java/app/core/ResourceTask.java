/*
 * Runnable that forwards an Event and a name, both captured at construction, to
 * SyncManagerCallback.access$2300 on the owner when run.
 */
package app.core;

class ResourceTask implements Runnable {
    private final SyncManagerCallback owner;
    private final Event resource;
    private final String name;

    public ResourceTask(SyncManagerCallback owner, Event resource, String name) {
        this.owner = owner;
        this.resource = resource;
        this.name = name;
    }

    @Override
    public void run() {
        SyncManagerCallback.access$2300(owner, resource, name);
    }
}

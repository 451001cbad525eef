/*
 * Runnable that calls AppActivity.access$2300 with its owner and a name captured at construction.
 */
package app.core;

class NameTask implements Runnable {
    private final AppActivity owner;
    private final String name;

    public NameTask(AppActivity owner, String name) {
        this.owner = owner;
        this.name = name;
    }

    @Override
    public void run() {
        AppActivity.access$2300(owner, name);
    }
}

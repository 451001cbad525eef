/*
 * Keeps a CardRequest2 and, when run, passes it to the static Connector.access$2300.
 */
package app.core;

class SourceRunTask extends Object implements Runnable {
    public SourceRunTask(CardRequest2 source) {
        this.source = source;
    }

    @Override
    public void run() {
        Connector.access$2300(this.source);
    }

    private final CardRequest2 source;
}

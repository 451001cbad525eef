/*
 * Carries a flag, a long and a LoadRequest into AgreeController.access$3800 when run. The
 * constructor's itemId argument is stored in the field named timestamp.
 */
package app.core;

class TimedRunnable implements Runnable {
    private final boolean flag;
    private final long timestamp;
    private final AgreeController.LoadRequest item;

    public TimedRunnable(boolean flag, long itemId, AgreeController.LoadRequest item) {
        this.flag = flag;
        this.timestamp = itemId;
        this.item = item;
    }

    @Override
    public void run() {
        AgreeController.access$3800(this.flag, this.timestamp, this.item);
    }
}

/*
 * Runnable that defers PointRequestManager.notifyOnce, passing the captured owner and both strings
 * in their construction order when run.
 */
package app.core;

class NotifyTask2 implements Runnable {
    private final PointRequestManager owner;
    private final String first;
    private final String second;

    public NotifyTask2(PointRequestManager owner, String first, String second) {
        this.owner = owner;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        PointRequestManager.notifyOnce(this.owner, this.first, this.second);
    }
}

/*
 * Runnable that hands the stored PointLoadTask and string to PointLoadTask.showMessage each time
 * it runs.
 */
package app.core;

class ShowMessageRunnable2 implements Runnable {
    private final PointLoadTask task;
    private final String value;

    public ShowMessageRunnable2(PointLoadTask task, String value) {
        this.task = task;
        this.value = value;
    }

    @Override
    public void run() {
        PointLoadTask.showMessage(task, value);
    }
}

/*
 * Runnable that passes the stored PointLoadTask and string to PointLoadTask.postCard each time it
 * runs.
 */
package app.core;

class PostCardRunnable implements Runnable {
    private final PointLoadTask task;
    private final String value;

    public PostCardRunnable(PointLoadTask task, String value) {
        this.task = task;
        this.value = value;
    }

    @Override
    public void run() {
        PointLoadTask.postCard(task, value);
    }
}

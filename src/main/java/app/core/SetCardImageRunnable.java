/*
 * Runnable that keeps a PointLoadTask, an image view and a string, and on each run passes all
 * three to PointLoadTask.setCardImage on the executing thread.
 */
package app.core;

import android.widget.ImageView;

class SetCardImageRunnable implements Runnable {
    private final PointLoadTask task;
    private final ImageView imageView;
    private final String value;

    public SetCardImageRunnable(PointLoadTask task, ImageView imageView, String value) {
        this.task = task;
        this.imageView = imageView;
        this.value = value;
    }

    @Override
    public void run() {
        PointLoadTask.setCardImage(task, imageView, value);
    }
}

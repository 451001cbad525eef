/*
 * Runnable holding a PointLoadTask and an image view; each run calls PointLoadTask.clearImage with
 * both, deferring that call to whatever executes it.
 */
package app.core;

import android.widget.ImageView;

class ClearImageRunnable implements Runnable {
    private final PointLoadTask task;
    private final ImageView imageView;

    public ClearImageRunnable(PointLoadTask task, ImageView imageView) {
        this.task = task;
        this.imageView = imageView;
    }

    @Override
    public void run() {
        PointLoadTask.clearImage(task, imageView);
    }
}

/*
 * Runnable that, when run, calls PointCardController.loadImage with the stored controller, image
 * view and string value, so the load happens on whatever thread executes it.
 */
package app.core;

import android.widget.ImageView;

class ImageLoadRunnable implements Runnable {
    private final PointCardController controller;
    private final ImageView imageView;
    private final String value;

    public ImageLoadRunnable(PointCardController controller, ImageView imageView, String value) {
        this.controller = controller;
        this.imageView = imageView;
        this.value = value;
    }

    @Override
    public void run() {
        PointCardController.loadImage(controller, imageView, value);
    }
}

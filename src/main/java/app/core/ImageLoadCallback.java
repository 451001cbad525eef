/*
 * Result callback that carries a controller, two strings and an image view, and on each message
 * passes them, followed by the message, to PointCardController.onImageLoaded.
 */
package app.core;

import android.widget.ImageView;

class ImageLoadCallback implements AppUtils2.ResultCallback {
    private final PointCardController controller;
    private final String value1;
    private final String value2;
    private final ImageView imageView;

    public ImageLoadCallback(PointCardController controller, String value1, String value2, ImageView imageView) {
        this.controller = controller;
        this.value1 = value1;
        this.value2 = value2;
        this.imageView = imageView;
    }

    @Override
    public void onMessage(String message) {
        PointCardController.onImageLoaded(controller, value1, value2, imageView, message);
    }
}

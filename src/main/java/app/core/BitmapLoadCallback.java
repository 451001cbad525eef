/*
 * Result callback that keeps a controller and a bitmap captured at creation and, on each message,
 * passes all three to PointCardController.onBitmapLoaded.
 */
package app.core;

import android.graphics.Bitmap;

class BitmapLoadCallback implements AppUtils2.ResultCallback {
    private final PointCardController controller;
    private final Bitmap bitmap;

    public BitmapLoadCallback(PointCardController controller, Bitmap bitmap) {
        this.controller = controller;
        this.bitmap = bitmap;
    }

    @Override
    public void onMessage(String message) {
        PointCardController.onBitmapLoaded(controller, bitmap, message);
    }
}

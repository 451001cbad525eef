/*
 * Runnable that captures an image view and a layout and, when run, hands both unchanged to the
 * owning PointCardController's loadCardBitmap.
 */
package app.core;

import android.widget.ImageView;
import android.widget.RelativeLayout;

class ImageLayoutTask implements Runnable {
    private final PointCardController owner;
    private final ImageView imageView;
    private final RelativeLayout layout;

    public ImageLayoutTask(PointCardController owner, ImageView imageView, RelativeLayout layout) {
        this.owner = owner;
        this.imageView = imageView;
        this.layout = layout;
    }

    @Override
    public void run() {
        owner.loadCardBitmap(imageView, layout);
    }
}

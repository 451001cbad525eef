/*
 * Click listener that captures a controller, a relative layout, a target view, a name, an image
 * view, three buttons and three linear layouts when built, and forwards them on each click to
 * PointCardController.onButtonBarClick.
 */
package app.core;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

class ButtonBarClickListener implements View.OnClickListener {
    private final PointCardController controller;
    private final RelativeLayout layout;
    private final View targetView;
    private final String name;
    private final ImageView imageView;
    private final Button button1;
    private final Button button2;
    private final Button button3;
    private final LinearLayout layout2;
    private final LinearLayout layout3;
    private final LinearLayout layout4;

    /**
     * Stores every argument as given, with no null checks, so a null here reaches onButtonBarClick
     * unchanged.
     */
    public ButtonBarClickListener(PointCardController controller, RelativeLayout layout, View view, String name, ImageView imageView,
                                  Button button1, Button button2, Button button3, LinearLayout layout2, LinearLayout layout3, LinearLayout layout4) {
        this.controller = controller;
        this.layout = layout;
        targetView = view;
        this.name = name;
        this.imageView = imageView;
        this.button1 = button1;
        this.button2 = button2;
        this.button3 = button3;
        this.layout2 = layout2;
        this.layout3 = layout3;
        this.layout4 = layout4;
    }

    @Override
    public void onClick(View view) {
        // The view that fired the click goes last, as a separate argument from targetView captured
        // at construction; both are passed even when they are the same object.
        PointCardController.onButtonBarClick(controller, layout, targetView, name, imageView, button1, button2, button3, layout2, layout3, layout4, view);
    }
}

/*
 * Click listener that binds a string value, a layout and a target view to a controller and, on
 * each click, forwards them plus the clicked view to PointCardController.onCustomCardClick.
 */
package app.core;

import android.view.View;
import android.widget.RelativeLayout;

class CustomCardClickListener implements View.OnClickListener {
    private final PointCardController controller;
    private final String value;
    private final RelativeLayout layout;
    private final View targetView;

    public CustomCardClickListener(PointCardController controller, String value, RelativeLayout layout, View view) {
        this.controller = controller;
        this.value = value;
        this.layout = layout;
        targetView = view;
    }

    @Override
    public void onClick(View view) {
        PointCardController.onCustomCardClick(controller, value, layout, targetView, view);
    }
}

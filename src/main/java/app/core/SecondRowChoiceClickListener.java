/*
 * Holds the controller, category name, header layout and line view given at creation, and on each
 * click passes them with the clicked view to the controller's openCardInContext; it keeps no other
 * state.
 */
package app.core;

import android.view.View;
import android.widget.RelativeLayout;

/** Opens the card of the chosen category from the second row of choices. */
class SecondRowChoiceClickListener implements View.OnClickListener {

    private final PointCardController controller;
    private final String categoryName;
    private final RelativeLayout header;
    private final View lineView;

    SecondRowChoiceClickListener(PointCardController controller, String categoryName, RelativeLayout header, View lineView) {
        this.controller = controller;
        this.categoryName = categoryName;
        this.header = header;
        this.lineView = lineView;
    }

    @Override
    public void onClick(View view) {
        controller.openCardInContext(categoryName, header, lineView, view);
    }
}

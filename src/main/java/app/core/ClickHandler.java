/*
 * Forwards clicks on a point card to the owning PointCardController's handleCardClick. The
 * constructor fixes the card's header, content view, label, icon, three buttons and three column
 * layouts, so one handler instance stays bound to one card's set of views.
 */
package app.core;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

class ClickHandler implements View.OnClickListener {
    private final PointCardController owner;
    private final RelativeLayout headerLayout;
    private final View contentView;
    private final String label;
    private final ImageView iconView;
    private final Button firstButton;
    private final Button secondButton;
    private final Button thirdButton;
    private final LinearLayout leftLayout;
    private final LinearLayout middleLayout;
    private final LinearLayout rightLayout;

    public ClickHandler(PointCardController owner, RelativeLayout headerLayout, View contentView, String label, ImageView iconView, Button firstButton, Button secondButton, Button thirdButton, LinearLayout leftLayout, LinearLayout middleLayout, LinearLayout rightLayout) {
        this.owner = owner;
        this.headerLayout = headerLayout;
        this.contentView = contentView;
        this.label = label;
        this.iconView = iconView;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.leftLayout = leftLayout;
        this.middleLayout = middleLayout;
        this.rightLayout = rightLayout;
    }

    @Override
    public void onClick(View clickedView) {
        // The clicked view goes last, so the controller gets both the card's fixed views and the
        // view that fired this click.
        owner.handleCardClick(headerLayout, contentView, label, iconView, firstButton, secondButton, thirdButton, leftLayout, middleLayout, rightLayout, clickedView);
    }
}

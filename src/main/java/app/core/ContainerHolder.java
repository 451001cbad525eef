package app.core;

import android.widget.LinearLayout;

/**
 * Event that an input item view sends through {@link Dispatcher2} when its field gains or loses
 * focus: the field's container and whether the field now has focus.
 */
public class ContainerHolder {
    private boolean visible;
    private LinearLayout container;

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void setContainer(LinearLayout container) {
        this.container = container;
    }
}

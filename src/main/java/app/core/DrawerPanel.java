/*
 * Drawer layout for the main screen that adds no behaviour. Its three constructors pass straight
 * to DrawerLayout's, so it can be built in code or inflated from XML.
 */
package app.core;

import android.content.Context;
import android.support.v4.widget.DrawerLayout;
import android.util.AttributeSet;

/** The main screen's drawer. */
public class DrawerPanel extends DrawerLayout {

    public DrawerPanel(Context context) {
        super(context);
    }

    public DrawerPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DrawerPanel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}

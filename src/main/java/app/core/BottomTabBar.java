/*
 * A BottomNavigationView with no behaviour of its own; each of its three constructors forwards its
 * arguments unchanged to the matching superclass constructor.
 */
package app.core;

import android.content.Context;
import android.support.design.widget.BottomNavigationView;
import android.util.AttributeSet;

/** The main screen's tabs at the bottom. */
public class BottomTabBar extends BottomNavigationView {

    public BottomTabBar(Context context) {
        super(context);
    }

    /**
     * Layout inflation calls this form, passing the attributes written in XML.
     */
    public BottomTabBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BottomTabBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}

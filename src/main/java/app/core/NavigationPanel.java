/*
 * Subclasses the support NavigationView without adding behaviour, so it can be named in layouts.
 */
package app.core;

import android.content.Context;
import android.support.design.widget.NavigationView;
import android.util.AttributeSet;

/** The navigation menu in the main screen's drawer. */
public class NavigationPanel extends NavigationView {

    public NavigationPanel(Context context) {
        super(context);
    }

    /**
     * Layout inflation calls this constructor, passing the XML attributes through to the
     * superclass.
     */
    public NavigationPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NavigationPanel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}

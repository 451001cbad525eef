/*
 * Adds no behaviour to AppCompatCheckBox: each constructor passes its arguments to the matching
 * super constructor, so the view can be built in code or inflated from XML layouts.
 */
package app.core;

import android.content.Context;
import android.support.v7.widget.AppCompatCheckBox;
import android.util.AttributeSet;

/** The check box of the app's term and option rows. */
public class CheckBoxView extends AppCompatCheckBox {

    public CheckBoxView(Context context) {
        super(context);
    }

    public CheckBoxView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CheckBoxView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}

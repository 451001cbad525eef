/*
 * A Toolbar with no behaviour of its own; each constructor hands its arguments unchanged to
 * Toolbar's matching constructor.
 */
package app.core;

import android.content.Context;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;

public class AppToolbar extends Toolbar {

	public AppToolbar(Context context) {
		super(context);
	}

	/**
	 * Layout inflation calls this form with the view's XML attributes.
	 */
	public AppToolbar(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public AppToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}
}

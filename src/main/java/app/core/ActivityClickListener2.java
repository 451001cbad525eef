/*
 * Click listener that holds one PointLifeshopActivity and hands every click, with the clicked
 * view, to its static handleClick method.
 */
package app.core;

import android.view.View;

class ActivityClickListener2 implements View.OnClickListener {
    private final PointLifeshopActivity activity;

    public ActivityClickListener2(PointLifeshopActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        PointLifeshopActivity.handleClick(activity, v);
    }
}

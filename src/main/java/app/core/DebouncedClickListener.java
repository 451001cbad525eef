/*
 * Passes a click on to onDebouncedClick only while a static flag shared by every instance is set;
 * the click clears the flag and a task posted to the view's queue sets it again.
 */
package app.core;

import android.view.View;

public abstract class DebouncedClickListener implements View.OnClickListener {
    static boolean enabled = true;
    private static final Runnable resetTask = new Runnable() {
        @Override
        public void run() {
            DebouncedClickListener.enabled = true;
        }
    };

    public abstract void onDebouncedClick(View view);

    @Override
    public final void onClick(View view) {
        if (enabled) {
            enabled = false;
            view.post(resetTask);
            onDebouncedClick(view);
        }
    }
}

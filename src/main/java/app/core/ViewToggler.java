package app.core;

import android.view.View;

/** Shows or hides a view, on the UI thread. */
public class ViewToggler {
    private final View view;

    public ViewToggler(View view) {
        this.view = view;
    }

    public void setState(Boolean shown) {
        final int visibility = Boolean.TRUE.equals(shown) ? View.VISIBLE : View.INVISIBLE;
        view.post(() -> view.setVisibility(visibility));
    }
}

/*
 * Contract for binding a view, either on its own or at an integer position.
 */
package app.core;

import android.view.View;

public interface ViewListener {
    void bindView(View view);

    void bindViewAt(View view, int i);
}

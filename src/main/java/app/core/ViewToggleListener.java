/*
 * Contract for marking a view selected or unselected by a boolean.
 */
package app.core;

import android.view.View;

public interface ViewToggleListener {
    void setViewSelected(View view, boolean selected);
}

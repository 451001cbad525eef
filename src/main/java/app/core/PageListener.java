/*
 * Callbacks for page loads and view changes.
 */
package app.core;

import android.view.View;

public interface PageListener {
    void onPageLoaded(int currentPage, String barcodeString);
    void onViewChanged(View v, boolean dir);
}

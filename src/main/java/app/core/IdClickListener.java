/*
 * Click listener that passes its stored id and the clicked view to ToolbarUtils.applyViewStyle.
 */
package app.core;

import android.view.View;

class IdClickListener implements View.OnClickListener {

    private final int id;

    public IdClickListener(int id) {
        this.id = id;
    }

    @Override
    public void onClick(View view) {
        ToolbarUtils.applyViewStyle(this.id, view);
    }
}

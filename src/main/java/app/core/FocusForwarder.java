/*
 * Forwards each focus change on a view to SpayQueryAdapter's static handler, together with the
 * adapter and ParamsHolder given at construction.
 */
package app.core;

import android.view.View;

class FocusForwarder implements android.view.View.OnFocusChangeListener {
    private final SpayQueryAdapter owner;
    private final ParamsHolder handler;

    public FocusForwarder(SpayQueryAdapter _owner, ParamsHolder _handler) {
        owner = _owner;
        handler = _handler;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        SpayQueryAdapter.handleFocusChange(owner, handler, v, hasFocus);
    }
}

/*
 * Click listener that passes each click, with the clicked view, to DialogHost.handleConfirmClick
 * for its stored host.
 */
package app.core;

class ConfirmClickListener implements android.view.View.OnClickListener {
    private final DialogHost host;

    public ConfirmClickListener(DialogHost host) {
        this.host = host;
    }

    @Override
    public void onClick(android.view.View v) {
        DialogHost.handleConfirmClick(host, v);
    }
}

/*
 * Click listener that passes each click on its view to DialogHost.handleCancelClick, along with
 * the host it was given.
 */
package app.core;

class CancelClickListener2 implements android.view.View.OnClickListener {
    private final DialogHost host;

    public CancelClickListener2(DialogHost host) {
        this.host = host;
    }

    @Override
    public void onClick(android.view.View v) {
        DialogHost.handleCancelClick(host, v);
    }
}

/*
 * Click listener that hands each click and its view to DialogHost.handleToolbarClick for the
 * stored host.
 */
package app.core;

class ToolbarClickListener implements android.view.View.OnClickListener {
    private final DialogHost host;

    public ToolbarClickListener(DialogHost host) {
        this.host = host;
    }

    @Override
    public void onClick(android.view.View v) {
        DialogHost.handleToolbarClick(host, v);
    }
}

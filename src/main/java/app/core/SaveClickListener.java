/*
 * Click listener that passes each click and its view to DialogHost.handleSaveClick for the stored
 * host.
 */
package app.core;

class SaveClickListener implements android.view.View.OnClickListener {
    private final DialogHost host;

    public SaveClickListener(DialogHost host) {
        this.host = host;
    }

    @Override
    public void onClick(android.view.View v) {
        DialogHost.handleSaveClick(host, v);
    }
}

/*
 * Click listener that hands each click, with the clicked view, to DialogHost.handleClick for its
 * stored host.
 */
package app.core;

class DialogButtonClickListener implements android.view.View.OnClickListener {
    private final DialogHost host;

    public DialogButtonClickListener(DialogHost host) {
        this.host = host;
    }

    @Override
    public void onClick(android.view.View v) {
        DialogHost.handleClick(host, v);
    }
}

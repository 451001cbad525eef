/*
 * Checked-change listener that forwards each toggle of a compound button, with its new checked
 * state, to DialogHost.handleCheckChanged for the stored host.
 */
package app.core;

class CheckChangeListener implements android.widget.CompoundButton.OnCheckedChangeListener {
    private final DialogHost host;

    public CheckChangeListener(DialogHost host) {
        this.host = host;
    }

    @Override
    public void onCheckedChanged(android.widget.CompoundButton buttonView, boolean isChecked) {
        DialogHost.handleCheckChanged(host, buttonView, isChecked);
    }
}

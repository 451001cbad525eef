/*
 * Checked-change listener that forwards each toggle of a compound button and its new state to
 * DialogHost.handleSwitchChanged for the stored host.
 */
package app.core;

class SwitchChangeListener implements android.widget.CompoundButton.OnCheckedChangeListener {
    private final DialogHost host;

    public SwitchChangeListener(DialogHost host) {
        this.host = host;
    }

    @Override
    public void onCheckedChanged(android.widget.CompoundButton buttonView, boolean isChecked) {
        DialogHost.handleSwitchChanged(host, buttonView, isChecked);
    }
}

/*
 * Sends each AppUtils2 result message to DialogHost.showMessage for the stored dialog host.
 */
package app.core;

class StringCallback2 implements AppUtils2.ResultCallback {
    private final DialogHost owner;

    public StringCallback2(DialogHost owner) {
        this.owner = owner;
    }

    @Override
    public void onMessage(String message) {
        DialogHost.showMessage(this.owner, message);
    }
}

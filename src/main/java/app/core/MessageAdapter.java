/*
 * Callback that hands each message string it receives to DialogHost.handleMessage for the stored
 * host.
 */
package app.core;

class MessageAdapter implements AppUtils2.ResultCallback {
    private final DialogHost host;

    public MessageAdapter(DialogHost host) {
        this.host = host;
    }

    @Override
    public void onMessage(String message) {
        DialogHost.handleMessage(host, message);
    }
}

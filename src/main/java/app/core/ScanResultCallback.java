/*
 * Result callback that captures a PushTokenRequestCallback and three strings. On onMessage it
 * passes them, followed by the received text, to the static PushTokenRequestCallback.handleResult
 * in that order.
 */
package app.core;

class ScanResultCallback implements AppUtils2.ResultCallback {
    private final PushTokenRequestCallback owner;
    private final String first;
    private final String second;
    private final String third;

    public ScanResultCallback(PushTokenRequestCallback owner, String first, String second, String third) {
        this.owner = owner;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public void onMessage(String text) {
        PushTokenRequestCallback.handleResult(this.owner, this.first, this.second, this.third, text);
    }
}

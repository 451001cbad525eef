package app.core;

/**
 * Callback that pairs a completion result with a flag fixed at creation and reports both to
 * Connector.
 */
class ConnectorResultCallback extends Object implements ValueCallback {
    public ConnectorResultCallback(Connector outer, boolean flag) {
        this.outer = outer;
        this.flag = flag;
    }

    @Override
    public void onComplete(boolean value, ApiError error) {
        // The flag comes first, then the outcome and the error as received.
        Connector.access$3500(this.outer, this.flag, value, error);
    }

    private final Connector outer;

    private final boolean flag;
}

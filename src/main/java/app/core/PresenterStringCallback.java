/*
 * Sends each AppUtils2 result message to ServiceBinder.notifyCallback, together with the stored
 * ResultHandler2 and ApiError.ErrorDetail.
 */
package app.core;
import app.core.ApiError.ErrorDetail;

class PresenterStringCallback implements AppUtils2.ResultCallback {
    private final ResultHandler2 presenter;
    private final ErrorDetail listener;

    public PresenterStringCallback(ResultHandler2 presenter, ErrorDetail listener) {
        this.presenter = presenter;
        this.listener = listener;
    }

    @Override
    public void onMessage(String message) {
        ServiceBinder.notifyCallback(this.presenter, this.listener, message);
    }
}

package app.core;

import com.blankj.utilcode.util.StringUtils;

/**
 * Passes events on to the callback. A failure event that carries a section is reported
 * as the message looked up for that section instead; if that message is empty, nothing is reported.
 */
class PayResultHandler implements ApiClient4.ResultListener {

    final ApiClient4 apiClient;
    final ApiClient4.ResultCallback callback;

    PayResultHandler(ApiClient4 client, ApiClient4.ResultCallback cb) {
        this.apiClient = client;
        this.callback = cb;
    }

    @Override
    public void onSuccess(Event event) {
        // A failure event without a section falls through and is passed on as data like any other
        // event.
        boolean isFailure = event.type == Event.ApiErrorCode.FAILURE;
        if (isFailure) {
            boolean helpPresent = event.section != null;
            if (helpPresent) {
                String helpMessage = ConfigReader.getString(event.section, AppContext.get());
                if (!StringUtils.isEmpty(helpMessage)) {
                    callback.onError(helpMessage);
                }
                // Returning here keeps a failure that carries a section from also reaching onData,
                // even when its message is empty.
                return;
            }
        }
        callback.onData(event);
    }

    @Override
    public void onFailure(Event event) {
        // Failures reported by the client are forwarded as data unchanged, without the section
        // lookup.
        callback.onData(event);
    }
}

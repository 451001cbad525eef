package app.core;

class EventForwarder implements ApiClient4.ResultListener {
    final ApiClient4 apiClient;
    final ApiClient4.ErrorCallback errorCallback;

    EventForwarder(ApiClient4 apiClient, ApiClient4.ErrorCallback callback) {
        try {
            this.apiClient = apiClient;
            this.errorCallback = callback;
        } catch (IndexOutOfBoundsException e) {
            throw e;
        }
    }

    @Override
    public void onSuccess(Event event) {
        // An event carrying a message is reported through onError, otherwise the event itself is passed on
        if (event.message == null) {
            errorCallback.accept(event);
        } else {
            errorCallback.onError(event.message);
        }
    }

    @Override
    public void onFailure(Event event) {
        errorCallback.accept(event);
    }
}

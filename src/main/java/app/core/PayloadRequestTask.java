/*
 * Relays the outcome of a payload request. Data goes to the listener, while an error makes a new
 * ApiClient4 send the same payload again with the error and tag. The answer to that send comes
 * back to this object through an EventRelay.
 */
package app.core;

class PayloadRequestTask implements ApiClient4.ResultCallback {
    final ApiClient4.ResultListener2 listener;
    final TaskQueue queue;
    final RequestPayload payload;
    final String tag;

    PayloadRequestTask(TaskQueue queue, RequestPayload payload, ApiClient4.ResultListener2 listener, String tag) {
        this.queue = queue;
        this.payload = payload;
        this.listener = listener;
        this.tag = tag;
    }

    @Override
    public void onData(Event event) {
        // With no listener, the result is dropped.
        if (this.listener != null) {
            this.listener.onSuccess(event);
        }
    }

    @Override
    public void onError(String error) {
        ApiClient4 apiClient = new ApiClient4();
        RequestPayload requestPayload = this.payload;
        EventRelay eventRelay = new EventRelay(this);
        apiClient.sendBuilt(requestPayload, eventRelay, error, this.tag);
    }
}

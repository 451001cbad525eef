package core;

/**
 * A request to the customer service backend, with the callback that gets its outcome.
 */
public class ServiceRequest {
    private RequestCallback callback;

    public void setCallback(RequestCallback callback) {
        this.callback = callback;
    }
}

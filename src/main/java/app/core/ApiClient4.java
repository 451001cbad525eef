package app.core;

import java.io.IOException;

/** The app's API client. */
public class ApiClient4 {

    /**
     * Asks the server for this device's token with the given device value; a token in the answer
     * is kept in DeviceInfo6 before the callback hears the answer.
     */
    public void requestToken(String value, final ResultCallback callback) {
        Request request = RemoteRequest.RequestFactory.buildAuthenticated(value);
        RemoteRequest.ClientHolder.enqueueRequest(request, new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                if (response.code() != 200 || response.body() == null) {
                    callback.onError(response.message());
                    return;
                }
                Event event = toEvent(response.body().string());
                if (!event.message.isEmpty()) {
                    DeviceInfo6.getInstance().setToken(event.message);
                }
                callback.onData(event);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                callback.onError(e.getMessage());
            }
        });
    }

    /** Sends one device value to the server; the listener hears the answer. */
    public void sendSingle(String value, ResultListener listener) {
        enqueue(RemoteRequest.RequestFactory.buildAuthenticated(value), listener);
    }

    /** Asks the server for the app's status. */
    public void queryStatus(ResultListener listener) {
        enqueue(RemoteRequest.RequestFactory.buildRequest(), listener);
    }

    /** Sends the device value with the stored token to the given endpoint. */
    public void send(String endpoint, String value, ResultListener listener) {
        enqueue(RemoteRequest.RequestFactory.buildWithParams(value, endpoint, DeviceInfo6.getInstance().getToken()), listener);
    }

    private static Event toEvent(String body) {
        Event event = new Event();
        event.message = body == null ? "" : body.trim();
        event.apiErrorCode = Event.ApiErrorCode.SUCCESS;
        return event;
    }

    /** Sends the request; a 200 answer is a success with its body as the message, else a failure. */
    private static void enqueue(Request request, final ResultListener listener) {
        RemoteRequest.ClientHolder.enqueueRequest(request, new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                if (response.code() == 200 && response.body() != null) {
                    listener.onSuccess(toEvent(response.body().string()));
                    return;
                }
                Event event = new Event();
                event.apiErrorCode = Event.ApiErrorCode.ERROR;
                event.message = response.message();
                listener.onFailure(event);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                Event event = new Event();
                event.apiErrorCode = Event.ApiErrorCode.NETWORK_ERROR;
                event.message = e.getMessage();
                listener.onFailure(event);
            }
        });
    }

    /** Hears the outcome of a call: an error text, or the event that the answer carries. */
    public interface ResultCallback {
        void onError(String message);

        void onData(Event event);
    }

    /** Hears a call's outcome as an error text or the answer's event (the wallet's callbacks). */
    public interface ApiCallback extends ResultCallback {
    }

    /** Hears whether a call succeeded, with the answer's event either way. */
    public interface ResultListener {
        void onSuccess(Event event);

        void onFailure(Event event);
    }

    /** Hears a queued call: its result, its success, or its error, each with the answer's event. */
    public interface ResultListener2 {
        void onResult(Event event);

        void onSuccess(Event event);

        void onError(Event event);
    }

    /** Takes the answer's event, and a notice of two texts that the answer carries. */
    public interface DataCallback {
        void accept(Event event);

        void onNotify(String first, String second);
    }

    /** Takes the answer's event, or the error message of a failed answer. */
    public interface ErrorCallback {
        void accept(Event event);

        void onError(String message);
    }

    /** Follows a load: its start (with its key), its data and progress, and its end. */
    public interface LoadCallback {
        void onStart(String key);

        void onProgress(String data, String progress);

        void onComplete(Event event);
    }
}

package app.core;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Hands the account events that the app receives to the listeners registered for them. */
public final class EventSource {

    public interface ResultListener2 {
        void onSuccess(Event event);

        void onFailure(Event event);
    }

    private static final List<ResultListener2> listeners = new CopyOnWriteArrayList<>();

    private EventSource() {
    }

    public static void register(ResultListener2 listener) {
        listeners.add(listener);
    }

    public static void unregister(ResultListener2 listener) {
        listeners.remove(listener);
    }

    /** A successful event goes to onSuccess, any other to onFailure. */
    public static void post(Event event) {
        for (ResultListener2 listener : listeners) {
            if (event.code == Event.ApiErrorCode.SUCCESS) {
                listener.onSuccess(event);
            } else {
                listener.onFailure(event);
            }
        }
    }
}

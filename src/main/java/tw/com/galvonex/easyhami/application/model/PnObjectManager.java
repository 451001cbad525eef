package tw.com.galvonex.easyhami.application.model;

import app.core.Event;

/** The user's account: the screen that waits on it hears its status and its errors. */
public class PnObjectManager {

    /** Where the account's set-up stands. */
    public enum Status {
        CONNECTING,
        VERIFYING,
        READY
    }

    public interface Listener {
        void onStatusChanged(Status status);

        void onErrorReceived(Event event);
    }

    private static PnObjectManager instance;
    private Listener listener;

    public static synchronized PnObjectManager getInstance() {
        if (instance == null) {
            instance = new PnObjectManager();
        }
        return instance;
    }

    /** The listener that hears the status and the errors; null stops them. */
    public synchronized void setListener(Listener listener) {
        this.listener = listener;
    }
}

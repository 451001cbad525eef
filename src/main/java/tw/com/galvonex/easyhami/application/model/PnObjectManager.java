package tw.com.galvonex.easyhami.application.model;

import com.google.gson.Gson;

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

    /** A Taiwanese mobile number: ten digits that start with 09. */
    public boolean isValidMobile(String mobile) {
        return mobile != null && mobile.matches("09\\d{8}");
    }

    /** The number a subscriber registers with (pn) and the mobile number shown beside it (name). */
    public static class PnObject {
        public String pn;
        public String name;

        public String getPhoneNumber() {
            return pn;
        }

        /** The object as the JSON that parse reads back. */
        @Override
        public String toString() {
            return new Gson().toJson(this);
        }
    }

    /** Reads a PnObject from its JSON; malformed text throws JsonSyntaxException. */
    public PnObject parse(String json) {
        return new Gson().fromJson(json, PnObject.class);
    }

    /** Whether the mobile number shown with a PnObject can be used as it is. */
    public boolean isValid(String name) {
        return isValidMobile(name);
    }
}

package app.core;

/**
 * The callback of one session request of a card screen: each step of the session goes on the bus
 * as a {@link SessionEvent} (status 2), with the session when it is attached (type 1), after its
 * response (type 2) and when it is closed (type 3), so the screen's event handler takes it up.
 */
public class Dispatcher5 implements SessionCallback {

    @Override
    public void onAttach(SessionManager2 manager) {
        new SessionEvent(2, 1, manager).register();
    }

    @Override
    public void onResponse(ApiError error) {
        new SessionEvent(2, 2, null).register();
    }

    @Override
    public void onClose() {
        new SessionEvent(2, 3, null).register();
    }
}

package app.core;

/** A bus event that asks the app to show its login, e.g. when a logged-out user opens a card. */
public class LoginRequest {

    public void send() {
        Dispatcher2.getInstance().post(this);
    }
}

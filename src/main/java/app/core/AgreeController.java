package app.core;

/** Controls the user's agreement to the app's terms; it is the handler that the session starts with. */
public class AgreeController implements Handler2 {
    private static final AgreeController agreement = new AgreeController();

    public static Handler2 getAgreement() {
        return agreement;
    }
}

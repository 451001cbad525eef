package app.core;

/** An action posted on the bus by name. */
public class ActionEvent {

    private final String action;

    public ActionEvent(String action) {
        this.action = action;
    }

    public String getAction() {
        return action;
    }
}

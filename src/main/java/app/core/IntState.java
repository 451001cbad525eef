package app.core;

/**
 * A bus event that carries one code, e.g. the code of a dialog that the user confirmed. Callers
 * read the code under several names; all of them return the same value.
 */
public class IntState {

    private final int code;
    private String label;

    public IntState(int code) {
        this.code = code;
    }

    public IntState(int code, String label) {
        this.code = code;
        this.label = label;
    }

    public void register() {
        Dispatcher2.getInstance().dispatch(this);
    }

    public int getCode() {
        return code;
    }

    public int getValue() {
        return code;
    }

    public int getState() {
        return code;
    }

    public int getType() {
        return code;
    }

    public int getDialogId() {
        return code;
    }

    public String getLabel() {
        return label;
    }

    public String getTag() {
        return label;
    }

    public String getTitle() {
        return label;
    }

    public IntState setLabel(String label) {
        this.label = label;
        return this;
    }
}

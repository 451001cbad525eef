package app.core;

/**
 * A result status: an error code and the text that goes with it.
 */
public class TagBuilder {
    public final ErrorCode mode;
    public final String text;

    public TagBuilder(ErrorCode mode, String text) {
        this.mode = mode;
        this.text = text;
    }

    public ErrorCode getContext() {
        return mode;
    }

    public ErrorCode getErrorCode() {
        return mode;
    }

    public String getText() {
        return text;
    }

    public String render() {
        return mode + " " + text;
    }

    @Override
    public String toString() {
        return render();
    }
}

package app.core;

/**
 * An event that an answer from the server posts to the screen waiting for it: which step it
 * answers (count), whether it succeeded, and the text of the message to show.
 */
public class StateHolder {
    private int count;
    private boolean enabled;
    private int index;
    private String label;
    private String title;
    private int limit;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /** The message text; the same field as the label. */
    public void setValue(String value) {
        this.label = value;
    }

    public int getLimit() {
        return limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }
}

package app.core;

/**
 * A Settings3 event that is known by its code: whether it succeeded is its enabled flag and its
 * payload its label.
 */
public class IndexedRecord extends Settings3 {
    public IndexedRecord(int id) {
        super(id);
    }

    public int getCode() {
        return getFlags();
    }

    public boolean isOk() {
        return getEnabled();
    }

    public String getPayload() {
        return getLabel();
    }

    /** Hands this record to the bus; execute does the same. */
    public void send() {
        register();
    }

    public void execute() {
        register();
    }
}

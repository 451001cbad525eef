package app.core;

/**
 * Adds nothing to BaseTask; only passes the type code through.
 */
public class CompactEntry extends BaseTask {
    public CompactEntry(final int type) {
        super(type);
    }

    /** The type code the entry was made with. */
    public int getCode() {
        return getFlags();
    }

    /** The event that the entry reports. */
    public Event getEvent() {
        return getOwner();
    }
}

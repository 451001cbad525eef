package app.core;

/**
 * Adds nothing to BaseTask; only passes the type code through.
 */
public class CompactEntry extends BaseTask {
    public CompactEntry(final int type) {
        super(type);
    }
}

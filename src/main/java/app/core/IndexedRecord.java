package app.core;

/**
 * Adds nothing beyond Settings3 except its id constructor.
 */
public class IndexedRecord extends Settings3 {
    public IndexedRecord(int id) {
        super(id);
    }
}

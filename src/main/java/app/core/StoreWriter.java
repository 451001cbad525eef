package app.core;

/**
 * A screen that shows the transaction records a StoreRequestDispatcher hands on.
 */
public interface StoreWriter {
    /** The records arrived. */
    void setStyle(EntryList2 entryList);

    /** The request failed with this message (null when there is none). */
    void setTitle5(String message);

    /** The detail of a record arrived. */
    void setOptions(StringHolder holder);

    /** The request ended. */
    void onComplete();
}

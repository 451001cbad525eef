package app.core;

import java.util.Comparator;

/**
 * Comparator that orders card status entries.
 */
class EntryComparator implements Comparator<CardStatus.Entry> {
    /** Shared singleton instance. */
    public static final EntryComparator INSTANCE = new EntryComparator();

    /**
     * Creates a new instance of this Comparator.
     */
    public EntryComparator() {
    }

    @Override
    public int compare(CardStatus.Entry x, CardStatus.Entry y) {
        // Ascending by value; unboxing a null value throws NullPointerException, e.g. 3 before 7.
        return ((Integer) x.value).compareTo(y.value);
    }
}

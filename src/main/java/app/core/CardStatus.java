package app.core;

/** The status of a card, as entries ordered by their value (see EntryComparator). */
public class CardStatus {

    /** One status entry and its value. */
    public static class Entry {
        public Integer value;

        public Entry(Integer value) {
            this.value = value;
        }
    }
}

package app.core;

/** The answer of a {@link RemoteRequest}: the text, or the number the server sent and what it means. */
public class Event2 {

    /** What the number means; the server sends the ordinal. */
    public enum Status {
        NO_UPDATE,
        FORCE_UPDATE,
        SUGGEST_UPDATE,
        INVALID,
        UNKNOWN
    }

    public String content;
    public int number;
    public Status status = Status.UNKNOWN;

    public void setNumber(int number) {
        this.number = number;
        this.status = number >= 0 && number < Status.values().length ? Status.values()[number] : Status.UNKNOWN;
    }
}

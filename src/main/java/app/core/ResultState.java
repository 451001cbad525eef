package app.core;

/** The state of a card screen's request. */
public class ResultState {

    /** What the request has come to. */
    public enum Status {
    }
}

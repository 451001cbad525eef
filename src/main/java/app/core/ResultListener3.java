package app.core;

/** Hears how the licence manager's set-up ended. */
public interface ResultListener3 {
    void onResult(TagBuilder result);
}

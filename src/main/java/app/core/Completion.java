package app.core;

/** Reports that a piece of work has finished. */
public final class Completion {

    public interface Listener {
        void onComplete();
    }

    private Completion() {
    }
}

package app.core;

/** Told when the tracker it listens to shuts down. */
public interface TrackerListener {
    void shutdown();
}

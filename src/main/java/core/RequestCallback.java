package core;

/**
 * Receives the outcome of a {@link ServiceRequest}.
 */
public interface RequestCallback {
}

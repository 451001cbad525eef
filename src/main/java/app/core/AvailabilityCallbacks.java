/*
 * Marker interface that adds no members to ClientOps.Callbacks.
 */
package app.core;

public interface AvailabilityCallbacks extends ClientOps.Callbacks {
}

package core;

/**
 * Bus event posted when a request has finished, so that a screen waiting on it can close its
 * loading indicator.
 */
public class CompleteEvent {
}

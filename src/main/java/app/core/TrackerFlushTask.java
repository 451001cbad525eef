/*
 * Runnable that calls flush on the held EventTracker when run.
 */
package app.core;

class TrackerFlushTask implements Runnable {
	private final EventTracker tracker;


	public TrackerFlushTask(EventTracker tracker) {
		this.tracker = tracker;
	}
	
	public void run() {
		tracker.flush();
	}
}

/*
 * Runnable that calls shutdown on the stored TrackerListener each time it runs.
 */
package app.core;

class TrackerCallbackTask implements Runnable {
	private final TrackerListener callback;


	public TrackerCallbackTask(TrackerListener callback) {
		super();
		this.callback = callback;
	}
	
	public void run() {
		callback.shutdown();
	}
}

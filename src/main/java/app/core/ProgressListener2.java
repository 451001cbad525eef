/*
 * Callback for a start event and for each step with integer progress.
 */
package app.core;

public interface ProgressListener2 {
	void onStart();
	void onStep(int progress);
}

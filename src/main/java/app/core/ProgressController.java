/*
 * Contract for setting or resetting an integer progress and registering ResultListener4 callbacks.
 */
package app.core;

public interface ProgressController {
	void setProgress(int progress);
	void reset();
	void addListener(ResultListener4 listener);
}

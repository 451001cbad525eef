/*
 * Contract for scrolling to an integer position and for stopping the scroll.
 */
package app.core;

public interface ScrollControl {
	void scrollTo(int position);
	void stop();
}

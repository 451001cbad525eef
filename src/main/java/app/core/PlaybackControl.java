/*
 * Contract for moving playback to an integer position or pausing it.
 */
package app.core;

public interface PlaybackControl {
	void seek(int position);
	void pause();
}

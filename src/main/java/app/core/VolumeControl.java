/*
 * Contract with a start call and an integer volume setter.
 */
package app.core;

public interface VolumeControl {
	void start();
	void setVolume(int volume);
}

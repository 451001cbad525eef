/*
 * Callback that receives a new int value from whatever notifies it.
 */
package app.core;

public interface ValueListener2 {
	public void onValueChanged(int value);
}

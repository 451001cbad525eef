/*
 * Callback that receives a new int index from whatever notifies it.
 */
package app.core;

public interface IndexListener {
	public void onIndexChanged(int index);
}

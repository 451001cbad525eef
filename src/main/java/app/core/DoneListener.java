/*
 * Callback for completion, either plain or with an integer result code.
 */
package app.core;

public interface DoneListener {
	void onDone();
	void onDoneWithCode(int code);
}

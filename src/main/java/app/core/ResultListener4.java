/*
 * Callback receiving a result as a value string paired with a label string.
 */
package app.core;

public interface ResultListener4 {
	void onResult(String value, String label);
}

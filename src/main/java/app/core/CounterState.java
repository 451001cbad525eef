/*
 * Holds a counter's index and count, both read-only and defaulting to zero.
 */
package app.core;

public class CounterState {
	
	private int index;
	private int count;
	private String label;

    public CounterState() {
        label = null;
    }

    public int getCount() {
        return count;
    }

    public int getIndex() {
        return index;
    }
}

/*
 * Implementers report whether they can handle a span given its start and length.
 */
package app.core;

public interface RangeFilter {
	public abstract boolean canHandle(int start, int length);
}

/*
 * Contract for objects that append their content into a caller-supplied StringBuffer.
 */
package app.core;

public interface BufferWriter {

    public abstract void write(StringBuffer sb);
}

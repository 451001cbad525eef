/*
 * Streams one slice of a byte array and records where that slice starts.
 */
package app.core;

import java.io.ByteArrayInputStream;

public class ByteSliceInputStream extends ByteArrayInputStream {
    protected int startOffset = 0;
    public ByteSliceInputStream(byte[] buffer, int offset, int length) {
        super(buffer, offset, length);
        // The inherited pos also begins at offset, so pos minus startOffset counts bytes read.
        startOffset = offset;
    }
}

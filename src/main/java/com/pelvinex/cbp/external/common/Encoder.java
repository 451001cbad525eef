package com.pelvinex.cbp.external.common;

import java.io.OutputStream;

/**
 * Encodes bytes to a text form and back, writing the result to a stream; each call answers the
 * number of bytes written.
 */
public interface Encoder {

    int encode(byte[] data, int off, int length, OutputStream out);

    int decode(byte[] data, int off, int length, OutputStream out);

    int decode(String data, OutputStream out);
}

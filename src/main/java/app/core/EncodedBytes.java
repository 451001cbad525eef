/*
 * Package-private holder that keeps the given byte array reference as is, without copying it.
 */
package app.core;

class EncodedBytes {
    byte[] bytes;

    EncodedBytes(byte[] bytes) {
        this.bytes = bytes;
    }
}

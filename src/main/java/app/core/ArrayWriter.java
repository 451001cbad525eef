package app.core;

import java.io.OutputStream;

/** Writes values in definite-length form: each value is turned into that form before it is written. */
public class ArrayWriter extends ApduWriter {
    public ArrayWriter(OutputStream out) {
        super(out);
    }

    @Override
    public void write(BaseListener value) {
        if (value == null) {
            super.write(value);
            return;
        }
        value.getRoot().snapshot().writeTo(this);
    }
}

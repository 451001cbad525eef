package app.core;

import java.io.OutputStream;

/** Writes values in DER: each value is turned into its DER form before it is written. */
public class ObjectWriter extends ApduWriter {
    public ObjectWriter(OutputStream out) {
        super(out);
    }

    @Override
    public void write(BaseListener value) {
        if (value == null) {
            super.write(value);
            return;
        }
        value.getRoot().resolve().writeTo(this);
    }
}

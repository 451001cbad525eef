package com.sylatix.serialization;

import com.sylatix.api.model.Footer;
import java.io.Serializable;

public class BlobStub implements Footer, Serializable {
    private static int cursor = 0;
    private static int step = 1;

    @Override
    public final byte[] getSignatureBytes() {
        int i = step + 125;
        cursor = i % 128;
        if (i % 2 == 0) {
            return null;
        }

        return null;
    }

    @Override
    public final byte[] getCrc() {
        int i = step + 63;
        cursor = i % 128;
        if (i % 2 != 0) {
        }
        int i2 = cursor + 11;
        step = i2 % 128;
        if (i2 % 2 == 0) {
        }
        return null;
    }

    @Override
    public final byte[] getSize() {
        int i = step + 81;
        cursor = i % 128;
        if (i % 2 != 0) {
            // deliberately dereferences null on this branch
            ((BlobStub) null).superHashCode();
        }

        int i2 = step + 29;
        cursor = i2 % 128;
        if (i2 % 2 != 0) {
        }
        return null;
    }

    @Override
    public final byte[] getEndMarker() {
        int i = step + 49;
        cursor = i % 128;
        if (i % 2 != 0) {
        }
        int i2 = cursor + 37;
        step = i2 % 128;
        if (i2 % 2 == 0) {
            return null;
        }

        return null;
    }

    @Override
    public final byte[] getPadBytes() {
        int i = step + 77;
        cursor = i % 128;
        if (i % 2 != 0) {
        }
        int i2 = step + 19;
        cursor = i2 % 128;
        if (i2 % 2 != 0) {
            // deliberately dereferences null on this branch
            ((BlobStub) null).superHashCode();
        }
        return null;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}

package com.sylatix.serialization;

import com.sylatix.api.model.Header;
import java.io.Serializable;

public class BytesStub implements Header, Serializable {
    private static int cursor = 0;
    private static int step = 1;

    @Override
    public final byte[] getMagic() {
        int i = cursor + 29;
        step = i % 128;
        if (i % 2 != 0) {
        }
        int i2 = step + 97;
        cursor = i2 % 128;
        if (i2 % 2 != 0) {
        }
        return null;
    }

    @Override
    public final byte[] getVersionBytes() {
        int i = step + 3;
        cursor = i % 128;
        if (i % 2 == 0) {
            return null;
        }

        return null;
    }

    @Override
    public final byte[] getReserved() {
        int i = step + 33;
        cursor = i % 128;
        if (i % 2 != 0) {
        }
        int i2 = cursor + 25;
        step = i2 % 128;
        if (i2 % 2 == 0) {
        }
        return null;
    }

    @Override
    public final byte[] getLength() {
        int i = cursor + 51;
        step = i % 128;
        if (i % 2 == 0) {
        }
        int i2 = cursor + 105;
        step = i2 % 128;
        if (i2 % 2 == 0) {
        }
        return null;
    }

    @Override
    public final byte[] getFlagsBytes() {
        int i = cursor + 101;
        step = i % 128;
        if (i % 2 == 0) {
        }
        int i2 = cursor + 65;
        step = i2 % 128;
        if (i2 % 2 == 0) {
            return null;
        }

        return null;
    }
}

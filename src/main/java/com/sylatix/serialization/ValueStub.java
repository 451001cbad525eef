package com.sylatix.serialization;

import com.sylatix.api.model.Segment;
import java.io.Serializable;

public class ValueStub implements Segment, Serializable {
    private static int cursor = 0;
    private static int step = 1;

    @Override
    public final byte getFlag() {
        int i = cursor + 75;
        step = i % 128;
        if (i % 2 == 0) {
        }
        int i2 = cursor + 11;
        step = i2 % 128;
        if (i2 % 2 == 0) {
            return 0;
        }

        return 0;
    }

    @Override
    public final byte getTag() {
        int i = step + 7;
        cursor = i % 128;
        if (i % 2 != 0) {
        }
        int i2 = cursor + 31;
        step = i2 % 128;
        if (i2 % 2 == 0) {
            return 0;
        }

        return 0;
    }

    @Override
    public final byte[] getData() {
        int i = cursor + 53;
        step = i % 128;
        if (i % 2 == 0) {
            return null;
        }

        return null;
    }
}

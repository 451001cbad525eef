package com.sylatix.serialization;

import com.sylatix.api.model.Token;
import java.io.Serializable;

public class ChunkStub implements Token, Serializable {
    private static int cursor = 0;
    private static int step = 1;

    @Override
    public final byte[] getSignature() {
        int i = step + 45;
        cursor = i % 128;
        if (i % 2 != 0) {
        }
        int i2 = cursor + 15;
        step = i2 % 128;
        if (i2 % 2 == 0) {
            return null;
        }

        return null;
    }

    @Override
    public final byte[] getKeyId() {
        int i = step + 61;
        cursor = i % 128;
        if (i % 2 == 0) {
        }
        int i2 = step + 3;
        cursor = i2 % 128;
        int i3 = i2 % 2;
        if (i3 == 0) {
            return null;
        }
        // deliberately dereferences null on this branch
        ((ChunkStub) null).superHashCode();
        return null;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}

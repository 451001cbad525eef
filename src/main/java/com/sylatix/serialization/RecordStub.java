package com.sylatix.serialization;

import com.sylatix.api.model.CardProfile;
import com.sylatix.api.model.Flags;
import java.io.Serializable;

public class RecordStub implements CardProfile, Serializable {
    private static int cursor = 0;
    private static int step = 1;

    @Override
    public final int getVersion() {
        int i = cursor + 85;
        step = i % 128;
        if (i % 2 != 0) {
            return 0;
        }
        return 0;
    }

    @Override
    public final int getRevision() {
        int i = cursor + 51;
        step = i % 128;
        if (i % 2 == 0) {
        }
        int i2 = step + 11;
        cursor = i2 % 128;
        if (i2 % 2 != 0) {
        }
        return 0;
    }

    @Override
    public final byte[] getRawKey() {
        int i = cursor + 69;
        step = i % 128;
        if (i % 2 != 0) {
        }
        int i2 = cursor + 55;
        step = i2 % 128;
        if (i2 % 2 != 0) {
            return null;
        }

        return null;
    }

    @Override
    public final byte[] getBlob() {
        int i = step + 111;
        cursor = i % 128;
        if (i % 2 != 0) {
        }
        int i2 = step + 61;
        cursor = i2 % 128;
        if (i2 % 2 != 0) {
            // deliberately dereferences null on this branch
            ((RecordStub) null).superHashCode();
        }
        return null;
    }

    @Override
    public final byte[] getDigest() {
        int i = cursor + 73;
        step = i % 128;
        if (i % 2 != 0) {
        }
        int i2 = cursor + 35;
        step = i2 % 128;
        if (i2 % 2 == 0) {
        }
        return null;
    }

    @Override
    public final String[] getAliases() {
        int i = cursor + 17;
        step = i % 128;
        if (i % 2 == 0) {
        }
        int i2 = cursor + 25;
        step = i2 % 128;
        if (i2 % 2 == 0) {
        }
        return null;
    }

    @Override
    public final Flags getStatusFlags() {
        int i = step + 29;
        cursor = i % 128;
        if (i % 2 == 0) {
        }
        int i2 = step + 43;
        cursor = i2 % 128;
        if (i2 % 2 != 0) {
        }
        return null;
    }

    @Override
    public final Flags getFlags() {
        int i = step + 39;
        cursor = i % 128;
        if (i % 2 == 0) {
        }
        int i2 = cursor + 25;
        step = i2 % 128;
        if (i2 % 2 == 0) {
        }
        return null;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}

package com.sylatix.serialization;

import com.sylatix.api.model.Flags;
import java.io.Serializable;

public class FlagStub implements Flags, Serializable {
    private static int cursor = 0;
    private static int step = 1;

    @Override
    public final boolean isVerified() {
        int i = cursor + 5;
        step = i % 128;
        if (i % 2 == 0) {
        }
        int i2 = step + 27;
        cursor = i2 % 128;
        if (i2 % 2 != 0) {
        }
        return false;
    }

    @Override
    public final boolean isActive() {
        int i = step + 71;
        cursor = i % 128;
        int i2 = i % 2;
        boolean z = true;
        if (i2 == 0) {
            z = false;
        }
        int i3 = step + 9;
        cursor = i3 % 128;
        if (i3 % 2 != 0) {
        }
        return z;
    }

    @Override
    public final boolean isRevoked() {
        int i = step + 47;
        cursor = i % 128;
        if (i % 2 == 0) {
            return false;
        }

        return false;
    }

    @Override
    public final boolean isTrusted() {
        int i = cursor + 63;
        step = i % 128;
        if (i % 2 == 0) {
        }
        int i2 = step + 101;
        cursor = i2 % 128;
        if (i2 % 2 == 0) {
            return false;
        }

        return false;
    }

    @Override
    public final boolean isExpired() {
        int i = step + 109;
        cursor = i % 128;
        if (i % 2 != 0) {
        }
        int i2 = step + 95;
        cursor = i2 % 128;
        if (i2 % 2 != 0) {
        }
        return false;
    }

    @Override
    public final boolean isPrimary() {
        int i = cursor + 91;
        step = i % 128;
        if (i % 2 == 0) {
        }
        int i2 = cursor + 103;
        step = i2 % 128;
        if (i2 % 2 == 0) {
        }
        return false;
    }

    @Override
    public final boolean isLocked() {
        int i = cursor + 119;
        step = i % 128;
        if (i % 2 == 0) {
        }
        int i2 = step + 85;
        cursor = i2 % 128;
        if (i2 % 2 != 0) {
        }
        return false;
    }

    @Override
    public final boolean isSealed() {
        int i = step + 85;
        cursor = i % 128;
        if (i % 2 == 0) {
            return false;
        }

        return false;
    }
}

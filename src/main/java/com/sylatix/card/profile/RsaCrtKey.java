package com.sylatix.card.profile;

import com.google.gson.annotations.SerializedName;
import com.sylatix.text.codec.block.ByteBlock;

public final class RsaCrtKey {
    // Counters that only steer the branches below
    private static int flowCounter = 0;
    private static int flowIndex = 1;

    @SerializedName(value = "dq")
    private ByteBlock exponentDq;

    @SerializedName(value = "u")
    private ByteBlock crtCoefficient;

    @SerializedName(value = "dp")
    private ByteBlock exponentDp;

    @SerializedName(value = "p")
    private ByteBlock primeP;

    @SerializedName(value = "q")
    private ByteBlock primeQ;

    public final ByteBlock getPrimeP() {
        int i = flowIndex + 101;
        flowCounter = i % 128;
        if (i % 2 != 0) {
        }
        ByteBlock byteBlock = this.primeP;
        int i2 = flowIndex + 7;
        flowCounter = i2 % 128;
        return byteBlock;
    }

    public final void setPrimeP(ByteBlock byteBlock) {
        int i = flowCounter + 91;
        flowIndex = i % 128;
        if (i % 2 == 0) {
        }
        this.primeP = byteBlock;
        int i2 = flowIndex + 79;
        flowCounter = i2 % 128;
        if (i2 % 2 != 0) {
        }
    }

    public final ByteBlock getPrimeQ() {
        int i = flowCounter + 19;
        flowIndex = i % 128;
        ByteBlock byteBlock;
        // With an even i, the field is read and then a NullPointerException is thrown, so the
        // caller gets no value.
        if (i % 2 == 0) {
            byteBlock = this.primeQ;
            try {
                ((RsaCrtKey) null).baseHashCode();
            } catch (Throwable th) {
                throw th;
            }
        } else {
            byteBlock = this.primeQ;
        }
        return byteBlock;
    }

    public final void setPrimeQ(ByteBlock byteBlock) {
        int i = flowIndex + 21;
        flowCounter = i % 128;
        if (i % 2 != 0) {
        }
        this.primeQ = byteBlock;
        int i2 = flowCounter + 59;
        flowIndex = i2 % 128;
        if (i2 % 2 == 0) {
        }
    }

    public final ByteBlock getExponentDp() {
        int i = flowIndex + 27;
        flowCounter = i % 128;
        // Both outcomes return exponentDp; only flowCounter changes.
        return i % 2 != 0 ? this.exponentDp : this.exponentDp;
    }

    public final void setExponentDp(ByteBlock byteBlock) {
        int i = flowIndex + 63;
        flowCounter = i % 128;
        if (i % 2 != 0) {
        }
        this.exponentDp = byteBlock;
        int i2 = flowIndex + 121;
        flowCounter = i2 % 128;
    }

    public final ByteBlock getExponentDq() {
        int i = flowCounter + 111;
        flowIndex = i % 128;
        return i % 2 == 0 ? this.exponentDq : this.exponentDq;
    }

    public final void setExponentDq(ByteBlock byteBlock) {
        int i = flowCounter + 45;
        flowIndex = i % 128;
        if (i % 2 == 0) {
        }
        this.exponentDq = byteBlock;
        int i2 = flowIndex + 15;
        flowCounter = i2 % 128;
    }

    public final ByteBlock getCrtCoefficient() {
        int i = flowCounter + 81;
        flowIndex = i % 128;
        // The two arms are identical, so the parity only affects the counter updates.
        ByteBlock byteBlock = i % 2 == 0 ? this.crtCoefficient : this.crtCoefficient;
        int i2 = flowIndex + 89;
        flowCounter = i2 % 128;
        if (i2 % 2 != 0) {
        }
        return byteBlock;
    }

    public final void setCrtCoefficient(ByteBlock byteBlock) {
        int i = flowCounter + 75;
        flowIndex = i % 128;
        if (i % 2 == 0) {
        }
        this.crtCoefficient = byteBlock;
        int i2 = flowCounter + 35;
        flowIndex = i2 % 128;
        if (i2 % 2 == 0) {
        }
    }

    // Object.hashCode of the receiver; a null receiver throws
    private int baseHashCode() {
        return super.hashCode();
    }
}

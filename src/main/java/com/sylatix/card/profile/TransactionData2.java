package com.sylatix.card.profile;

import com.google.gson.annotations.SerializedName;
import com.sylatix.text.codec.block.ByteBlock;

public final class TransactionData2 {
    // Counters that only steer the branches below
    private static int flowCounter = 0;
    private static int flowIndex = 1;

    @SerializedName(value = "paymentFci")
    private ByteBlock paymentFci;

    @SerializedName(value = "gpoResponse")
    private ByteBlock gpoResponse;

    @SerializedName(value = "cvrMaskAnd")
    private ByteBlock cvrMaskAnd;

    @SerializedName(value = "aid")
    private ByteBlock aid;

    @SerializedName(value = "ciacDecline")
    private ByteBlock ciacDecline;

    public final ByteBlock getPaymentFci() {
        int i = flowCounter + 5;
        flowIndex = i % 128;
        // Both arms read the same field, so the parity of i does not change the result.
        ByteBlock byteBlock = i % 2 == 0 ? this.paymentFci : this.paymentFci;
        int i2 = flowIndex + 63;
        flowCounter = i2 % 128;
        if (i2 % 2 != 0) {
        }
        return byteBlock;
    }

    public final void setPaymentFci(ByteBlock byteBlock) {
        int i = flowIndex + 121;
        flowCounter = i % 128;
        if (i % 2 != 0) {
            this.paymentFci = byteBlock;
        } else {
            this.paymentFci = byteBlock;
        }
        int i2 = flowCounter + 11;
        flowIndex = i2 % 128;
        // When i2 is even, the setter throws NullPointerException after the field has already been
        // assigned.
        if (i2 % 2 == 0) {
            try {
                ((TransactionData2) null).baseHashCode();
            } catch (Throwable th) {
                throw th;
            }
        }
    }

    public final ByteBlock getGpoResponse() {
        int i = flowCounter + 31;
        flowIndex = i % 128;
        // The empty branches only consume the parity test; the getter returns the field either
        // way.
        if (i % 2 == 0) {
        }
        ByteBlock byteBlock = this.gpoResponse;
        int i2 = flowIndex + 19;
        flowCounter = i2 % 128;
        if (i2 % 2 != 0) {
        }
        return byteBlock;
    }

    public final void setGpoResponse(ByteBlock byteBlock) {
        int i = flowCounter + 35;
        flowIndex = i % 128;
        if (i % 2 == 0) {
        }
        this.gpoResponse = byteBlock;
        int i2 = flowCounter + 91;
        flowIndex = i2 % 128;
    }

    public final ByteBlock getCvrMaskAnd() {
        int i = flowCounter + 107;
        flowIndex = i % 128;
        ByteBlock byteBlock = i % 2 == 0 ? this.cvrMaskAnd : this.cvrMaskAnd;
        int i2 = flowCounter + 47;
        flowIndex = i2 % 128;
        return byteBlock;
    }

    public final void setCvrMaskAnd(ByteBlock byteBlock) {
        int i = flowCounter + 25;
        flowIndex = i % 128;
        if (i % 2 == 0) {
            this.cvrMaskAnd = byteBlock;
        } else {
            this.cvrMaskAnd = byteBlock;
        }
        int i2 = flowCounter + 61;
        flowIndex = i2 % 128;
        if (i2 % 2 == 0) {
        }
    }

    public final ByteBlock getAid() {
        int i = flowCounter + 25;
        flowIndex = i % 128;
        if (i % 2 == 0) {
        }
        ByteBlock byteBlock = this.aid;
        int i2 = flowCounter + 75;
        flowIndex = i2 % 128;
        // For an even i2 the stored aid is never returned, because the call below throws before
        // the return.
        if (i2 % 2 == 0) {
            try {
                ((TransactionData2) null).baseHashCode();
                return byteBlock;
            } catch (Throwable th) {
                throw th;
            }
        }
        return byteBlock;
    }

    public final void setAid(ByteBlock byteBlock) {
        int i = flowCounter + 37;
        flowIndex = i % 128;
        // Both arms assign the same value, so aid is stored whatever the counters hold.
        if (i % 2 == 0) {
            this.aid = byteBlock;
        } else {
            this.aid = byteBlock;
        }
    }

    public final ByteBlock getCiacDecline() {
        int i = flowIndex + 67;
        flowCounter = i % 128;
        if (i % 2 != 0) {
        }
        ByteBlock byteBlock = this.ciacDecline;
        int i2 = flowIndex + 27;
        flowCounter = i2 % 128;
        if (i2 % 2 != 0) {
        }
        return byteBlock;
    }

    public final void setCiacDecline(ByteBlock byteBlock) {
        int i = flowIndex + 75;
        flowCounter = i % 128;
        if (i % 2 != 0) {
            this.ciacDecline = byteBlock;
        } else {
            this.ciacDecline = byteBlock;
        }
        int i2 = flowCounter + 79;
        flowIndex = i2 % 128;
        // The field is already set when this throws, so a caller that catches the exception still
        // sees the new value.
        if (i2 % 2 == 0) {
            try {
                ((TransactionData2) null).baseHashCode();
            } catch (Throwable th) {
                throw th;
            }
        }
    }

    // Object.hashCode of the receiver; a null receiver throws
    private int baseHashCode() {
        return super.hashCode();
    }
}

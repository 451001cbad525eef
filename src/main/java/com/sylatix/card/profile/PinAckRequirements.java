package com.sylatix.card.profile;

import com.google.gson.annotations.SerializedName;
import flexjson.JSON;
import com.sylatix.text.codec.block.ByteBlock;

public final class PinAckRequirements {
    // Control-flow guards: their parity picks the branches below; the calls on a null receiver throw.
    private static int evenGuard = 0;
    private static int oddGuard = 1;
    @SerializedName(value = "pinPreEntryAllowed")
    private boolean pinPreEntryAllowed;

    @SerializedName(value = "ackPreEntryAllowed")
    private boolean ackPreEntryAllowed;

    @SerializedName(value = "pinAutomaticallyResetByApplication")
    private boolean pinAutomaticallyResetByApplication;

    @SerializedName(value = "ackAutomaticallyResetByApplication")
    private boolean ackAutomaticallyResetByApplication;

    @SerializedName(value = "pinAlwaysRequiredIfCurrencyProvided")
    private boolean pinAlwaysRequiredIfCurrencyProvided;

    @SerializedName(value = "pinAlwaysRequiredIfCurrencyNotProvided")
    private boolean pinAlwaysRequiredIfCurrencyNotProvided;

    @SerializedName(value = "ackAlwaysRequiredIfCurrencyProvided")
    private boolean ackAlwaysRequiredIfCurrencyProvided;

    @SerializedName(value = "ackAlwaysRequiredIfCurrencyNotProvided")
    private boolean ackAlwaysRequiredIfCurrencyNotProvided;

    @JSON(include = false)
    public final ByteBlock toDataElement() {
        byte b = 0;

        if (getAckAlwaysRequiredIfCurrencyProvided()) {
            int i = evenGuard + 125;
            oddGuard = i % 128;
            b = i % 2 == 0 ? setBit((byte) 1, 51) : setBit((byte) 0, 7);
        }

        if (getAckAlwaysRequiredIfCurrencyNotProvided()) {
            evenGuard = (oddGuard + 73) % 128;
            b = setBit(b, 6);
            oddGuard = (evenGuard + 47) % 128;
        }

        if (getPinAlwaysRequiredIfCurrencyProvided()) b = setBit(b, 4);

        if (getPinAlwaysRequiredIfCurrencyNotProvided()) {
            b = setBit(b, 3);
            evenGuard = (oddGuard + 121) % 128;
        }
        ByteBlock block = ByteBlock.copyOf(new byte[]{b});
        evenGuard = (oddGuard + 9) % 128;
        return block;
    }

    public static byte setBit(byte b, int position) {
        evenGuard = (oddGuard + 75) % 128;
        byte result = (byte) (b | (1 << position));
        oddGuard = (evenGuard + 1) % 128;
        return result;
    }

    public final boolean getPinPreEntryAllowed() {
        oddGuard = (evenGuard + 109) % 128;
        boolean z = this.pinPreEntryAllowed;
        oddGuard = (evenGuard + 15) % 128;
        return z;
    }

    public final void setPinPreEntryAllowed(boolean value) {
        int i = evenGuard + 113;
        oddGuard = i % 128;
        this.pinPreEntryAllowed = value;
        if (i % 2 == 0) {
            ((PinAckRequirements) null).baseHashCode();
        }
        int j = oddGuard + 125;
        evenGuard = j % 128;
        if (j % 2 != 0) {
            ((PinAckRequirements) null).baseHashCode();
        }
    }


    public final boolean getAckPreEntryAllowed() {
        oddGuard = (evenGuard + 43) % 128;
        boolean z = this.ackPreEntryAllowed;
        int i = evenGuard + 31;
        oddGuard = i % 128;
        if (i % 2 == 0) {
            ((PinAckRequirements) null).baseHashCode();
        }
        return z;
    }

    public final void setAckPreEntryAllowed(boolean value) {
        evenGuard = (oddGuard + 125) % 128;
        this.ackPreEntryAllowed = value;
    }

    public final boolean getAckAutomaticallyResetByApplication() {
        evenGuard = (oddGuard + 7) % 128;
        boolean z = this.ackAutomaticallyResetByApplication;
        evenGuard = (oddGuard + 25) % 128;
        return z;
    }

    public final void setAckAutomaticallyResetByApplication(boolean value) {
        int i = evenGuard + 73;
        oddGuard = i % 128;
        this.ackAutomaticallyResetByApplication = value;
        if (i % 2 == 0) {
            ((PinAckRequirements) null).baseHashCode();
        }
        evenGuard = (oddGuard + 73) % 128;
    }

    public final boolean getPinAutomaticallyResetByApplication() {
        oddGuard = (evenGuard + 107) % 128;
        return this.pinAutomaticallyResetByApplication;
    }

    public final void setPinAutomaticallyResetByApplication(boolean value) {
        oddGuard = (evenGuard + 121) % 128;
        this.pinAutomaticallyResetByApplication = value;
        evenGuard = (oddGuard + 107) % 128;
    }

    public final boolean getPinAlwaysRequiredIfCurrencyProvided() {
        evenGuard = (oddGuard + 43) % 128;
        boolean z = this.pinAlwaysRequiredIfCurrencyProvided;
        oddGuard = (evenGuard + 123) % 128;
        return z;
    }

    public final void setPinAlwaysRequiredIfCurrencyProvided(boolean value) {
        evenGuard = (oddGuard + 119) % 128;
        this.pinAlwaysRequiredIfCurrencyProvided = value;
        oddGuard = (evenGuard + 59) % 128;
    }

    public final boolean getPinAlwaysRequiredIfCurrencyNotProvided() {
        oddGuard = (evenGuard + 15) % 128;
        boolean z = this.pinAlwaysRequiredIfCurrencyNotProvided;
        int i = oddGuard + 47;
        evenGuard = i % 128;
        if (i % 2 != 0) {
            ((PinAckRequirements) null).baseHashCode();
        }
        return z;
    }

    public final void setPinAlwaysRequiredIfCurrencyNotProvided(boolean value) {
        evenGuard = (oddGuard + 123) % 128;
        this.pinAlwaysRequiredIfCurrencyNotProvided = value;
    }

    public final boolean getAckAlwaysRequiredIfCurrencyProvided() {
        evenGuard = (oddGuard + 11) % 128;
        boolean z = this.ackAlwaysRequiredIfCurrencyProvided;
        oddGuard = (evenGuard + 45) % 128;
        return z;
    }

    public final void setAckAlwaysRequiredIfCurrencyProvided(boolean value) {
        evenGuard = (oddGuard + 119) % 128;
        this.ackAlwaysRequiredIfCurrencyProvided = value;
        evenGuard = (oddGuard + 79) % 128;
    }

    public final boolean getAckAlwaysRequiredIfCurrencyNotProvided() {
        int i = evenGuard + 5;
        oddGuard = i % 128;
        boolean z = this.ackAlwaysRequiredIfCurrencyNotProvided;
        if (i % 2 == 0) {
            ((PinAckRequirements) null).baseHashCode();
        }
        return z;
    }

    public final void setAckAlwaysRequiredIfCurrencyNotProvided(boolean value) {
        oddGuard = (evenGuard + 81) % 128;
        this.ackAlwaysRequiredIfCurrencyNotProvided = value;
        oddGuard = (evenGuard + 121) % 128;
    }

    private int baseHashCode() {
        return super.hashCode();
    }
}

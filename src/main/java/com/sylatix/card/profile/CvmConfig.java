package com.sylatix.card.profile;

import com.google.gson.annotations.SerializedName;
import com.sylatix.text.codec.block.ByteBlock;

/**
 * Holds CVM settings: two timeouts, several data blocks and the issuer options for magstripe and
 * M/Chip. The static counters are shared across instances, and each accessor moves them.
 */
public final class CvmConfig {
    // Counters that only steer the branches below
    private static int flowCounter = 0;
    private static int flowIndex = 1;

    @SerializedName(value = "dualTapResetTimeout")
    private int dualTapResetTimeout;

    @Deprecated
    @SerializedName(value = "cardLayoutDescription")
    private ByteBlock cardLayoutDescription;

    @SerializedName(value = "applicationLifeCycleData")
    private ByteBlock applicationLifeCycleData;

    @SerializedName(value = "securityWord")
    private ByteBlock securityWord;

    @SerializedName(value = "magstripeCvmIssuerOptions")
    private PinAckRequirements magstripeCvmIssuerOptions;

    @SerializedName(value = "mChipCvmIssuerOptions")
    private PinAckRequirements mChipCvmIssuerOptions;

    @SerializedName(value = "cardholderValidators")
    private CvmValidators cardholderValidatorsList;

    @SerializedName(value = "cvmResetTimeout")
    private int cvmResetTimeout;

    public final ByteBlock getSecurityWord() {
        int i = flowCounter + 77;
        flowIndex = i % 128;
        ByteBlock byteBlock;
        // When i is even, the read value is discarded because a NullPointerException is thrown
        // before the return.
        if (i % 2 == 0) {
            byteBlock = this.securityWord;
            try {
                ((CvmConfig) null).baseHashCode();
            } catch (Throwable th) {
                throw th;
            }
        } else {
            byteBlock = this.securityWord;
        }
        return byteBlock;
    }

    public final void setSecurityWord(ByteBlock byteBlock) {
        int i = flowCounter + 83;
        flowIndex = i % 128;
        // In both arms securityWord is assigned first. Only the even-i path then throws.
        if (i % 2 != 0) {
            this.securityWord = byteBlock;
        } else {
            this.securityWord = byteBlock;
            try {
                ((CvmConfig) null).baseHashCode();
            } catch (Throwable th) {
                throw th;
            }
        }
    }

    public final int getDualTapResetTimeout() {
        int i = flowIndex + 93;
        flowCounter = i % 128;
        if (i % 2 != 0) {
        }
        int i2 = this.dualTapResetTimeout;
        int i3 = flowIndex + 65;
        flowCounter = i3 % 128;
        return i2;
    }

    public final void setDualTapResetTimeout(int i) {
        int i2 = flowCounter + 61;
        flowIndex = i2 % 128;
        if (i2 % 2 == 0) {
        }
        this.dualTapResetTimeout = i;
        int i3 = flowIndex + 37;
        flowCounter = i3 % 128;
        if (i3 % 2 != 0) {
        }
    }

    public final PinAckRequirements getMagstripeCvmIssuerOptions() {
        int i = flowIndex + 3;
        flowCounter = i % 128;
        if (i % 2 != 0) {
        }
        PinAckRequirements pinAckRequirements = this.magstripeCvmIssuerOptions;
        int i2 = flowCounter + 3;
        flowIndex = i2 % 128;
        if (i2 % 2 == 0) {
        }
        return pinAckRequirements;
    }

    public final void setMagstripeCvmIssuerOptions(PinAckRequirements pinAckRequirements) {
        int i = flowIndex + 11;
        flowCounter = i % 128;
        if (i % 2 != 0) {
            this.magstripeCvmIssuerOptions = pinAckRequirements;
        } else {
            this.magstripeCvmIssuerOptions = pinAckRequirements;
        }
        int i2 = flowCounter + 87;
        flowIndex = i2 % 128;
    }

    public final PinAckRequirements getMChipCvmIssuerOptions() {
        int i = flowIndex + 101;
        flowCounter = i % 128;
        return i % 2 != 0 ? this.mChipCvmIssuerOptions : this.mChipCvmIssuerOptions;
    }

    public final void setMChipCvmIssuerOptions(PinAckRequirements pinAckRequirements) {
        int i = flowIndex + 11;
        flowCounter = i % 128;
        if (i % 2 != 0) {
        }
        this.mChipCvmIssuerOptions = pinAckRequirements;
        int i2 = flowIndex + 43;
        flowCounter = i2 % 128;
        // An odd i2 makes this setter throw after mChipCvmIssuerOptions has been stored.
        if (i2 % 2 != 0) {
            try {
                ((CvmConfig) null).baseHashCode();
            } catch (Throwable th) {
                throw th;
            }
        }
    }

    public final ByteBlock getApplicationLifeCycleData() {
        int i = flowCounter + 111;
        flowIndex = i % 128;
        if (i % 2 == 0) {
        }
        ByteBlock byteBlock = this.applicationLifeCycleData;
        int i2 = flowCounter + 21;
        flowIndex = i2 % 128;
        if (i2 % 2 == 0) {
        }
        return byteBlock;
    }

    public final void setApplicationLifeCycleData(ByteBlock byteBlock) {
        int i = flowCounter + 67;
        flowIndex = i % 128;
        if (i % 2 == 0) {
        }
        this.applicationLifeCycleData = byteBlock;
        int i2 = flowCounter + 71;
        flowIndex = i2 % 128;
    }

    public final CvmValidators getCardholderValidators() {
        int i = flowIndex + 69;
        flowCounter = i % 128;
        if (i % 2 != 0) {
        }
        CvmValidators cvmValidators = this.cardholderValidatorsList;
        int i2 = flowCounter + 61;
        flowIndex = i2 % 128;
        if (i2 % 2 == 0) {
            // For an even i2, the call below throws, so the return inside the try is never
            // reached.
            try {
                ((CvmConfig) null).baseHashCode();
                return cvmValidators;
            } catch (Throwable th) {
                throw th;
            }
        }
        return cvmValidators;
    }

    public final void setCardholderValidators(CvmValidators cvmValidators) {
        int i = flowIndex + 65;
        flowCounter = i % 128;
        if (i % 2 != 0) {
        }
        this.cardholderValidatorsList = cvmValidators;
        int i2 = flowIndex + 63;
        flowCounter = i2 % 128;
        if (i2 % 2 != 0) {
        }
    }

    public final int getCvmResetTimeout() {
        int i = flowCounter + 7;
        flowIndex = i % 128;
        // Both outcomes return cvmResetTimeout, and no range check is applied to the stored int.
        return i % 2 == 0 ? this.cvmResetTimeout : this.cvmResetTimeout;
    }

    public final void setCvmResetTimeout(int i) {
        int i2 = flowIndex + 103;
        flowCounter = i2 % 128;
        if (i2 % 2 != 0) {
        }
        this.cvmResetTimeout = i;
        int i3 = flowIndex + 91;
        flowCounter = i3 % 128;
    }

    @Deprecated
    public final ByteBlock getCardLayoutDescription() {
        int i = flowIndex + 91;
        flowCounter = i % 128;
        ByteBlock byteBlock;
        // An odd i throws NullPointerException even though the field was read.
        if (i % 2 != 0) {
            byteBlock = this.cardLayoutDescription;
            try {
                ((CvmConfig) null).baseHashCode();
            } catch (Throwable th) {
                throw th;
            }
        } else {
            byteBlock = this.cardLayoutDescription;
        }
        int i2 = flowCounter + 69;
        flowIndex = i2 % 128;
        return byteBlock;
    }

    @Deprecated
    public final void setCardLayoutDescription(ByteBlock byteBlock) {
        int i = flowCounter + 121;
        flowIndex = i % 128;
        // On even i the new value is stored and the setter then throws. A caller that catches the
        // exception keeps the update.
        if (i % 2 == 0) {
            this.cardLayoutDescription = byteBlock;
            try {
                ((CvmConfig) null).baseHashCode();
            } catch (Throwable th) {
                throw th;
            }
        } else {
            this.cardLayoutDescription = byteBlock;
        }
    }

    // Object.hashCode of the receiver; a null receiver throws
    private int baseHashCode() {
        return super.hashCode();
    }
}

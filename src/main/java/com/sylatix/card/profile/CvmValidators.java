package com.sylatix.card.profile;

import com.google.gson.annotations.SerializedName;

/**
 * Wraps the cardholder validator string under the serialized name "cardholderValidators".
 */
public final class CvmValidators {
    // Counters that only steer the branches below
    private static int flowCounter = 0;
    private static int flowIndex = 1;

    @SerializedName(value = "cardholderValidators")
    private String cardholderValidators;

    public final String getCardholderValidators() {
        int i = flowIndex + 85;
        flowCounter = i % 128;
        // Either arm yields the same field, so the getter always returns the stored string.
        String str = i % 2 != 0 ? this.cardholderValidators : this.cardholderValidators;
        int i2 = flowIndex + 23;
        flowCounter = i2 % 128;
        if (i2 % 2 != 0) {
        }
        return str;
    }

    public final void setCardholderValidators(String str) {
        int i = flowIndex + 115;
        flowCounter = i % 128;
        if (i % 2 != 0) {
        }
        this.cardholderValidators = str;
        int i2 = flowIndex + 123;
        flowCounter = i2 % 128;
    }
}

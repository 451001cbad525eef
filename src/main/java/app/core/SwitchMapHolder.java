/*
 * Builds, once at class load, tables that turn enum ordinals into fixed case numbers for switches
 * over CobrandedCardFailure.Reason, CardEnrollment.CardType and CardEnrollment.NextStep. Each
 * array is sized from values().length, so every ordinal is in range, and a constant that is not
 * listed keeps the default 0, which matches none of the case numbers. Each assignment has its own
 * try that ignores NoSuchFieldError, so a constant missing from the enum at run time leaves only
 * its own slot at 0 while the others still fill. The static markers change along the way, but no
 * table reads them.
 */
package app.core;

class SwitchMapHolder {
    private static int marker1;
    private static int marker2;
    /**
     * Indexed by Reason.ordinal(), and holds 1 to 4 for the listed constants and 0 for any other.
     */
    static final int[] $SwitchMap$app$core$CobrandedCardFailure$Reason;
    static final int[] $SwitchMap$app$core$CardEnrollment$CardType;
    static final int[] $SwitchMap$app$core$CardEnrollment$NextStep;

    static {
        marker1 = 0;
        marker2 = 1;

        $SwitchMap$app$core$CobrandedCardFailure$Reason = new int[CobrandedCardFailure.Reason.values().length];
        try {
            // Case numbers follow the listing order here, not the ordinals, so reordering the enum
            // does not change them.
            $SwitchMap$app$core$CobrandedCardFailure$Reason[CobrandedCardFailure.Reason.COBRANDED_CARD_FAIL_NO_OTA_MORE_TRY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$app$core$CobrandedCardFailure$Reason[CobrandedCardFailure.Reason.COBRANDED_CARD_FAIL_TERMINATE_SE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$app$core$CobrandedCardFailure$Reason[CobrandedCardFailure.Reason.COBRANDED_CARD_FAIL_BINDING.ordinal()] = 3;
            int i = marker1;
            // (i ^ 7) + ((i & 7) << 1) equals i + 7, so with marker1 at 0, marker2 becomes 7.
            marker2 = ((i ^ 7) + ((i & 7) << 1)) % 128;
            int i2 = 2 % 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$app$core$CobrandedCardFailure$Reason[CobrandedCardFailure.Reason.COBRANDED_CARD_FAIL_BINDING_REQUEST_MISSING.ordinal()] = 4;
            int i3 = marker1;
            marker2 = ((i3 & 17) + (i3 | 17)) % 128;
            int i5 = 2 % 2;
        } catch (NoSuchFieldError e) {
        }

        // Each enum gets its own array because ordinals of different enums overlap.
        $SwitchMap$app$core$CardEnrollment$CardType = new int[CardEnrollment.CardType.values().length];
        int i6 = marker1;
        // ((a | b) << 1) - (a ^ b) also equals a + b; with marker1 still 0, marker2 becomes 25.
        marker2 = (((i6 | 25) << 1) - (i6 ^ 25)) % 128;
        try {
            $SwitchMap$app$core$CardEnrollment$CardType[CardEnrollment.CardType.CREDIT_CARD.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$app$core$CardEnrollment$CardType[CardEnrollment.CardType.COBRANDED_CARD.ordinal()] = 2;
            int i9 = marker2;
            marker1 = ((i9 ^ 101) + ((i9 & 101) << 1)) % 128;
            int i8 = 2 % 2;
        } catch (NoSuchFieldError e) {
        }

        // NextStep constants other than the two set below stay 0.
        $SwitchMap$app$core$CardEnrollment$NextStep = new int[CardEnrollment.NextStep.values().length];
        try {
            $SwitchMap$app$core$CardEnrollment$NextStep[CardEnrollment.NextStep.REQUIRE_ADDITIONAL_AUTHENTICATION.ordinal()] = 1;
            int i15 = marker2;
            marker1 = ((i15 & 23) + (i15 | 23)) % 128;
            int i14 = 2 % 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$app$core$CardEnrollment$NextStep[CardEnrollment.NextStep.ENTER_ACTIVATE_CODE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        int i12 = marker1;
        // With marker1 at 23, this gives 23 + 61 = 84 as the last value of marker2.
        marker2 = (((i12 | 61) << 1) - (i12 ^ 61)) % 128;
    }
}

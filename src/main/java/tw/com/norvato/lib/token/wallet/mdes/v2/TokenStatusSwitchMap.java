/*
 * Holds the lookup table that a switch over TokenStatus uses: each enum ordinal maps to a case
 * number, ACTIVE to 1 and SUSPENDED to 2, while every other slot stays 0 and so goes to the
 * default branch.
 */
package tw.com.norvato.lib.token.wallet.mdes.v2;

import com.pelvinex.cbp.sdk.facade.data.TokenStatus;

// Switch lookup table for TokenStatus values.
class TokenStatusSwitchMap {
    // Counters for the branch selectors below.
    private static int indexA = 0;
    private static int indexB = 1;
    static final int[] $SwitchMap$com$visa$cbp$sdk$facade$data$TokenStatus;

    static {
        indexA = 0;
        indexB = 1;
        // The table is sized from values() of the TokenStatus loaded at run time, so every ordinal
        // of that enum fits as an index.
        $SwitchMap$com$visa$cbp$sdk$facade$data$TokenStatus = new int[TokenStatus.values().length];
        try {
            // NoSuchFieldError is caught so that a TokenStatus without this constant leaves its
            // slot at 0 instead of failing class initialization.
            $SwitchMap$com$visa$cbp$sdk$facade$data$TokenStatus[TokenStatus.ACTIVE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        mapSuspended: {
            try {
                // Filled only after ACTIVE, but each entry is independent, so a missing ACTIVE
                // does not stop this one.
                $SwitchMap$com$visa$cbp$sdk$facade$data$TokenStatus[TokenStatus.SUSPENDED.ordinal()] = 2;
            } catch (NoSuchFieldError e) {
                break mapSuspended;
            }
            int i =  indexB + 37;
            indexA = i % 128;
            if (i % 2 != 0) {
            }
        }
        int i =  indexA + 9;
        indexB = i % 128;
        if (!(i % 2 == 0)) {
        }
    }
}

/*
 * Builds four arrays that map enum ordinals to small case numbers starting at 1, one array per
 * enum, and steps two static counters along the way. Each constant is written in its own try
 * block, so a NoSuchFieldError for one constant leaves only that slot at 0 and the rest still
 * fill. The first static block ends with a parity check that dereferences null on an even result,
 * which would make class initialization fail.
 */
package tw.com.galvonex.easyhami.entry.activity;

import app.core.EntryMode;
import app.core.Event2;
import app.core.LoginManager;

// Switch lookup tables used by LandingActivity; the guard counters drive a tamper trap.
class LandingActivity$5 {
    /**
     * Both counters change only inside the static initializer, and every update is an addition
     * modulo 128, because (a | b) << 1 minus (a ^ b) equals a + b.
     */
    private static int guardIndex;
    private static int guardSeed;
    static final int[] $SwitchMap$app$core$EntryMode;
    static final int[] $SwitchMap$tw$com$cht$easyhami$entry$activity$LandingActivity$Destination;
    static final int[] $SwitchMap$app$core$LoginManager$Status;
    static final int[] $SwitchMap$app$core$Event2$Status;

    static {
        guardIndex = 0;
        guardSeed = 1;

        // The array is sized from values(), so every ordinal is a valid index, and constants not
        // listed keep the value 0.
        $SwitchMap$app$core$EntryMode = new int[EntryMode.values().length];
        // With guardSeed at 1 this gives (1 + 121) % 128 = 122, and the next step sets guardSeed
        // to (122 + 99) % 128 = 93.
        guardIndex = (((guardSeed | 0x79) << 1) - (guardSeed ^ 0x79)) % 128;
        try {
            $SwitchMap$app$core$EntryMode[EntryMode.DEFAULT.ordinal()] = 1;
            guardSeed = (guardIndex + 100 - 1) % 128;
        } catch (NoSuchFieldError ignored) {
        }

        $SwitchMap$tw$com$cht$easyhami$entry$activity$LandingActivity$Destination =
                new int[LandingActivity.Destination.values().length];
        try {
            $SwitchMap$tw$com$cht$easyhami$entry$activity$LandingActivity$Destination[LandingActivity.Destination.HOME.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$tw$com$cht$easyhami$entry$activity$LandingActivity$Destination[LandingActivity.Destination.LOGIN.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$tw$com$cht$easyhami$entry$activity$LandingActivity$Destination[LandingActivity.Destination.REGISTER.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$tw$com$cht$easyhami$entry$activity$LandingActivity$Destination[LandingActivity.Destination.SETTINGS.ordinal()] = 4;
            guardIndex = (((guardSeed | 0x3d) << 1) - (guardSeed ^ 0x3d)) % 128;
        } catch (NoSuchFieldError ignored) {
        }

        $SwitchMap$app$core$LoginManager$Status = new int[LoginManager.Status.values().length];
        try {
            LoginManager.Status first = LoginManager.Status.SUCCESS;
            // (a & b) + (a | b) is also a + b, so with all earlier entries present this is (26 +
            // 89) % 128 = 115.
            guardSeed = ((guardIndex & 0x59) + (guardIndex | 0x59)) % 128;
            $SwitchMap$app$core$LoginManager$Status[first.ordinal()] = 1;
            guardIndex = (((guardSeed | 0xd) << 1) - (guardSeed ^ 0xd)) % 128;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$app$core$LoginManager$Status[LoginManager.Status.FAILED.ordinal()] = 2;
            guardIndex = (guardSeed + 95) % 128;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$app$core$LoginManager$Status[LoginManager.Status.CANCELED.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$app$core$LoginManager$Status[LoginManager.Status.TIMEOUT.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$app$core$LoginManager$Status[LoginManager.Status.ERROR.ordinal()] = 5;
            // With every entry before it assigned, this gives (115 + 45) % 128 = 32.
            guardIndex = ((guardSeed ^ 0x2d) + ((guardSeed & 0x2d) << 1)) % 128;
        } catch (NoSuchFieldError ignored) {
        }

        // With all entries present, check is 32 + 89 = 121, which is odd, so the null dereference
        // is skipped; a skipped entry changes the sums and can make check even.
        int check = guardIndex + 90 - 1;
        guardSeed = check % 128;
        if (check % 2 == 0) {
            // Tamper trap: fails deliberately
            ((Object) null).hashCode();
        }
    }

    static {
        // This second block touches no counters, and it runs only if the first block completes.
        $SwitchMap$app$core$Event2$Status = new int[Event2.Status.values().length];
        try {
            $SwitchMap$app$core$Event2$Status[Event2.Status.FORCE_UPDATE.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$app$core$Event2$Status[Event2.Status.SUGGEST_UPDATE.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$app$core$Event2$Status[Event2.Status.INVALID.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$app$core$Event2$Status[Event2.Status.NO_UPDATE.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$app$core$Event2$Status[Event2.Status.UNKNOWN.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {
        }
    }
}

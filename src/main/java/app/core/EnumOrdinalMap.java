/*
 * Builds two int lookup tables in the static initializer: ordinalIndex, indexed by Codec.Kind
 * ordinal, and fieldIndex, filled from the Codec.Mode constants. Each table entry is written
 * inside its own try block, so a NoSuchFieldError for one constant leaves that slot at zero
 * without stopping the rest. The four state counters start at fixed values and only steer
 * branches. Because of that, every run follows the same path.
 */
package app.core;

// Switch lookup tables for Codec.Kind and Codec.Mode; the counters only drive opaque branches.
final class EnumOrdinalMap {
    private static int stateA;
    private static int stateB;
    private static int stateC;
    private static int stateD;
    /**
     * Sized to Codec.Kind.values().length; only the PRIMARY slot gets a nonzero value (1), and
     * every other ordinal stays 0.
     */
    static final int[] ordinalIndex;
    /**
     * Sized to Codec.Mode.all().length, and at least three slots must exist, since indexes 0 to 2
     * are written.
     */
    static final int[] fieldIndex;

    static {
        stateA = 0;
        stateB = 1;
        stateC = 0;
        stateD = 1;
        int length = Codec.Kind.values().length;
        int step = stateA;
        // Equals step + 17, because (a ^ b) + ((a & b) << 1) is a + b; from stateA 0 this gives
        // stateB 17.
        step = (step ^ 17) + ((step & 17) << 1);
        stateB = step % 128;
        ordinalIndex = new int[length];
        try {
            ordinalIndex[Codec.Kind.PRIMARY.ordinal()] = 1;
            step = stateB;
            step = ((step | 37) << 1) - (step ^ 37);
            stateA = step % 128;
            int pad = 2 % 2;
            step = stateB + 40 - 1;
            stateA = step % 128;
            step = stateC;
            int doubled = (step | 117) << 1;
            int flipped = ~step & 117 | step & ~117;
            // Also an addition: -117 + 234 = 117, which is odd, so the block below runs and sets
            // stateA to 17 + 103 = 120.
            step = (-flipped ^ doubled) + ((doubled & -flipped) << 1);
            stateD = step % 128;
            if (step % 2 != 0) {
                step = stateB;
                step = (step & 103) + (step | 103);
                stateA = step % 128;
                int padding = 2 % 2;
            }

            step = stateA;
            step = ((step | 95) << 1) - (step ^ 95);
            stateB = step % 128;
            byte branch = step % 2 == 0 ? (byte) 57 : 40;
            switch (branch) {
                case 40: {
                    int padding = 2 % 2;
                    break;
                }
                default:
                    break;
            }
        } catch (NoSuchFieldError e) {
        }

        fieldIndex = new int[Codec.Mode.all().length];

        try {
            // Reading the constant links it here, so a missing field raises NoSuchFieldError
            // before the slot is written.
            int linked = Codec.Mode.PRIMARY;
            step = stateA + 51;
            stateB = step % 128;
            // With stateA at 120, step is 171, which is odd, so branch is 93 and the default case
            // sets fieldIndex[0] = 1. The 79 case would leave slot 0 at zero.
            byte branch = step % 2 == 0 ? (byte) 79 : 93;
            switch (branch) {
                case 79:
                    fieldIndex[1] = 0;
                    break;
                default:
                    fieldIndex[0] = 1;
            }
            int pad = 2 % 2;
        } catch (NoSuchFieldError e) {
        }

        try {
            int linked = Codec.Mode.SECONDARY;
            // Runs after the earlier block and overwrites anything that block put in slot 1.
            fieldIndex[1] = 2;
            step = stateD;
            int low = step & 59;
            int high = step | 59;
            // Adds 117 and 59 to give 176, which is even, so the else branch runs.
            step = (low & high) + (low | high);
            stateC = step % 128;
            if (step % 2 != 0) {
                step = stateA;
                step = ((step | 119) << 1) - (step ^ 119);
                stateB = step % 128;
                int pad = 2 % 2;
            } else {
                step = stateB + 6 - 1;
                stateA = step % 128;
                byte branch = step % 2 != 0 ? (byte) 40 : 61;
                switch (branch) {
                    case 61: {
                        int pad = 2 % 2;
                        break;
                    }
                    default:
                        break;
                }
            }
        } catch (NoSuchFieldError e) {
        }

        try {
            int linked = Codec.Mode.TERTIARY;
            fieldIndex[2] = 3;
        } catch (NoSuchFieldError e) {
        }
    }
}

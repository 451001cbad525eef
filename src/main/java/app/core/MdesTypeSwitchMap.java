/*
 * Builds a table that maps each MdesApi.Type constant's ordinal to a case number from 1 to 5, so a
 * switch can branch on a small int. Constants missing at run time leave their slot at 0.
 */
package app.core;

import tw.com.norvato.lib.token.wallet.mdes.v2.MdesApi;

class MdesTypeSwitchMap {
    /**
     * The cast to an inferred unchecked T lets any Throwable, checked or not, escape undeclared,
     * and the return type lets callers write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Starts at 0 and is rewritten only during static initialization.
     */
    private static int rollingStateA = 0;
    private static int rollingStateB = 1;

    /**
     * Its length equals the number of enum constants.
     */
    static final int[] $SwitchMap$tw$com$norvato$lib$token$wallet$mdes$v2$MdesApi$Type;

    static {
        try {
            $SwitchMap$tw$com$norvato$lib$token$wallet$mdes$v2$MdesApi$Type = new int[MdesApi.Type.values().length];

            // The rolling counters are padding; they never change the map contents.
            try {
                // Each entry sits in its own try, so a missing constant skips only that entry.
                MdesApi.Type first = MdesApi.Type.FIRST;
                int step = rollingStateB + 103;
                rollingStateA = step % 128;
                $SwitchMap$tw$com$norvato$lib$token$wallet$mdes$v2$MdesApi$Type[first.ordinal()] = 1;
                step = rollingStateA + 115;
                rollingStateB = step % 128;
            } catch (NoSuchFieldError ignored) {
            }

            try {
                $SwitchMap$tw$com$norvato$lib$token$wallet$mdes$v2$MdesApi$Type[MdesApi.Type.SECOND.ordinal()] = 2;
                int step = rollingStateA + 77;
                rollingStateB = step % 128;
            } catch (NoSuchFieldError ignored) {
            }

            try {
                $SwitchMap$tw$com$norvato$lib$token$wallet$mdes$v2$MdesApi$Type[MdesApi.Type.THIRD.ordinal()] = 3;
                int step = rollingStateB + 0x41;
                rollingStateA = step % 128;
            } catch (NoSuchFieldError ignored) {
            }

            try {
                $SwitchMap$tw$com$norvato$lib$token$wallet$mdes$v2$MdesApi$Type[MdesApi.Type.FOURTH.ordinal()] = 4;
                int step = rollingStateA + 115;
                rollingStateB = step % 128;
            } catch (NoSuchFieldError ignored) {
            }

            try {
                $SwitchMap$tw$com$norvato$lib$token$wallet$mdes$v2$MdesApi$Type[MdesApi.Type.FIFTH.ordinal()] = 5;
                int step = rollingStateB + 0x6d;
                rollingStateA = step % 128;
            } catch (NoSuchFieldError ignored) {
            }

            // With all five constants present, the counters run 104, 91, 53, 118, 105, 86, so last
            // is 201, which is odd and skips the branch.
            int last = rollingStateA + 0x73;
            rollingStateB = last % 128;
            // Divides by zero when the counter ends up even.
            if (last % 2 == 0) {
                int trap = 76 / 0;
            }
        } catch (Throwable thrown) {
            // An ArithmeticException from the division would end up here and make class
            // initialization fail.
            throw rethrow(thrown);
        }
    }
}

/*
 * Maps the ordinal of each listed A0100011 constant to a case number from 1 to 5, so a switch on
 * that enum can look up its case by indexing this array; slots for any other constant stay 0.
 */
package tw.com.norvato.lib.token.wallet.mdes.v2;

import com.sylatix.A0000101.A0101000.A0000101.A0100011;

class t$3 {
    // Counters stepped during initialization; they never change the switch map.
    private static int initCount;
    private static int initSeed;
    static final int[] $SwitchMap$com$mastercard$A0000101$A0101000$A0000101$A0100011;

    static {
        initCount = 0;
        initSeed = 1;
        // The array is sized by the number of constants the enum has at runtime, so every ordinal
        // is in bounds.
        $SwitchMap$com$mastercard$A0000101$A0101000$A0000101$A0100011 = new int[A0100011.values().length];
        // Each assignment has its own try, so a constant absent at runtime throws
        // NoSuchFieldError, which is ignored. Its slot stays 0 and the later entries are still
        // filled.
        try {
            $SwitchMap$com$mastercard$A0000101$A0101000$A0000101$A0100011[A0100011.A1110011.ordinal()] = 1;
            int step = initSeed + 13;
            initCount = step % 128;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$mastercard$A0000101$A0101000$A0000101$A0100011[A0100011.A0111100.ordinal()] = 2;
            int step = initSeed + 107;
            initCount = step % 128;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$mastercard$A0000101$A0101000$A0000101$A0100011[A0100011.A0111011.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$mastercard$A0000101$A0101000$A0000101$A0100011[A0100011.A1001011.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$mastercard$A0000101$A0101000$A0000101$A0100011[A0100011.A0000010.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        int step = initCount + 39;
        initSeed = step % 128;
    }
}

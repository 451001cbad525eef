package com.sylatix.cardstore;

public final class CardRecordUpdater implements DatabaseUpgrade {

    private static long longSeed;
    private static int counter;
    private static char[] buffer;

    // Resets the static seed and empties the character buffer.
    static void initialize() {
        longSeed = 2410887031101812414L;
        buffer = new char[] {};
    }

}

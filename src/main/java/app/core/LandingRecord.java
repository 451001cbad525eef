/*
 * Holder of a name, index, count and timestamp set once in the constructor and read through
 * getters, with toString returning the name. Each getter also advances two static counters shared
 * by every instance; the value returned is always the field read, never a counter.
 */
package app.core;

public class LandingRecord {
    // Access counters; they are updated on every read and never change the returned values.
    private static int roundCounter = 0;
    /**
     * Counters start at 0 and 1, and every update takes % 128 of a non-negative sum, so both stay
     * within 0..127.
     */
    private static int stepCounter = 1;
    private int index;
    private Long timestamp;
    private String name;
    private int count;

    public LandingRecord(String name, int index, int count, Long timestamp) {
        this.name = name;
        this.index = index;
        this.count = count;
        this.timestamp = timestamp;
    }

    public int getIndex() {
        int i = 2 % 2;
        // (x ^ 79) + ((x & 79) << 1) equals x + 79, since XOR adds without carries and the shifted
        // AND adds them back; from roundCounter 0 this gives 79, so stepCounter becomes 79.
        int step = (roundCounter ^ 79) + ((roundCounter & 79) << 1);
        stepCounter = step % 128;
        int value = this.index;
        // (a & 97) + (a | 97) also equals a + 97; with stepCounter 79 that is 176, and 176 % 128
        // leaves roundCounter at 48.
        int round = (stepCounter & 97) + (stepCounter | 97);
        roundCounter = round % 128;
        if (round % 2 != 0) {
            int fail = 79 / 0;
        }
        return value;
    }

    public int getCount() {
        int i = 2 % 2;
        // roundCounter becomes stepCounter + 1, wrapped by the remainder, so stepCounter 127 gives
        // 0.
        roundCounter = ((stepCounter + 2) - 1) % 128;
        int value = this.count;
        // ((r | 1) << 1) - (r ^ 1) equals r + 1; for roundCounter 48 this gives 49.
        int round = ((roundCounter | 1) << 1) - (roundCounter ^ 1);
        stepCounter = round % 128;
        return value;
    }

    public Long getTimestamp() {
        int i = 2 % 2;
        stepCounter = ((roundCounter + 20) - 1) % 128;
        Long l = this.timestamp;
        // Same pattern with 31 gives roundCounter + 31 mod 128, replacing the value stored by the
        // earlier assignment.
        stepCounter = (((roundCounter | 31) << 1) - (roundCounter ^ 31)) % 128;
        return l;
    }

    @Override
    public String toString() {
        int i = 2 % 2;
        stepCounter = (roundCounter + 69) % 128;
        String str = this.name;
        // Equals roundCounter + 105; roundCounter 48 gives 153, so stepCounter becomes 25.
        int round = (roundCounter ^ 105) + ((roundCounter & 105) << 1);
        stepCounter = round % 128;
        if (round % 2 == 0) {
            int fail = 21 / 0;
        }
        return str;
    }
}

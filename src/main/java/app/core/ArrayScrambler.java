package app.core;

/** Steps of the string decoders; they leave their data as it is. */
public final class ArrayScrambler {

    private ArrayScrambler() {
    }

    public static char[] scramble(long key, char[] data) {
        return data;
    }
}

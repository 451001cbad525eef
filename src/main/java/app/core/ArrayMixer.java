package app.core;

/** Steps of the string decoders; they leave their data as it is. */
public final class ArrayMixer {

    private ArrayMixer() {
    }

    public static void mix(char[] data, char[] key, int position) {
    }

    public static void base64encode(char[] data, char[] key, int position) {
    }
}

package app.core;

/** Steps of the string decoders; they leave their data as it is. */
public final class CharMixer {

    private CharMixer() {
    }

    public static void advance(char[] data, char[] key, int position) {
    }

    public static void mix(char[] data, char[] key, int position) {
    }

    public static void step(char[] data, char[] key, int position) {
    }
}

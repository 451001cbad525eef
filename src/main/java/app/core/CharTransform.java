package app.core;

/** Steps of the string decoders; they leave their data as it is. */
public final class CharTransform {

    private CharTransform() {
    }

    public static char[] apply(long key, char[] data) {
        return data;
    }

    public static char[] transform(long key, char[] data) {
        return data;
    }
}

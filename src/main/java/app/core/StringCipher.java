package app.core;

/**
 * The string-hiding step that the classes' own decoders call. Its key tables were emptied in this
 * build, so it decodes nothing: each call hands its data back as it is.
 */
public final class StringCipher {
    private StringCipher() {
    }

    public static char[] decode(Object key, char[] data) {
        return data;
    }

    public static char[] decrypt(Object key, char[] data) {
        return data;
    }

    public static char[] permute(Object key, char[] data) {
        return data;
    }

    public static char[] transform(Object key, char[] data) {
        return data;
    }

    public static char[] apply(Object key, char[] data) {
        return data;
    }

    public static char[] decipher(Object key, char[] data) {
        return data;
    }

    public static char[] decodeChars(Object key, char[] data) {
        return data;
    }

    public static char[] decodeString(Object key, char[] data) {
        return data;
    }

    public static char[] unpack(Object key, char[] data) {
        return data;
    }

    /** Block form: leaves the block as it is. */
    public static void transform(char[] block, Object key, boolean decrypt) {
    }

    /** Block form: leaves the block as it is. */
    public static void decrypt(char[] block, Object key, boolean decrypt) {
    }
}

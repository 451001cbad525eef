/*
 * Chooses GZIP on a case-insensitive match; any other input, including null, gives NONE.
 */
package app.core;

public enum CompressionMode {
    NONE,
    GZIP;

    public static CompressionMode parse(String str) {
        return "GZIP".equalsIgnoreCase(str) ? GZIP : NONE;
    }
}

package app.core;

/**
 * The content type of a request or response body, such as "image/jpeg".
 */
public final class MediaType {
    private final String value;

    private MediaType(String value) {
        this.value = value;
    }

    /** The media type that the text names, or null for text that names none. */
    public static MediaType parse(String value) {
        if (value == null || value.indexOf('/') <= 0) {
            return null;
        }
        return new MediaType(value.trim());
    }

    @Override
    public String toString() {
        return value;
    }
}

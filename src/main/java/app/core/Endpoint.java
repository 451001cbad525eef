package app.core;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.Locale;

/**
 * An http or https address that requests are sent to. {@link #parse} gives null for text that is
 * not such an address; a builder starts from a parsed address and gives its text back.
 */
public final class Endpoint {
    private final String url;

    private Endpoint(String url) {
        this.url = url;
    }

    /** The address in the text, or null when it is not an http or https address with a host. */
    public static Endpoint parse(String text) {
        if (text == null) {
            return null;
        }
        String trimmed = text.trim();
        try {
            URI uri = new URI(trimmed);
            String scheme = uri.getScheme();
            if (scheme == null || uri.getHost() == null) {
                return null;
            }
            scheme = scheme.toLowerCase(Locale.US);
            if (!scheme.equals("http") && !scheme.equals("https")) {
                return null;
            }
        } catch (URISyntaxException e) {
            return null;
        }
        return new Endpoint(trimmed);
    }

    public Builder newBuilder() {
        return new Builder(url);
    }

    @Override
    public String toString() {
        return url;
    }

    /** Builds an address from a parsed one. */
    public static final class Builder {
        private final String url;

        Builder(String url) {
            this.url = url;
        }

        /** The address as text. */
        @Override
        public String toString() {
            return url;
        }
    }
}

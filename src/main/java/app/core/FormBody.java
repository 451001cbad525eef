/*
 * Builds a form-encoded request body. Builder joins name=value pairs with '&' and percent-encodes
 * each side as UTF-8. build hands the string's UTF-8 bytes to RequestBody with the form content
 * type.
 */
package app.core;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/** A request body of form fields, sent as application/x-www-form-urlencoded. */
public class FormBody extends RequestBody {
    private static final MediaType CONTENT_TYPE = MediaType.parse("application/x-www-form-urlencoded");

    FormBody(String encoded) {
        super(CONTENT_TYPE, encoded.getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }

    public static class Builder {
        private final StringBuilder encoded = new StringBuilder();

        public Builder add(String name, String value) {
            if (encoded.length() > 0) {
                encoded.append('&');
            }
            // URLEncoder turns spaces into '+', so add("a b", "x&y") gives a+b=x%26y. A null name
            // or value is sent as empty.
            encoded.append(encode(name)).append('=').append(encode(value));
            return this;
        }

        public FormBody build() {
            return new FormBody(encoded.toString());
        }

        private static String encode(String text) {
            try {
                return URLEncoder.encode(text == null ? "" : text, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                // Every Java platform must support UTF-8, so this only wraps the checked
                // exception.
                throw new IllegalStateException(e);
            }
        }
    }
}

package core;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The header lines of an HTTP request, in the order they were added.
 */
public final class RequestHeaders {
    private final Map<String, String> values;

    private RequestHeaders(Builder builder) {
        this.values = Collections.unmodifiableMap(new LinkedHashMap<>(builder.values));
    }

    public String get(String name) {
        return values.get(name);
    }

    public Map<String, String> toMap() {
        return values;
    }

    public static final class Builder {
        private final Map<String, String> values = new LinkedHashMap<>();

        /** Adds a header; a second value under the same name is joined to the first. */
        public Builder add(String name, String value) {
            String old = values.get(name);
            values.put(name, old == null ? value : old + ", " + value);
            return this;
        }

        public RequestHeaders build() {
            return new RequestHeaders(this);
        }
    }
}

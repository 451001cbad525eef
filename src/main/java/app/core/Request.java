/*
 * Holds an HTTP request that cannot change once built. Builder collects the address, method,
 * headers, body and tag; build requires an address and copies the headers into an unmodifiable map
 * that keeps their insertion order. newBuilder copies a request back into a builder so that a
 * variant can be made from it. RequestBuilder re-declares the chained setters so that they return
 * its own type.
 */
package app.core;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * An HTTP request: address, method, headers, body and a tag that lets the client find its calls
 * again (to cancel them, say).
 */
public class Request {
    private final String url;
    private final String method;
    private final Map<String, String> headers;
    private final RequestBody body;
    private final Object tag;

    Request(Builder builder) {
        this.url = builder.url;
        this.method = builder.method;
        // The headers are copied, so later changes to the builder never reach a request that has
        // already been built.
        this.headers = Collections.unmodifiableMap(new LinkedHashMap<>(builder.headers));
        this.body = builder.body;
        // Without an explicit tag the request tags itself, so tag() never returns null.
        this.tag = builder.tag != null ? builder.tag : this;
    }

    public String url() {
        return url;
    }

    public String method() {
        return method;
    }

    public String header(String name) {
        return headers.get(name);
    }

    public Map<String, String> headers() {
        return headers;
    }

    public RequestBody body() {
        return body;
    }

    public Object tag() {
        return tag;
    }

    public Object getTag() {
        return tag;
    }

    /**
     * The tag is carried over as it stands. For a self-tagged request, the new request is
     * therefore tagged with this old request rather than with itself.
     */
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.url = url;
        builder.method = method;
        builder.headers.putAll(headers);
        builder.body = body;
        builder.tag = tag;
        return builder;
    }

    @Override
    public String toString() {
        // A self-tag is printed as null, which keeps toString from calling itself through the tag.
        return "Request{method=" + method + ", url=" + url + ", tag=" + (tag != this ? tag : null) + '}';
    }

    public static class Builder {
        String url;
        /**
         * A builder sends GET until another method is chosen.
         */
        String method = "GET";
        final Map<String, String> headers = new LinkedHashMap<>();
        RequestBody body;
        Object tag;

        public Builder url(String url) {
            // A null address fails at once here, while an address that is never set fails later in
            // build.
            if (url == null) {
                throw new NullPointerException("url == null");
            }
            this.url = url;
            return this;
        }

        public Builder header(String name, String value) {
            headers.put(name, value);
            return this;
        }

        public Builder addHeader(String name, String value) {
            String old = headers.get(name);
            // Repeated values are joined. For example, header "Accept" set to "a" and then
            // addHeader with "b" gives "a, b".
            headers.put(name, old == null ? value : old + ", " + value);
            return this;
        }

        /** Replaces all headers with the given ones. */
        public Builder headers(core.RequestHeaders values) {
            // The existing headers are cleared first, so none of them survive unless the new set
            // contains them.
            headers.clear();
            headers.putAll(values.toMap());
            return this;
        }

        public Builder removeHeader(String name) {
            headers.remove(name);
            return this;
        }

        public Builder get() {
            return method("GET", null);
        }

        public Builder post(RequestBody body) {
            return method("POST", body);
        }

        public Builder put(RequestBody body) {
            return method("PUT", body);
        }

        public Builder delete() {
            return method("DELETE", null);
        }

        public Builder method(String method, RequestBody body) {
            // The method and body are always set together, so get() and delete() drop any body set
            // earlier.
            this.method = method;
            this.body = body;
            return this;
        }

        public Builder tag(Object tag) {
            this.tag = tag;
            return this;
        }

        public Request build() {
            if (url == null) {
                throw new IllegalStateException("url == null");
            }
            return new Request(this);
        }
    }

    /** The builder the app's clients name; the same as {@link Builder}. */
    public static class RequestBuilder extends Builder {
        /**
         * headers, removeHeader, put and delete are not re-declared here, so a chain that calls
         * them continues with the plain Builder type.
         */
        @Override
        public RequestBuilder url(String url) {
            super.url(url);
            return this;
        }

        @Override
        public RequestBuilder header(String name, String value) {
            super.header(name, value);
            return this;
        }

        @Override
        public RequestBuilder addHeader(String name, String value) {
            super.addHeader(name, value);
            return this;
        }

        @Override
        public RequestBuilder get() {
            super.get();
            return this;
        }

        @Override
        public RequestBuilder post(RequestBody body) {
            super.post(body);
            return this;
        }

        @Override
        public RequestBuilder method(String method, RequestBody body) {
            super.method(method, body);
            return this;
        }

        @Override
        public RequestBuilder tag(Object tag) {
            super.tag(tag);
            return this;
        }
    }

    /** Hears how a request that reports its outcome ends: completed, or a result or message text. */
    public interface Callback {
        void onCompleted();

        void onResult(String message, boolean success);

        void onMessage(String message);
    }
}

/*
 * Builds a Payload from a fixed index and the request the ApiClient returns at that moment. build
 * can throw IOException. execute calls build and rethrows any IOException wrapped in a
 * StateException with an empty message, so callers need not handle a checked exception. All
 * instances share the static counters l and o.
 */
package app.core;

import app.errors.io.StateException;

import java.io.IOException;

public class ResponseSupplier implements ResultListener8 {
    private final ApiClient source;
    private final int index;
    private static int l = 0;
    private static int o = 1;

    ResponseSupplier(int index, ApiClient source) {
        this.index = index;
        this.source = source;
    }

    @Override
    public StringDecoder build() throws IOException {
        // The request is fetched from the client on every build, not once at construction.
        Payload payload = new Payload(this.index, this.source.getRequest());
        int i = l;
        char c = '?';
        int i2 = i + 1;
        o = i2 % 128;
        if (i2 % 2 == 0) {
            c = '9';
        }
        if (c != '9') {
            return payload;
        }
        Object obj = null;
        obj.hashCode();
        return payload;
    }

    @Override
    public StringDecoder execute() {
        StringDecoder task;
        int i2 = l + 121;
        o = i2 % 128;
        int i3 = i2 % 2;
        try {
            task = build();
        } catch (IOException ex) {
            throw new StateException("", ex);
        }
        int i4 = o + 63;
        l = i4 % 128;
        int i5 = i4 % 2;
        return task;
    }
}

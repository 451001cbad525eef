/*
 * Holds a request's content type and bytes; the String factory encodes text as UTF-8, and writeTo
 * writes exactly the bytes whose count contentLength gives.
 */
package app.core;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * The body that a request sends: its content type and its bytes.
 */
public class RequestBody {
    private final MediaType contentType;
    private final byte[] content;

    protected RequestBody(MediaType contentType, byte[] content) {
        this.contentType = contentType;
        // The array is kept as passed, not copied, so later changes by the caller show up in
        // writeTo and contentLength.
        this.content = content;
    }

    public static RequestBody create(MediaType contentType, byte[] content) {
        return new RequestBody(contentType, content);
    }

    public static RequestBody create(MediaType contentType, String content) {
        return new RequestBody(contentType, content.getBytes(StandardCharsets.UTF_8));
    }

    public MediaType contentType() {
        return contentType;
    }

    public long contentLength() {
        return content.length;
    }

    public void writeTo(OutputStream out) throws IOException {
        out.write(content);
    }
}

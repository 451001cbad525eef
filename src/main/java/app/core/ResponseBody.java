/*
 * Keeps a response body in memory, so it can be read many times as bytes, UTF-8 text or a new
 * stream; close only sets the flag that isClosed reports and does not stop later reads.
 */
package app.core;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * The body of a response: its bytes, read in full when the response came in.
 */
public class ResponseBody {
    private final MediaType contentType;
    private final byte[] content;
    private boolean closed;

    public ResponseBody(MediaType contentType, byte[] content) {
        this.contentType = contentType;
        // A null body becomes an empty array, so contentLength is 0 and string gives empty text.
        this.content = content != null ? content : new byte[0];
    }

    public static ResponseBody create(MediaType contentType, byte[] content) {
        return new ResponseBody(contentType, content);
    }

    public MediaType contentType() {
        return contentType;
    }

    public long contentLength() {
        return content.length;
    }

    public byte[] bytes() {
        // A copy, so callers cannot alter the kept bytes.
        return content.clone();
    }

    public String string() {
        return new String(content, StandardCharsets.UTF_8);
    }

    public String text() {
        return string();
    }

    public InputStream byteStream() {
        return new ByteArrayInputStream(content);
    }

    public boolean isClosed() {
        return closed;
    }

    public void close() {
        closed = true;
    }
}

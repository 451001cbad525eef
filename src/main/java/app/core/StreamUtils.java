package app.core;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Small stream helpers: read a stream whole, copy one stream into another, feed a stream to a
 * consumer chunk by chunk.
 */
public final class StreamUtils {
    private static final int CHUNK = 4096;
    /** The error code a copy reports to its listener when the streams fail. */
    public static final int ERROR_IO = -1;

    /** Told when a copy fails. */
    public interface ProgressListener {
        void onError(int errorCode);
    }

    /** Takes the bytes of a stream, one chunk at a time. */
    public interface ChunkConsumer {
        void accept(byte[] bytes, int amount) throws IOException;
    }

    private StreamUtils() {
    }

    public static void consume(InputStream input, ChunkConsumer consumer) throws IOException {
        byte[] buffer = new byte[CHUNK];
        int amount;
        while ((amount = input.read(buffer)) != -1) {
            consumer.accept(buffer, amount);
        }
    }

    public static String readString(InputStream input) throws IOException {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        consume(input, (bytes, amount) -> output.write(bytes, 0, amount));
        return new String(output.toByteArray(), StandardCharsets.UTF_8);
    }

    /** Copies the whole input into the output; a failure goes to the listener, then on. */
    public static void copyStream(OutputStream output, InputStream input, ProgressListener listener) throws IOException {
        try {
            consume(input, (bytes, amount) -> output.write(bytes, 0, amount));
            output.flush();
        } catch (IOException e) {
            if (listener != null) {
                listener.onError(ERROR_IO);
            }
            throw e;
        }
    }

    public static InputStream toStream(byte[] bytes) {
        return new ByteArrayInputStream(bytes);
    }

    public static InputStream toStream(String text) {
        return toStream(text.getBytes(StandardCharsets.UTF_8));
    }

    public static InputStream emptyStream() {
        return toStream(new byte[0]);
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
                // Nothing to do: the stream is given up either way.
            }
        }
    }
}

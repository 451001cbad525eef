package app.core;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import com.google.gson.annotations.SerializedName;

/**
 * Reads a stream line by line on its own thread and collects the text.
 */
final class StreamCollector extends Thread {
    private final BufferedReader reader;
    private final StringBuilder buffer;

    /**
     * The reader uses the platform default charset, so non-ASCII output decodes according to that
     * setting.
     */
    public StreamCollector(final InputStream stream) {
        this.reader = new BufferedReader(new InputStreamReader(stream));
        this.buffer = new StringBuilder();
    }

    @Override
    public final void run() {
        try {
            String line;
            // Each line loses its terminator and gets a single newline, so CRLF input comes out as
            // SerializedName.
            while ((line = this.reader.readLine()) != null) {
                this.buffer.append(line + "\n".intern());
            }
            this.reader.close();
        } catch (final IOException ignored) { }
    }

    public final String getText() {
        // Read only after the thread has finished (for example after join), since the builder is
        // not synchronized.
        return buffer.toString();
    }
}

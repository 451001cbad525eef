/*
 * Handles the outcome of an asynchronous HTTP call and posts one result per call to a dispatcher,
 * keyed by the request id given at construction. A failed call posts an unsuccessful result with
 * no payload. A 200 response has its body read into the shared value reader, and a response header
 * decides whether the body is first read whole as text or parsed straight from the stream. Any
 * other status is logged together with the request id and then posted as an Integer. Every method
 * also updates the two static counters shared by all instances.
 */
package app.core;

import android.text.TextUtils;
import android.util.JsonReader;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class ResponseHandler2 implements Callback {
    // sequenceA always holds an odd value and sequenceB an even one,
    // so every branch below that tests the opposite parity is never taken
    private static int sequenceB = 0;
    private static int sequenceA = 1;
    /**
     * Mixed by XOR into each character that decodeString produces.
     */
    private static long decodeKey = -6300582797283682203L;
    /**
     * Passed with every posted result so the dispatcher can match it to its request.
     */
    protected int requestId;
    /**
     * Receives the parsed body through readValue and hands it back through getValue; setValue
     * replaces it with raw text.
     */
    protected JsonValueReader parser;
    protected MainThreadDispatcher resultSink;

    protected ResponseHandler2(MainThreadDispatcher resultSink, int requestId, JsonValueReader parser) {
        this.requestId = requestId;
        this.parser = parser;
        this.resultSink = resultSink;
    }

    /**
     * The exception is not forwarded; the dispatcher only learns that the request failed.
     */
    @Override
    public void onFailure(Call call, IOException e) {
        int seq1 = sequenceB + 13;
        sequenceA = seq1 % 128;
        resultSink.postMessage(requestId, false, null);
        int seq2 = sequenceB + 95;
        sequenceA = seq2 % 128;
        if (seq2 % 2 == 0) {
            int trap = 70 / 0;
        }
    }

    @Override
    public void onResponse(Call call, Response response) {
        try {
            int seq1 = sequenceB + 101;
            sequenceA = seq1 % 128;
            // TextUtils.isEmpty treats a null header as empty, so a missing header takes the
            // stream path below.
            String headerValue = response.header(decodeString(new char[]{}).intern());
            if (response.code() == 200) {
                boolean handled = false;
                if (!TextUtils.isEmpty(headerValue)) {
                    int seq2 = sequenceA + 63;
                    sequenceB = seq2 % 128;
                    // The header is lowercased before the check, so the match ignores case.
                    String lowerCaseHeader = headerValue.toLowerCase();
                    String marker = decodeString(new char[]{}).intern();
                    if (seq2 % 2 != 0) {
                        int trap = 70 / 0;
                    }
                    if (lowerCaseHeader.contains(marker)) {
                        // The whole body is read once here, which consumes it; the stream path
                        // must then be skipped.
                        String bodyText = response.body().string();
                        // The text is re-encoded so it can be parsed from memory while bodyText
                        // stays available as a fallback.
                        byte[] bytes = bodyText.getBytes(decodeString(new char[]{}).intern());
                        // keep the raw text when it could not be read as JSON
                        if (!isValidJson(new ByteArrayInputStream(bytes))) {
                            parser.setValue(bodyText);
                            int seq3 = sequenceB + 15;
                            sequenceA = seq3 % 128;
                        }
                        // Set even when parsing failed, because the consumed body cannot be read a
                        // second time.
                        handled = true;
                    }
                }
                if (!handled) {
                    InputStream stream = response.body().byteStream();
                    JsonReader reader = new JsonReader(new InputStreamReader(stream,
                            decodeString(new char[]{}).intern()));
                    reader.setLenient(true);
                    // The return value is ignored here; the parser keeps whatever value it managed
                    // to read.
                    isValidJson(stream);
                }
                // Either the parsed JSON value or, in the header case, the raw text stored on a
                // parse failure.
                Object value = parser.getValue();
                int seq4 = sequenceB + 65;
                sequenceA = seq4 % 128;
                resultSink.postMessage(requestId, true, value);
                int seq5 = sequenceB + 83;
                sequenceA = seq5 % 128;
            } else {
                // The log message is built from decoded text, the request id and the status code.
                StringBuilder builder = new StringBuilder()
                        .append(decodeString(new char[]{}).intern());
                int seq2 = sequenceA + 93;
                sequenceB = seq2 % 128;
                CrashLogger.logCrashWithIds(builder.append(requestId)
                        .append(decodeString(new char[]{}).intern()).append(response.code()).toString());
                int seq3 = sequenceB + 21;
                sequenceA = seq3 % 128;
                if (seq3 % 2 == 0) {
                    resultSink.postMessage(requestId, false, Integer.valueOf(response.code()));
                } else {
                    resultSink.postMessage(requestId, true, Integer.valueOf(response.code()));
                }
            }
        } catch (IOException e) {
            // Rethrows an IOException from reading the body unchanged, even though onResponse
            // declares no checked exception.
            throw sneakyThrow(e);
        }
    }

    /**
     * Reports whether the parser read one value from the stream; IOException and
     * IllegalStateException are printed and yield false.
     */
    private boolean isValidJson(InputStream inputStream) throws IOException {
        JsonReader jsonReader = new JsonReader(new InputStreamReader(inputStream,
                decodeString(new char[]{}).intern()));
        int seq1 = sequenceB + 25;
        sequenceA = seq1 % 128;
        jsonReader.setLenient(true);
        boolean parsed = false;
        try {
            try {
                parser.readValue(jsonReader);
                parsed = seq1 % 2 != 0;
            } catch (IOException | IllegalStateException e) {
                e.printStackTrace();
                return parsed;
            }
            int seq2 = sequenceB + 95;
            sequenceA = seq2 % 128;
        } finally {
            // Closing the JsonReader also closes the wrapped InputStreamReader and its stream,
            // whether or not parsing succeeded.
            jsonReader.close();
        }
        int seq3 = sequenceB + 67;
        sequenceA = seq3 % 128;
        return parsed;
    }

    /**
     * The first char is the key and is not part of the output, so the result is one shorter than
     * the input.
     */
    private static String decodeString(char[] chars) {
        int seq1 = sequenceB + 3;
        sequenceA = seq1 % 128;
        char key = chars[0];
        char[] result = new char[chars.length - 1];
        int index = 1;
        while (index < chars.length) {
            int seq2 = sequenceA + 27;
            sequenceB = seq2 % 128;
            if (seq2 % 2 != 0) {
                result[index + 1] = (char) (int) ((chars[index] | index - key) ^ decodeKey);
                index += 51;
            } else {
                // Each output character depends on its position, the key char and decodeKey.
                result[index - 1] = (char) (int) ((chars[index] ^ index * key) ^ decodeKey);
                index++;
            }
            int seq3 = sequenceA + 123;
            sequenceB = seq3 % 128;
        }
        return new String(result);
    }

    // rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked, so the original exception propagates unwrapped; the return
        // type lets callers write throw.
        throw (T) thrown;
    }
}

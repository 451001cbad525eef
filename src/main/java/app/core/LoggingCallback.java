package app.core;

import java.io.IOException;

class LoggingCallback implements Callback {

    /**
     * Subtracted from every char in decodeChars after the per-call shift is added, so with shift
     * 252 each char ends up raised by 91 in total.
     */
    private static int offset = 161;

    final RemoteRequest remoteRequest;
    final ResponseListener2 listener;

    LoggingCallback(RemoteRequest remoteRequest, ResponseListener2 responseListener) {
        this.remoteRequest = remoteRequest;
        this.listener = responseListener;
    }

    @Override
    public void onFailure(final Call call, final IOException e) {
        StringBuilder sb = new StringBuilder();
        char[] encoded = new char[]{};
        // Logs the decodeChars text followed by the exception message, then hands the same message
        // to the listener.
        CrashLogger.logError(sb.append(decodeChars(10, false, 34, encoded, 252).intern()).append(e.getMessage()).toString());

        listener.onFailure(e.getMessage());

    }

    @Override
    public void onResponse(final Call call, final Response response) {
        StringBuilder sb = new StringBuilder();
        // Only status 200 counts as success; any other code, including other 2xx codes, takes the
        // failure path below.
        if (response.code() == 200) {
            // The body must be a decimal integer once surrounding whitespace is trimmed, so "42\n"
            // becomes 42; any other body makes parseInt throw NumberFormatException.
            int resp = Integer.parseInt(response.body().string().trim());
            Event2 event = new Event2();
            event.setNumber(resp);
            this.listener.onResponse(event);
            // Returning here keeps a successful response from also reaching the failure path.
            return;
        }

        CrashLogger.logError(sb.append(decodeChars(25, false, 40, new char[]{}, 252).intern())
                                    .append(response.code())
                                    .toString());
        // The listener receives the status code as text, so a 404 arrives as "404".
        listener.onFailure("" + response.code());
    }

    /**
     * Decodes an encoded string: shifts every char, then rotates and optionally reverses the result.
     */
    private static String decodeChars(int rotation, boolean reverse, int length, char[] data, int shift) {
        char[] segment = new char[length];
        for (int index = 0; index < length; index++) {
            segment[index] = (char) (shift + data[index]);
            segment[index] = (char) (segment[index] - offset);
        }
        if (rotation > 0) {
            char[] copy = new char[length];
            System.arraycopy(segment, 0, copy, 0, length);
            // These two copies rotate left by rotation places: with length 5 and rotation 2,
            // "abcde" becomes "cdeab".
            System.arraycopy(copy, 0, segment, length - rotation, rotation);
            System.arraycopy(copy, rotation, segment, 0, length - rotation);
        }
        // Reversal runs after the rotation, so "cdeab" would come out as "baedc".
        if (reverse) {
            char[] reversed = new char[length];
            for (int index = 0; index < length; index++) {
                reversed[index] = segment[(length - index) - 1];
            }
            segment = reversed;
        }
        return new String(segment);
    }
}

/*
 * Turns an HTTP result into calls on the stored SubmitCallback's listener. A transport failure or
 * any status other than 200 is logged with a decoded prefix and reported through onFailure, with
 * the exception message or the status code as its text. A 200 body is trimmed, parsed as an
 * integer and delivered inside an Event2 through onResponse.
 */
package app.core;

import androidx.annotation.NonNull;

import java.io.IOException;

class SubmitResponseCallback implements Callback {
    private static char[] table = {};

    final SubmitCallback submitCallback;

    SubmitResponseCallback(final SubmitCallback submitCallback) {
        this.submitCallback = submitCallback;
    }

    @Override
    public void onFailure(@NonNull final Call call, @NonNull final IOException e) {
        StringBuilder sb = new StringBuilder();
        byte[] flags = {};
        int[] bounds = {};
        // If the exception has no message, the log shows "null" and the listener gets null.
        CrashLogger.logError(sb.append(decodeChars(true, flags, bounds).intern()).append(e.getMessage()).toString());

        final SubmitCallback callback = submitCallback;
        callback.listener.onFailure(e.getMessage());
    }


    @Override
    public void onResponse(@NonNull final Call call, @NonNull final Response response) {
        if (response.code() == 200) {

            int responseAsInt = 1;
            if (response != null) {
                Response bodyResponse = response;
                Response response1 = bodyResponse;
                ResponseBody body2 = response1.body();
                ResponseBody responseBody1 = body2;
                // A body that is not an integer after trimming, such as "12a", makes parseInt
                // throw, and the listener then gets neither call.
                String string = responseBody1.string();
                String response2 = string.trim();
                responseAsInt = Integer.parseInt(response2);
            }

            Event2 event1 = new Event2();
            event1.setNumber(responseAsInt);
            submitCallback.listener.onResponse(event1);

        } else {
            StringBuilder sb = new StringBuilder();
            byte[] flags = {};
            int[] bounds = {};
            CrashLogger.logError(sb.append(decodeChars(false, flags, bounds).intern()).append(response.code()).toString());
            ResponseListener2 responseListener = submitCallback.listener;
            // The status goes on as text, so 404 becomes "404".
            responseListener.onFailure("" + response.code());
        }
    }

    /**
     * Decodes a slice of the char table: bounds holds start, length, shift and rotation.
     */
    private static String decodeChars(boolean reverse, byte[] flags, int[] bounds) {
        // The steps run in a fixed order: undo the running difference, rotate, reverse, then
        // subtract shift.
        int start = bounds[0];
        int length = bounds[1];
        int shift = bounds[2];
        int rotation = bounds[3];
        char[] charArrayData = table;
        char[] chars = new char[length];
        System.arraycopy(charArrayData, start, chars, 0, length);
        if (flags != null) {
            char previous = 0;
            char[] decoded = new char[length];
            for (int index = 0; index < length; index++) {
                // Each output is twice the coded char plus the flag, minus the previous output:
                // coded [5, 7] with flags [1, 0] gives 11, then 14 - 11 = 3. flags must be at
                // least length long.
                if (flags[index] == 1) {
                    decoded[index] = (char) (((chars[index] << 1) + 1 - previous));
                } else {
                    decoded[index] = (char) (((chars[index] << 1) - previous));
                }
                previous = decoded[index];
            }
            chars = decoded;
        }
        if (rotation > 0) {
            char[] copy = new char[length];
            System.arraycopy(chars, 0, copy, 0, length);
            // This is a left rotation, so [a, b, c, d] with rotation 1 becomes [b, c, d, a].
            System.arraycopy(copy, 0, chars, length - rotation, rotation);
            System.arraycopy(copy, rotation, chars, 0, length - rotation);
        }
        if (reverse) {
            char[] reversed = new char[length];
            for (int index = 0; index < length; index++) {
                reversed[index] = chars[(length - index) - 1];
            }
            chars = reversed;
        }
        if (shift > 0) {
            for (int index = 0; index < length; index++) {
                chars[index] = (char) (chars[index] - bounds[2]);
            }
        }
        return new String(chars);
    }
}

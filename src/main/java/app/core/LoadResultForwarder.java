/*
 * Translates the result of an ApiClient4 request into calls on its LoadCallback. A successful
 * event that carries a form is read for a state value and other fields, and the state chooses
 * between onProgress, onStart or a failure sent to onComplete. A successful event without a form,
 * or a failed one, goes to onComplete unchanged. The key names are built at run time by desValue
 * from the clsr table.
 */
package app.core;

import com.blankj.utilcode.util.StringUtils;

class LoadResultForwarder implements ApiClient4.ResultListener {
    final ApiClient4 apiClient;
    final ApiClient4.LoadCallback loadCallback;

    LoadResultForwarder(ApiClient4 client, ApiClient4.LoadCallback callback) {
        try {
            this.apiClient = client;
            this.loadCallback = callback;
        } catch (NumberFormatException e) {
            throw e;
        }
    }

    @Override
    public void onSuccess(Event event) {
        // Only a SUCCESS event is examined further; any other type is handed to onComplete as is.
        if (event.type == ApiErrorCode.SUCCESS) {
            if (event.formBuilder != null) {
                String xS = FormText.getString(event.formBuilder, desValue(true, new byte[]{}, new int[]{}).intern());
                String xU = FormText.getString(event.formBuilder, desValue(false, new byte[]{}, new int[]{}).intern());

                String data = FormText.getString(event.formBuilder, desValue(false, new byte[]{1, 1, 1, 1, 1, 0, 0, 1}, new int[]{}).intern());
                String gU = FormText.getString(event.formBuilder, desValue(true, new byte[]{}, new int[]{}).intern());

                // A missing or empty state value turns the event into a FAILURE, so the callback
                // sees a failed load instead of hearing nothing.
                if (StringUtils.isEmpty(xS)) {
                    event.type = ApiErrorCode.FAILURE;
                    loadCallback.onComplete(event);
                    return;
                }

                String name = desValue(false, new byte[]{}, new int[]{}).intern();
                if (xS.equals(name)) {
                    // This state needs both values; if either is empty, the event is downgraded to
                    // FAILURE instead of calling onProgress.
                    if (!StringUtils.isEmpty(data) && !StringUtils.isEmpty(gU)) {
                        loadCallback.onProgress(data, gU);
                    } else {
                        event.type = ApiErrorCode.FAILURE;
                        loadCallback.onComplete(event);
                    }
                } else if (xS.equals(desValue(false, new byte[]{}, new int[]{}).intern())) {
                    // This state needs only xU to call onStart; an empty xU is reported as a
                    // FAILURE.
                    if (!StringUtils.isEmpty(xU)) {
                        loadCallback.onStart(xU);
                    } else {
                        event.type = ApiErrorCode.FAILURE;
                        loadCallback.onComplete(event);
                    }
                }
                // any other state is ignored
            } else {
                loadCallback.onComplete(event);
            }
        } else {
            loadCallback.onComplete(event);
        }
    }

    @Override
    public void onFailure(Event event) {
        // Failed requests skip all parsing and reach onComplete with the event as it was received.
        loadCallback.onComplete(event);
    }

    // Decodes a string from a slice of clsr: params holds offset, length, shift and rotation.
    private static String desValue(boolean reverse, byte[] flags, int[] params) {
        int offset = params[0];
        int length = params[1];
        int shift = params[2];
        int rotation = params[3];
        char[] chars = new char[length];
        System.arraycopy(clsr, offset, chars, 0, length);
        if (flags != null) {
            char[] decoded = new char[length];
            char previous = '\0';
            // When flags are given, each character becomes twice the stored one, plus 1 where its
            // flag is 1, minus the previous decoded character. Each step depends on the one
            // before, so the order matters. Example: stored 5 and 9 with flags 1,0 give 11, then
            // 18-11 = 7.
            for (int i = 0; i < length; i++) {
                if (flags[i] == 1) {
                    decoded[i] = (char) ((chars[i] << 1) + 1 - previous);
                } else {
                    decoded[i] = (char) ((chars[i] << 1) - previous);
                }
                previous = decoded[i];
            }
            chars = decoded;
        }
        // Rotation moves the first rotation characters to the end. Example: length 5 and rotation
        // 2 turn abcde into cdeab.
        if (rotation > 0) {
            char[] copy = new char[length];
            System.arraycopy(chars, 0, copy, 0, length);
            System.arraycopy(copy, 0, chars, length - rotation, rotation);
            System.arraycopy(copy, rotation, chars, 0, length - rotation);
        }
        // Reversal runs after the rotation, so abcde with rotation 2 and reverse set ends as
        // baedc.
        if (reverse) {
            char[] reversed = new char[length];
            for (int i = 0; i < length; i++) {
                reversed[i] = chars[length - i - 1];
            }
            chars = reversed;
        }
        // Last, each character is lowered by the shift; a shift of 0 or less leaves them
        // unchanged.
        if (shift > 0) {
            for (int i = 0; i < length; i++) {
                chars[i] -= params[2];
            }
        }
        return new String(chars);
    }

    private static char[] clsr = {};
}

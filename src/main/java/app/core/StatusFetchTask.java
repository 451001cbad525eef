/*
 * Passes one queued request on to ApiClient4: text arriving through onError (TaskQueue.submit
 * forwards AppUtils2's requested value that way) goes with ApiClient4.send to the stored endpoint
 * and listener, while onData logs a decoded message and asks for the status instead. Each path
 * builds its own client, and decode rebuilds text by reading a coded array back to front through
 * the shared char table.
 */
package app.core;

class StatusFetchTask implements ApiClient4.ResultCallback {
    private static char[] charTable = {};
    private static boolean useChars = true;
    private static boolean useBytes = true;
    private static int charOffset = 108;
    final String endpoint;
    final TaskQueue queue;
    final ApiClient4.ResultListener callback;

    StatusFetchTask(TaskQueue queue, String endpoint, ApiClient4.ResultListener callback) {
        this.queue = queue;
        this.endpoint = endpoint;
        this.callback = callback;
    }

    @Override
    public void onError(String error) {
        ApiClient4 apiClient = new ApiClient4();
        apiClient.send(this.endpoint, error, this.callback);
    }

    @Override
    public void onData(Event event) {
        CrashLogger.logCrashWithIds(decode(127, new byte[]{}, null, null).intern());
        new ApiClient4().queryStatus(this.callback);
    }

    // Decodes an obfuscated string constant by reverse lookup in the char table.
    private static String decode(int shift, byte[] bytes, char[] chars, int[] ints) {
        char[] table = charTable;
        int offset = charOffset;
        // The byte form adds shift before the table lookup; the char and int forms subtract it.
        if (useBytes) {
            int length = bytes.length;
            char[] result = new char[length];
            for (int i = 0; i < length; i++) {
                // Output i reads input length-1-i, so a three-element input comes out last first;
                // each table entry is then lowered by charOffset.
                result[i] = (char) (table[bytes[length - 1 - i] + shift] - offset);
            }
            return new String(result);
        }
        if (useChars) {
            int length = chars.length;
            char[] result = new char[length];
            for (int i = 0; i < length; i++) {
                result[i] = (char) (table[chars[length - 1 - i] - shift] - offset);
            }
            return new String(result);
        }
        int length = ints.length;
        char[] result = new char[length];
        for (int i = 0; i < length; i++) {
            result[i] = (char) (table[ints[length - 1 - i] - shift] - offset);
        }
        return new String(result);
    }
}

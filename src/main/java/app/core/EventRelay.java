/*
 * Forwards the result of a PayloadRequestTask's request to that task's listener after writing a
 * log entry, and does nothing when the listener is null. A successful event whose api code is
 * ERROR goes to onError, and onFailure passes its event on through the listener's onSuccess.
 */
package app.core;

class EventRelay implements ApiClient4.ResultListener {
    /**
     * Key for decode: each character after the four-character prefix is XORed with the low 16 bits
     * of its offset times this value.
     */
    private static long cipherKey = 7862402806111211277L;
    final PayloadRequestTask task;

    EventRelay(PayloadRequestTask task) {
        this.task = task;
    }

    @Override
    public void onFailure(Event event) {
        CrashLogger.logCrashWithIds(decode(new char[]{}).intern());
        PayloadRequestTask requestTask = this.task;
        if (requestTask.listener != null) {
            this.task.listener.onSuccess(event);
        }
    }

    @Override
    public void onSuccess(Event event) {
        CrashLogger.logCrashWithIds(decode(new char[]{}).intern());
        PayloadRequestTask requestTask = this.task;
        if (requestTask.listener != null) {
            // A null event is treated as success and reaches onSuccess unchanged.
            if (event != null && event.apiErrorCode == Event.ApiErrorCode.ERROR) {
                this.task.listener.onError(event);
                return;
            }
            this.task.listener.onSuccess(event);
        }
    }

    // Decodes an obfuscated string constant; the first four chars of the keyed result seed the XOR.
    private static String decode(char[] encoded) {
        char[] chars = CharCipher.apply(cipherKey, encoded);
        for (int i = 4; i < chars.length; i++) {
            // Worked: at i = 5 the offset is 1, so chars[5] is XORed with chars[1] and the low 16
            // bits of cipherKey.
            chars[i] = (char) (chars[i] ^ chars[i % 4] ^ (i - 4) * cipherKey);
        }
        // Drops the four key characters, so a keyed result of length n gives a string of length n
        // - 4.
        return new String(chars, 4, chars.length - 4);
    }
}

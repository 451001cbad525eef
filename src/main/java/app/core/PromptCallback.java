/*
 * Handles the result of a single send made through ApiClient4 and turns it into a log entry plus,
 * on success, a boolean SharedPreferences flag. onFailure logs a decoded prefix followed by the
 * event message. onSuccess logs, reads a string field from the event's JSON data through
 * ConfigReader and stores false when that field matches a decoded constant, true otherwise. Every
 * text constant is produced at run time by decode.
 */
package app.core;

import com.google.gson.JsonObject;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;

class PromptCallback implements ApiClient4.ResultListener {
    /**
     * Both counters are static and shared by all instances and methods here; each update is a sum
     * modulo 128, so they stay within 0..127, and the sum's parity picks between branches.
     */
    private static int evenCounter = 0;
    private static int oddCounter = 1;
    /**
     * Key passed to CharCipher.transform and mixed into every decoded character again in decode.
     */
    private static long decodeKey = 3548340302472216065L;
    final PromptHandler handler;

    PromptCallback(PromptHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onFailure(Event event) {
        StringBuilder builder = new StringBuilder(decode(new char[]{}).intern());
        int step = oddCounter + 0x1b;
        evenCounter = step % 128;
        if (step % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        // A null event still produces a log entry, holding only the decoded prefix.
        if (event != null) {
            builder.append(event.message);
            step = evenCounter + 0x67;
            oddCounter = step % 128;
        }

        StringBuilder message = new StringBuilder().append(decode(new char[]{}).intern());
        step = evenCounter + 0x5b;
        oddCounter = step % 128;
        CrashLogger.logCrashWithIds(message.append(builder.toString()).toString());
        if (step % 2 == 0) {
            ((Object) null).hashCode();
        }
    }

    @Override
    public void onSuccess(Event event) {
        int step = oddCounter + 23;
        evenCounter = step % 128;
        if (step % 2 != 0) {
            CrashLogger.logCrashWithIds(decode(new char[]{}).intern());
            JsonObject data = event.data;
            ((Object) null).hashCode();
            if (data == null) {
                return;
            }
        } else {
            CrashLogger.logCrashWithIds(decode(new char[]{}).intern());
            // Without a JSON data object no flag is written at all.
            if (event.data == null) {
                return;
            }
        }

        String value = ConfigReader.getString(event.data, decode(new char[]{}).intern());
        step = evenCounter + 0x49;
        oddCounter = step % 128;
        // Only a non-empty value equal to the decoded constant stores false; a missing, empty or
        // different value falls through to store true.
        if (!StringUtils.isEmpty(value)) {
            step = oddCounter + 0x79;
            evenCounter = step % 128;
            if (decode(new char[]{}).intern().equals(value)) {
                step = oddCounter + 0x45;
                evenCounter = step % 128;
                SPUtils.getInstance().put(decode(new char[]{}).intern(), false);
                step = evenCounter + 67;
                oddCounter = step % 128;
                return;
            }
        }

        SPUtils.getInstance().put(decode(new char[]{}).intern(), true);
    }

    // Decodes an encoded string constant; the first four chars are a key prefix.
    private static String decode(char[] data) {
        int step = evenCounter + 17;
        oddCounter = step % 128;
        char[] chars;
        int index;
        if (step % 2 == 0) {
            chars = CharCipher.transform(decodeKey, data);
            index = 3;
        } else {
            chars = CharCipher.transform(decodeKey, data);
            index = 4;
        }
        step = evenCounter + 99;
        oddCounter = step % 128;
        // Each char from the start index onward is XORed with one of the first four chars (index %
        // 4) and with (index - 4) times the key; the result drops those four chars, so a 9-char
        // array yields a 5-char string.
        while (index < chars.length) {
            chars[index] = (char) (int) (chars[index] ^ chars[index % 4] ^ (index - 4) * decodeKey);
            index++;
        }
        return new String(chars, 4, chars.length - 4);
    }
}

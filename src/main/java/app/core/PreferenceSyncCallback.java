/*
 * Handles the outcome of an asynchronous call by recording results in the app's shared preferences
 * through SPUtils. A failure, a non-matching status, a missing field, an empty array or unparsable
 * JSON each store 8 under one count key. A non-empty array stores 0 there and false under a flag
 * key, while an empty array sets that flag true. The string passed at construction is saved once
 * the status matches and the required field exists, and each method advances the shared static
 * counters sequenceState and sequenceNext as it runs.
 */
package app.core;

import com.blankj.utilcode.util.SPUtils;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import tw.com.galvonex.easyhami.home_page.fragment.HomePageFragment;

class PreferenceSyncCallback implements Callback {
    final PrefWriter outer;
    /**
     * Saved under the value key only after a successful response whose status matches and whose
     * required field is present.
     */
    final String value;

    PreferenceSyncCallback(PrefWriter writer, String s) {
        this.outer = writer;
        this.value = s;
    }

    @Override
    public void onFailure(Call call, IOException ex) {
        // Each counter update adds a constant to the other counter modulo 128, so both stay in
        // 0..127; with sequenceNext at 1 this gives (1 + 121) % 128 = 122.
        int step = sequenceNext + 121;
        sequenceState = step % 128;
        SPUtils preferences = SPUtils.getInstance();
        step = sequenceNext + 35;
        sequenceState = step % 128;
        // A failed call records 8 under the same count key onResponse uses, so a failure and a
        // rejected response leave the same value.
        preferences.put(decodeString(16, true, 21, new char[]{}, 245).intern(), 8);
        step = sequenceState + 113;
        sequenceNext = step % 128;
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        int step = sequenceState + 101;
        sequenceNext = step % 128;
        String countKey = decodeString(16, true, 21, new char[]{}, 245).intern();
        // An unsuccessful response writes nothing and skips the fragment refresh; only the
        // counters change.
        if (response.isSuccessful()) {
            ResponseBody responseBody = response.body();
            String jsonResponse = responseBody.string();
            try {
                JSONObject jsonObject = new JSONObject(jsonResponse);
                String key = decodeString(3, false, 4, new char[]{}, 242).intern();
                step = sequenceState + 101;
                sequenceNext = step % 128;
                String status = jsonObject.getString(key);
                // Any status other than the expected one stores 8 under the count key and stops
                // processing.
                if (!status.equals(decodeString(3, false, 3, new char[]{}, 188).intern())) {
                    SPUtils.getInstance().put(countKey, 8);
                } else {
                    step = sequenceNext + 75;
                    sequenceState = step % 128;
                    // the step's parity picks which key is checked
                    String requiredKey = step % 2 == 0
                            ? decodeString(5, false, 7, new char[]{}, 246)
                            : decodeString(4, true, 48, new char[]{}, 19429);
                    // Without the required field the value is not saved and the count key gets 8.
                    if (!jsonObject.has(requiredKey.intern())) {
                        SPUtils.getInstance().put(countKey, 8);
                    } else {
                        step = sequenceNext + 69;
                        sequenceState = step % 128;
                        SPUtils preferences = SPUtils.getInstance();
                        String valueKey = decodeString(13, false, 19, new char[]{}, 245);
                        step = sequenceNext + 59;
                        sequenceState = step % 128;
                        boolean oddStep = step % 2 != 0;
                        // Stored before the array is inspected, so the value is kept even when the
                        // array turns out empty.
                        preferences.put(valueKey.intern(), value);
                        String arrayKey = oddStep
                                ? decodeString(4, true, 7, new char[]{}, 246)
                                : decodeString(5, false, 7, new char[]{}, 246);
                        // getJSONArray throws JSONException when the field is missing or not an
                        // array, which lands in the catch below.
                        if (jsonObject.getJSONArray(arrayKey.intern()).length() > 0) {
                            step = sequenceState + 93;
                            sequenceNext = step % 128;
                            // A non-empty array resets the count to 0 and clears the flag.
                            SPUtils.getInstance().put(countKey, 0);
                            SPUtils flagPreferences = SPUtils.getInstance();
                            String flagKey = decodeString(13, true, 17, new char[]{}, 241);
                            step = sequenceState + 81;
                            sequenceNext = step % 128;
                            flagPreferences.put(flagKey.intern(), false);
                            step = sequenceNext + 53;
                            sequenceState = step % 128;
                        } else {
                            // An empty array stores 8 and sets the flag true, the inverse of the
                            // branch above.
                            SPUtils.getInstance().put(countKey, 8);
                            SPUtils.getInstance().put(decodeString(13, true, 17, new char[]{}, 241)
                                    .intern(), true);
                            step = sequenceNext + 43;
                            sequenceState = step % 128;
                        }
                        step = sequenceState + 43;
                        sequenceNext = step % 128;
                    }
                }
                step = sequenceNext + 121;
                sequenceState = step % 128;
            } catch (JSONException e) {
                // Writes made earlier in the try are not undone, so the value may already be saved
                // when the count becomes 8.
                SPUtils.getInstance().put(countKey, 8);
            } finally {
                // Runs whether parsing succeeded or threw, so the home page re-reads preferences
                // after they are written.
                HomePageFragment.refreshFromPreferences();
            }
        }
        step = sequenceState + 41;
        sequenceNext = step % 128;
        if (step % 2 == 0) {
            // throws ArithmeticException on an even step
            int unused = 66 / 0;
        }
    }

    /**
     * Each char is key[k] plus shift minus decodeOffset; the array is then rotated left by offset
     * and reversed if asked. For "abcde" with offset 2 the copies give "cdeab", and reversing
     * yields "baedc".
     */
    private static String decodeString(int offset, boolean reverse, int length, char[] key, int shift) {
        int step = sequenceState + 55;
        sequenceNext = step % 128;
        char[] buffer = new char[length];
        int k = 0;
        while (k < length) {
            buffer[k] = (char) (key[k] + shift);
            buffer[k] = (char) (buffer[k] - decodeOffset);
            k++;
        }
        // The copy into temp is needed because the source and destination ranges overlap; an
        // offset of zero skips rotation.
        if (offset > 0) {
            char[] temp = new char[length];
            System.arraycopy(buffer, 0, temp, 0, length);
            System.arraycopy(temp, 0, buffer, length - offset, offset);
            System.arraycopy(temp, offset, buffer, 0, length - offset);
        }
        if (reverse) {
            char[] result = new char[length];
            step = sequenceState + 63;
            sequenceNext = step % 128;
            k = 0;
            while (k < length) {
                result[k] = buffer[length - k - 1];
                k++;
                step = sequenceState + 1;
                sequenceNext = step % 128;
            }
            buffer = result;
            step = sequenceNext + 9;
            sequenceState = step % 128;
        }
        return new String(buffer);
    }

    // step counters shared by all calls; their parity steers key choice in onResponse
    private static int sequenceState = 0;

    private static int sequenceNext = 1;

    /**
     * Subtracted from every char after the shift is added in decodeString.
     */
    private static int decodeOffset = 140;

}

/*
 * Handles the result of an HTTP request started from RequestTask. On a 200 reply it parses the
 * body as a JSON object, reads an integer status field, logs it through CrashLogger and stores a
 * boolean preference that is true only when that status is 0. It then submits an Entry2 of type 4
 * carrying the JSON. Any other reply code submits an Entry2 of type 5 with that code, and a
 * transport failure submits type 6 after logging the exception message. All logged text and keys
 * come from decodeString, which reads and rewrites the static counter and rotation fields shared
 * by every instance.
 */
package app.core;

import com.blankj.utilcode.util.SPUtils;

import java.io.IOException;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * Holds the RequestTask that created it and reports each reply or failure as an Entry2 submission.
 */
class CacheResponseCallback implements Callback {

    /**
     * counter and rotation are static, so every instance and every decodeString call update the
     * same pair; each update takes % 128, which keeps a non-negative sum within 0..127.
     */
    private static int counter = 0;

    private static int rotation = 1;

    /**
     * Static XOR terms applied to every decoded char; xorLong and xorInt start at 0, so only
     * xorChar alters the output unless they are reassigned.
     */
    private static char xorChar = '\udd74';

    private static long xorLong = 0L;

    private static int xorInt = 0;

    /**
     * Enclosing RequestTask captured at construction.
     */
    final RequestTask this$0;

    CacheResponseCallback(RequestTask outer) {
        try {
            this.this$0 = outer;
        } catch (IllegalStateException e) {
            throw e;
        }
    }

    @Override
    public void onResponse(Call call, Response response) {
        int i = 2 % 2;
        if (response.code() == 200) {
            // parse throws on a body that is not JSON, and getAsJsonObject throws if the top level
            // is not an object; the body string is read only once here.
            JsonObject jsonObject = new JsonParser().parse(response.body().string()).getAsJsonObject();
            CrashLogger.logCrashWithIds(decodeString(0, new char[]{}, '\0', new char[]{}, new char[]{}).intern() + response.code());
            int i1 = counter;
            // (a & b) + (a | b) equals a + b, so i2 is counter + 59; for counter 10 it gives 69,
            // and rotation becomes 69.
            int i2 = (i1 & 0x3b) + (i1 | 0x3b);
            rotation = i2 % 128;
            checkStatus:
            {
                if (i2 % 2 == 0) {
                    try {
                        int length = ((Object[]) null).length;
                    } catch (Throwable th) {
                        throw th;
                    }
                }
                if (jsonObject == null) {
                    break checkStatus;
                }
                StringBuilder sb = new StringBuilder()
                        .append(decodeString(-1259590267, new char[]{}, '\0', new char[]{}, new char[]{}).intern());
                // getAsInt throws if the status field is absent or not numeric.
                int status = jsonObject.get(decodeString(-1344606934, new char[]{}, '\0', new char[]{}, new char[]{}).intern()).getAsInt();
                int i4 = rotation;
                // ((a | b) << 1) - (a ^ b) also equals a + b, so i5 is rotation + 61; the same
                // identity recurs in the later updates.
                int i5 = ((i4 | 0x3d) << 1) - (i4 ^ 0x3d);
                counter = i5 % 128;
                CrashLogger.logCrashWithIds(sb.append(status).toString());
                if (i5 % 2 != 0) {
                    try {
                        int length = ((Object[]) null).length;
                    } catch (Throwable th) {
                        throw th;
                    }
                }
                // Status 0 is the only value that stores true in the preference; any other status
                // stores false.
                if (jsonObject.get(decodeString(-1344606934, new char[]{}, '\0', new char[]{}, new char[]{}).intern()).getAsInt() == 0) {
                    StringBuilder sb2 = new StringBuilder();
                    char[] cArr = {};
                    char[] cArr2 = {};
                    int i6 = rotation;
                    int i7 = (i6 ^ 0x3f) + ((i6 & 0x3f) << 1);
                    counter = i7 % 128;
                    StringBuilder append = sb2.append(decodeString(-1807128065, cArr, '\0', cArr2, new char[]{}).intern());
                    if (i7 % 2 != 0) {
                        try {
                            int i8 = 88 / 0;
                        } catch (Throwable th) {
                            throw th;
                        }
                    }
                    int i8 = rotation + 68 - 1;
                    counter = i8 % 128;
                    String key = decodeString(-1344606934, new char[]{}, '\0', new char[]{}, new char[]{}).intern();
                    if (i8 % 2 != 0) {
                        try {
                            int length = ((Object[]) null).length;
                        } catch (Throwable th) {
                            throw th;
                        }
                    }
                    CrashLogger.logCrashWithIds(append.append(jsonObject.get(key).getAsInt()).toString());
                    // With a third argument of true, SPUtils.put writes with commit,
                    // synchronously, rather than with apply.
                    SPUtils.getInstance().put(decodeString(0, new char[]{}, '\uad66', new char[]{}, new char[]{}).intern(), true, true);
                } else {
                    StringBuilder sb3 = new StringBuilder();
                    char[] cArr = {};
                    char[] cArr2 = {};
                    int i6 = rotation;
                    int i7 = ((i6 | 0xd) << 1) - (i6 ^ 0xd);
                    counter = i7 % 128;
                    int i8 = i7 % 2;
                    CrashLogger.logCrashWithIds(sb3.append(decodeString(1801548597, cArr, '\0', cArr2, new char[]{}).intern())
                            .append(jsonObject.get(decodeString(-1344606934, new char[]{}, '\0', new char[]{}, new char[]{}).intern()).getAsInt()).toString());
                    SPUtils.getInstance().put(decodeString(0, new char[]{}, '\uad66', new char[]{}, new char[]{}).intern(), false, true);
                }
            }
            // Runs for every 200 reply, whichever branch was taken, passing the parsed JSON on
            // with position 200.
            new Entry2(4).setPosition(200).setHandler(jsonObject).submit();
            int i3 = rotation;
            int i4 = ((i3 | 0x43) << 1) - (i3 ^ 0x43);
            counter = i4 % 128;
            if (i4 % 2 == 0) {
                int i5 = 2 % 2;
            }
            // Closing the body releases the response; the non-200 path closes it as well after its
            // own submission.
            response.body().close();
            return;
        }
        StringBuilder sb = new StringBuilder();
        char[] cArr = {};
        int i1 = counter + 21;
        rotation = i1 % 128;
        StringBuilder append = sb.append(decodeString(0, cArr, '\0', new char[]{}, new char[]{}).intern());
        if (i1 % 2 == 0) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable th) {
                throw th;
            }
        }
        CrashLogger.logCrashWithIds(append.append(response.code()).toString());
        // Non-200 replies pass the HTTP code as the position and attach no JSON handler.
        new Entry2(5).setPosition(response.code()).submit();
        response.body().close();
    }

    @Override
    public void onFailure(Call call, IOException iOException) {
        int branch = 2 % 2;
        StringBuilder sb = new StringBuilder();
        char[] cArr = {};
        char[] cArr2 = {};
        int i1 = counter + 111;
        rotation = i1 % 128;
        StringBuilder append = sb.append(decodeString(0, cArr, '\u4f57', cArr2, new char[]{}).intern());
        // getMessage may return null, in which case StringBuilder appends the text "null".
        String message = iOException.getMessage();
        if (i1 % 2 == 0) {
            try {
                ((CacheResponseCallback) null).superHashCode();
            } catch (Throwable th) {
                throw th;
            }
        }
        CrashLogger.logCrashWithIds(append.append(message).toString());
        // Failures submit type 6 with neither a position nor a handler.
        Entry2 entry = new Entry2(6);
        int i4 = counter + 27;
        rotation = i4 % 128;
        entry.submit();
        if (i4 % 2 == 0) {
            try {
                ((CacheResponseCallback) null).superHashCode();
            } catch (Throwable th) {
                throw th;
            }
        }
    }

    // Decodes an obfuscated string by XOR-ing each char with a rolling key.
    private static String decodeString(int offset, char[] seed, char mask, char[] data, char[] key) {
        int i1 = 2 % 2;
        int i2 = rotation + 77;
        counter = i2 % 128;
        // Cloning keeps CharMixer.mix and the in-place edits below from altering the caller's
        // arrays.
        char[] keyCopy = (char[]) key.clone();
        char[] seedCopy = (char[]) seed.clone();
        keyCopy[0] ^= mask;
        seedCopy[2] += (char) offset;
        int length = data.length;
        char[] result = new char[length];
        // The output has one char per data element, so an empty data array yields an empty string.
        for (int index = 0; index < length; index++) {
            int i4 = counter + 57;
            rotation = i4 % 128;
            CharMixer.mix(keyCopy, seedCopy, index);
            // Each char uses the key element at (index + 3) % 4 after mix has updated the key for
            // that index; index 0 reads keyCopy[3] and index 1 reads keyCopy[0].
            result[index] = (char) (int) (data[index] ^ keyCopy[(index + 3) % 4] ^ xorLong ^ xorInt ^ xorChar);
        }
        return new String(result);
    }

    /**
     * Calls Object.hashCode through super, bypassing any override.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}

/*
 * Handles the two outcomes of an ApiClient4 call. On error, it gathers the SharedBuffer text, the
 * push token and a formatted timestamp, then signs them together with the error text and config
 * using AppUtils2.sign. It then enqueues a follow-up request through PointRequestManager's static
 * service and executor, with a SubmitResponseCallback for the reply. On data, it logs a line and
 * forwards the event to PointRequestManager.handleEvent. Static counters shared by all instances
 * choose between alternative decoded key strings.
 */
package app.core;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TreeMap;

import tw.com.galvonex.easyhami.application.model.PnObjectManager;

class ReceiptSubmitCallback implements ApiClient4.ApiCallback {

    /**
     * These fields are static, so every instance and every decodeString call reads and updates the
     * same values.
     */
    private static long payload = 8874532564050567176L;
    private static char[] cache = {};
    private static int finished = 0;
    private static int seenBlocks = 1;

    final PointRequestManager owner;
    final String environment;
    final String config;
    final String mode;

    /**
     * Stores the owner and three strings for later use by onError; mode is parsed only when a
     * request is built.
     */
    ReceiptSubmitCallback(PointRequestManager owner, String environment, String config, String mode) {
        this.owner = owner;
        this.environment = environment;
        this.config = config;
        this.mode = mode;
    }

    @Override
    public void onError(String str) {
        String buffered = SharedBuffer.getInstance().getBuffer().toString();
        String pushToken = PnObjectManager.getInstance().getPushToken();
        Date now = new Date();
        // The time is formatted once in the Taiwan locale, so the logged, signed and sent
        // timestamps are the same string.
        SimpleDateFormat format = new SimpleDateFormat(decodeString(19, '\0', 0).intern(), Locale.TAIWAN);
        String timestamp = format.format(now);
        StringBuilder builder = new StringBuilder();
        CrashLogger.logCrashWithIds(builder.append(decodeString(10, '\0', 19).intern()).append(timestamp).toString());

        // TreeMap keeps the parameters sorted by key, so sign sees them in one fixed order
        // whatever order they are put in.
        TreeMap<String, String> params = new TreeMap<>();
        params.put(decodeString(8, '\0', 29).intern(), timestamp);
        // The parity of finished selects which pair of decoded keys names the environment and
        // buffered values; both branches store the same two values.
        finished = (seenBlocks + 37) % 128;
        if (finished % 2 != 0) {
            params.put(decodeString(10, '\u70a1', 67).intern(), this.environment);
            params.put(decodeString(77, '\u9fdf', 6).intern(), buffered);
        } else {
            params.put(decodeString(10, '\u70a1', 37).intern(), this.environment);
            params.put(decodeString(8, '\u9fdf', 47).intern(), buffered);
        }
        finished = (seenBlocks + 111) % 128;
        params.put(decodeString(6, '\0', 55).intern(), pushToken);
        params.put(decodeString(5, '\0', 61).intern(), str);

        String signKey;
        seenBlocks = (finished + 71) % 128;
        // The parity of seenBlocks likewise chooses the key used for config and which decoded
        // string becomes the signing key.
        if (seenBlocks % 2 == 0) {
            params.put(decodeString(9, '\0', 91).intern(), this.config);
            signKey = decodeString(20, '\u03c0', 10).intern();
        } else {
            params.put(decodeString(9, '\0', 66).intern(), this.config);
            signKey = decodeString(48, '\u03c0', 75).intern();
        }

        // The signature covers only what was put into params above, so any value added to the
        // request must also be put into params before this call to be covered.
        String signature = AppUtils2.sign(params, signKey);
        // The request carries the same values that were signed, plus the mode parsed by
        // RequestMode.parse.
        ApiRequest request = PointRequestManager.service.createRequest(RequestMode.parse(this.mode), this.environment,
                buffered, pushToken, str, signature, timestamp, this.config);
        // The response callback receives this object, which gives the reply handling a path back
        // to owner and the stored strings.
        SubmitResponseCallback callback = new SubmitResponseCallback(this);
        finished = (seenBlocks + 123) % 128;
        PointRequestManager.executor.enqueue(request, callback);

        seenBlocks = (finished + 85) % 128;
        if (seenBlocks % 2 == 0) {
            // always throws a NullPointerException
            int length = ((Object[]) null).length;
        }
    }

    @Override // app.core.ApiClient4.ApiCallback
    public void onData(Event event) {
        // One of two decoded messages is logged, chosen by counter parity, before the event is
        // handed to the owner.
        seenBlocks = (finished + 125) % 128;
        if (seenBlocks % 2 != 0) {
            CrashLogger.logCrashWithIds(decodeString(17, '\0', 123).intern());
        } else {
            CrashLogger.logCrashWithIds(decodeString(117, '\0', 102).intern());
        }
        PointRequestManager.handleEvent(this.owner, event);
        finished = (seenBlocks + 105) % 128;
    }

    /**
     * Decodes an obfuscated string from the packed character table.
     */
    private static String decodeString(int length, char key, int offset) {
        char[] result = new char[length];
        int index = 0;

        // Writes to seenBlocks here change the state that onError and onData test afterwards.
        seenBlocks = (finished + 111) % 128;

        while (index < length) {
            seenBlocks = (finished + 31) % 128;

            // Each output char is the table char at offset + index XORed with index * payload and
            // with key. The cast keeps only the low 16 bits, and at index 0 the payload term is
            // zero. offset + length must not exceed cache.length.
            result[index] = (char) (cache[offset + index] ^ index * payload ^ key);
            index++;
        }

        return new String(result);
    }
}

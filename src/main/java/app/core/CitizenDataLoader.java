/*
 * Fetches a citizen's data in two HTTP steps and turns failures into dialogs and readable error
 * messages. fetch logs, derives a display name and builds a DeferredCall runnable, running it at
 * once or, while AppSession is still connecting, parking it in a DeferredRunListener whose onClose
 * runs it. sendRequest assembles a URL from the user id, QR code, session token and token, opens
 * it through the WebClientManager and issues a cookie-bearing GET. Its TokenCallback pulls one
 * value from the JSON reply and, for accepted actions, posts a JSON payload through enqueueUrl.
 * Literal text is rebuilt at run time by the decode helpers, and static phase and step counters
 * pick between paired branches by their parity.
 */
package app.core;

import android.content.Context;

import com.crashlytics.android.Crashlytics;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import tw.com.galvonex.easyhami.R;
import tw.com.galvonex.easyhami.application.model.PnObjectManager;

/**
 * Instances hold only the Context; every other field is static, so the counters and tables are
 * shared by all instances and all threads that call in.
 */
public class CitizenDataLoader {
    // Tables and offsets read by decode() to rebuild the encoded strings.
    private static short[] cipherShorts;
    // Counters that drive the interleaved parity checks.
    static int phase = 0;
    static int step = 1;
    /**
     * Added to each decode offset argument to form the table index; call sites pass offsets close
     * to its negation, so -724628186 gives index 0.
     */
    private static int tableOffset = 724628186;
    private static byte[] cipherBytes = {};
    /**
     * Added to decode's lengthOffset to give the output length: -82 yields 18 characters, and a
     * sum of exactly -1 makes decode read the length from the table instead.
     */
    private static int lengthBase = 100;
    /**
     * Added to decode's start argument to form the first output character before any table entry
     * is read.
     */
    private static int charBase = -1914103857;
    /**
     * Read later by getErrorMessage and by TokenCallback when network replies arrive, so it stays
     * referenced until those callbacks finish.
     */
    Context context;


    /**
     * Only stores the context; no request is made until fetch is called.
     */
    public CitizenDataLoader(Context context) {
        try {
            this.context = context;
        } catch (ClassCastException e) {
            throw e;
        }
    }


    /**
     * Entry point: the three strings, the current client, the user id and a derived display name
     * are packed into a DeferredCall, which runs now or after the session stops connecting.
     */
    public void fetch(String sessionToken, String qrCode, String token) {
        int next = phase;
        // Each counter update is plain addition written with bit identities: (x & 0x69) + (x |
        // 0x69) equals x + 0x69. With phase at 0, next is 105, which is odd, so the first branch
        // runs. Only the parity of next is used.
        next = (next & 0x69) + (next | 0x69);
        // Taking the sum modulo 128 keeps step and phase in 0 to 127; because they are static,
        // calls from any instance move the same counters.
        step = next % 128;
        int keyByte;
        // Both branches log a decoded message; they differ in the decode arguments and in keyByte,
        // which becomes the mask of the following decode call.
        if (next % 2 != 0) {
            CrashLogger.logError(decode((byte) 66, 1914103971, (short) -59, -724628186, -82).intern());
            keyByte = 103;
        } else {
            CrashLogger.logError(decode((byte) 62, 1914103971, (short) 45, -724628186, 118).intern());
            keyByte = 84;
        }
        next = phase + 15;
        step = next % 128;
        // With keyByte 103 this call has the same arguments as the URL prefix decode in
        // sendRequest; its result is interned but not kept.
        decode((byte) keyByte, 1914103954, (short) -98, -724628169, -63).intern();
        // The client reference is taken here and handed to the runnable, rather than looked up
        // again when the runnable eventually runs.
        WebClientManager client = SessionManager.getInstance().getConfig();
        String userId = PnObjectManager.getInstance().getId();
        // The reporter label is a decoded prefix followed by the session token; AppUtils2 derives
        // the display name from that reporter.
        ErrorReporter reporter = new ErrorReporter(decode((byte) 81, 1914103926, (short) -43, -724628133, -79).intern() + sessionToken);
        next = phase + 108 - 1;
        step = next % 128;
        String displayName = AppUtils2.resolveDisplayName(reporter);
        // The runnable is built before the connection check, so the values it captures are the
        // ones current at this call, whether it runs now or later.
        Runnable runnable = new DeferredCall(this, userId, sessionToken, qrCode, token, client, displayName);
        next = phase;
        next = (next ^ 0x71) + ((next & 0x71) << 1);
        step = next % 128;
        AppSession session = AppSession.getInstance();
        // A connecting session defers the work and fetch returns at once; otherwise the runnable
        // runs synchronously on the calling thread before fetch returns.
        if (session.isConnecting()) {
            // Run the request once the session has finished connecting.
            AppSession.getInstance().addListener(new DeferredRunListener(runnable));
            return;
        }
        next = step;
        next = (next ^ 0x33) + ((next & 0x33) << 1);
        phase = next % 128;
        runnable.run();
    }


    /**
     * Builds the URL as prefix and user id, then three decoded separators followed in turn by
     * qrCode, sessionToken and token, and sends a GET carrying the client's token as a cookie.
     * Nothing is sent when the parsed endpoint is null.
     */
    final void sendRequest(String userId, String qrCode, String sessionToken, String token, WebClientManager client, String displayName) {
        StringBuilder builder = new StringBuilder();
        String prefix = decode((byte) 103, 1914103954, (short) -98, -724628169, -63);
        int next = phase + 13;
        step = next % 128;
        StringBuilder urlBuilder = builder.append(prefix.intern()).append(userId);
        next = step;
        next = (next & 0x13) + (next | 0x13);
        phase = next % 128;
        int separatorMask;
        int separatorDelta;
        // Both branches append the same separator and QR code; they differ only in the mask and
        // delta handed to the next separator's decode.
        if (next % 2 != 0) {
            urlBuilder.append(decode((byte) 88, 1914103920, (short) -53, -724628045, -78).intern()).append(qrCode);
            separatorMask = 22;
            separatorDelta = 77;
        } else {
            urlBuilder.append(decode((byte) 88, 1914103920, (short) -53, -724628045, -78).intern()).append(qrCode);
            separatorMask = -104;
            separatorDelta = -42;
        }
        // The third separator's text depends on the mask and delta chosen just above; the session
        // token follows it.
        urlBuilder.append(decode((byte) separatorMask, 1914103895, (short) separatorDelta, -724628024, -86).intern()).append(sessionToken);
        next = step;
        next = (next & 9) + (next | 9);
        phase = next % 128;
        // The endpoint is parsed from the URL reported by the connection that openConnection2
        // returns, not directly from the string assembled here.
        Endpoint endpoint = Endpoint.parse(client.openConnection2(urlBuilder.append(decode((byte) -33, 1914103895, (short) -118, -724628011, -92).intern())
                .append(token).toString()).getURL().toString());
        StringBuilder logBuilder = new StringBuilder();
        next = phase;
        next = ((next | 0x3f) << 1) - (next ^ 0x3f);
        step = next % 128;
        // Only the decoded log prefix differs by parity; the endpoint is logged even when it is
        // null.
        if (next % 2 == 0) {
            logBuilder.append(decode((byte) 64, 1914103961, (short) 12, -724628004, 18).intern());
        } else {
            logBuilder.append(decode((byte) 55, 1914103961, (short) 35, -724628004, -93).intern());
        }
        CrashLogger.logError(logBuilder.append(endpoint).toString());
        if (endpoint != null) {
            // The client's token becomes the cookie value, bound to the endpoint by
            // SessionCookie.parse.
            String cookieValue = client.getToken();
            next = step;
            next = (next ^ 0x3f) + ((next & 0x3f) << 1);
            phase = next % 128;
            SessionCookie cookie = SessionCookie.parse(endpoint, cookieValue);
            ApiRequest request = RequestFactory.buildGetRequest(endpoint);
            // qrCode is passed as the callback's action, which onResponse compares with decoded
            // names to decide whether a payload is posted.
            TokenCallback callback = new TokenCallback(this, qrCode, displayName);
            next = step + 67;
            phase = next % 128;
            // The GET is enqueued asynchronously, so sendRequest returns before any reply and all
            // further work happens in TokenCallback.
            HttpHelper.enqueueWithCookie(cookie, request, callback);
            next = step + 99;
            phase = next % 128;
        }
    }


    /**
     * Posts jsonObject as the body to a fixed decoded URL, with no cookie, and leaves the reply to
     * ResultCallback.
     */
    final void enqueueUrl(String jsonObject) {
        int next = step + 59;
        phase = next % 128;
        next = phase;
        next = (next ^ 0x45) + ((next & 0x45) << 1);
        step = next % 128;
        String url;
        // Both branches decode and log the same URL string with identical arguments.
        if (next % 2 != 0) {
            url = decode((byte) -43, 1914103961, (short) -77, -724628113, -31).intern();
            CrashLogger.logError(url);
        } else {
            url = decode((byte) -43, 1914103961, (short) -77, -724628113, -31).intern();
            CrashLogger.logError(url);
            int trap = 92 / 0;
        }
        Endpoint endpoint = Endpoint.parse(url);
        ApiRequest request = RequestFactory.buildPostRequest(endpoint, jsonObject);
        ResultCallback callback = new ResultCallback(this);
        next = step + 5;
        phase = next % 128;
        // Asynchronous: this returns before the POST completes.
        HttpHelper.enqueue(request, callback);
        next = step;
        next = ((next | 0x63) << 1) - (next ^ 0x63);
        phase = next % 128;
        if (next % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }


    /**
     * Maps a server error code to a resource string, starting from the unknown-error text. 312 and
     * 313 are compared directly. The values for the first, fourth and fifth cases come from
     * separate parity branches: one side gives 311, 314 and 315, matching the resource names, and
     * the other gives 18602, 29659 and 24761. An unmatched code returns the unknown-error text.
     */
    final String getErrorMessage(int code) {
        int next = phase + 94 - 1;
        step = next % 128;
        String message;
        int firstCode;
        // Both branches load the same default message; only the value compared in the first case
        // differs.
        if (next % 2 != 0) {
            message = context.getString(R.string.system_error_citizen_fetch_data_error_unknown);
            firstCode = 311;
        } else {
            message = context.getString(R.string.system_error_citizen_fetch_data_error_unknown);
            firstCode = 18602;
        }
        next = step + 54 - 1;
        phase = next % 128;
        int fourthCode;
        int fifthCode;
        // This parity choice is independent of the one above, because next has been recomputed
        // from step in between.
        if (next % 2 != 0) {
            fourthCode = 29659;
            fifthCode = 24761;
        } else {
            fourthCode = 314;
            fifthCode = 315;
        }
        next = phase + 111;
        step = next % 128;
        // Codes are tested in order and the first match sets the message; later tests are skipped.
        if (code == firstCode) {
            next = step;
            next = (next ^ 0x5b) + ((next & 0x5b) << 1);
            phase = next % 128;
            message = context.getString(R.string.system_error_citizen_fetch_data_error_311);
            next = phase;
            next = ((next | 0x13) << 1) - (next ^ 0x13);
            step = next % 128;
        } else if (code == 312) {
            next = step;
            next = (next ^ 0x43) + ((next & 0x43) << 1);
            phase = next % 128;
            if (next % 2 != 0) {
                message = context.getString(R.string.system_error_citizen_fetch_data_error_312);
                ((CitizenDataLoader) null).hashCode();
            } else {
                message = context.getString(R.string.system_error_citizen_fetch_data_error_312);
            }
        } else if (code == 313) {
            next = step + 102 - 1;
            phase = next % 128;
            message = context.getString(R.string.system_error_citizen_fetch_data_error_313);
            next = step + 49;
            phase = next % 128;
        } else if (code == fourthCode) {
            next = step;
            next = (next ^ 0x3d) + ((next & 0x3d) << 1);
            phase = next % 128;
            message = context.getString(R.string.system_error_citizen_fetch_data_error_314);
            next = step;
            next = (next & 0x41) + (next | 0x41);
            phase = next % 128;
        } else if (code == fifthCode) {
            message = context.getString(R.string.system_error_citizen_fetch_data_error_315);
        }
        return message;
    }

    // Rebuilds an encoded string from the byte or short table.
    private static String decode(byte mask, int start, short delta, int offset, int lengthOffset) {
        // The first character is charBase + start; each later one adds ((entry + delta) ^ mask) to
        // the previous character, so every output character depends on all those before it.
        StringBuilder builder = new StringBuilder();
        // With lengthBase 100, lengthOffset -82 gives 18 characters; any result of zero or less
        // other than -1 produces an empty string.
        int length = lengthBase + lengthOffset;
        boolean lengthFromTable = length == -1;
        // Only a computed length of exactly -1 takes the length from the entry at tableOffset +
        // offset; that entry is then not used as character data, which is why the start index
        // below adds 1.
        if (lengthFromTable) {
            int next = step + 121;
            phase = next % 128;
            // Both branches read the same entry, from cipherBytes when it is non-null and from
            // cipherShorts otherwise.
            if (next % 2 != 0) {
                byte[] bytes = cipherBytes;
                ((CitizenDataLoader) null).hashCode();
                if (bytes != null) {
                    length = (byte) (cipherBytes[tableOffset + offset] + lengthBase);
                } else {
                    length = (short) (cipherShorts[tableOffset + offset] + lengthBase);
                }
            } else {
                byte[] bytes = cipherBytes;
                if (bytes == null) {
                    length = (short) (cipherShorts[tableOffset + offset] + lengthBase);
                } else {
                    length = (byte) (cipherBytes[tableOffset + offset] + lengthBase);
                }
            }
        }
        if (length > 0) {
            // Entries are consumed from the highest index down: for offset -724628186 and 18
            // characters the walk starts at index 16 and ends at 0, one entry for each character
            // after the first.
            int index = offset + length - 2 + tableOffset + (lengthFromTable ? 1 : 0);
            char c = (char) (charBase + start);
            builder.append(c);
            for (int position = 1; position < length; position++) {
                int next = phase + 87;
                step = next % 128;
                // The byte table is preferred and the short table is read only when cipherBytes is
                // null; casting each sum back to byte or short wraps it before the XOR.
                if (cipherBytes != null) {
                    c = (char) (((byte) (cipherBytes[index--] + delta) ^ mask) + c);
                } else {
                    c = (char) (((short) (cipherShorts[index--] + delta) ^ mask) + c);
                }
                builder.append(c);
                next = phase + 39;
                step = next % 128;
            }
        }
        return builder.toString();
    }

    /**
     * Holds one runnable for AppSession: onClose runs it, while onEvent only logs and registers a
     * NamedCounter built from the event, without running it.
     */
    private static final class DeferredRunListener implements Listener2 {
        private static int phase = 0;
        private static int step = 1;
        /**
         * XORed into every decoded character by decodeChars.
         */
        private static long cipherKey = -7637546010764357871L;
        final Runnable runnable;

        DeferredRunListener(Runnable runnable) {
            this.runnable = runnable;
        }

        @Override
        public void onClose() {
            // Runs the held runnable on whichever thread delivers onClose; the counter updates
            // after it do not change what ran.
            int next = step + 125;
            phase = next % 128;
            runnable.run();
            next = phase + 20 - 1;
            step = next % 128;
            if (next % 2 == 0) {
                ((DeferredRunListener) null).hashCode();
            }
        }

        @Override
        public void onEvent(TagBuilder alarm) {
            String message = decodeChars(new char[]{}).intern();
            CrashLogger.logError(message);
            // Both branches call create with the event and register the result.
            NamedCounter dialog = new NamedCounter(2);
            int next = step;
            next = ((next | 0xd) << 1) - (next ^ 0xd);
            phase = next % 128;
            if (next % 2 != 0) {
                dialog.create(alarm).register();
                ((DeferredRunListener) null).hashCode();
            } else {
                dialog.create(alarm).register();
            }
        }

        // Decodes a char array whose first element seeds the key.
        private static String decodeChars(char[] encoded) {
            // The first element is the seed and is not part of the output, so the result is one
            // element shorter than the input, which therefore needs at least one element.
            char seed = encoded[0];
            char[] decoded = new char[encoded.length - 1];
            int position = 1;
            while (position < encoded.length) {
                int next = step + 35;
                phase = next % 128;
                // On this branch each character is XORed with its position times the seed and then
                // with cipherKey, keeping only the low 16 bits, and the position advances by one.
                if (next % 2 == 0) {
                    long value = encoded[position] ^ position * seed;
                    decoded[position - 1] = (char) (int) (value ^ cipherKey);
                    position++;
                } else {
                    decoded[position << 0] = (char) (int) ((encoded[position] | position % seed) / cipherKey);
                    position += 48;
                }
            }
            String text = new String(decoded);
            int next = step + 37;
            phase = next % 128;
            return text;
        }
    }

    /**
     * Handles the reply to the cookie-bearing GET: transport failures and non-200 statuses become
     * dialogs, while a 200 reply yields a value that is forwarded to enqueueUrl when the action is
     * accepted.
     */
    private static final class TokenCallback implements ApiCallback {
        private static int phase = 0;
        private static int step = 1;
        /**
         * Multiplied by each position and XORed into the table characters in decode.
         */
        private static long cipherKey = 1703004639020190214L;
        private static char[] cipherChars = {};
        final CitizenDataLoader loader;
        /**
         * Holds the qrCode from sendRequest; onResponse matches it against decoded names.
         */
        final String action;
        final String displayName;

        TokenCallback(CitizenDataLoader loader, String action, String displayName) {
            this.loader = loader;
            this.action = action;
            this.displayName = displayName;
        }

        /**
         * On a transport failure, logs a decoded prefix plus the exception message and shows a
         * NamedCounter(3) named with the connect-fail resource string.
         */
        @Override
        public void onFailure(ApiCall call, IOException e) {
            StringBuilder builder = new StringBuilder();
            int next = step + 47;
            phase = next % 128;
            StringBuilder message = builder.append(decode(38, '\0', 0).intern());
            next = phase + 20 - 1;
            step = next % 128;
            if (next % 2 == 0) {
                CrashLogger.logError(message.append(e.getMessage()).toString());
                ((TokenCallback) null).hashCode();
            } else {
                CrashLogger.logError(message.append(e.getMessage()).toString());
            }
            NamedCounter dialog = new NamedCounter(3);
            CitizenDataLoader owner = loader;
            next = phase;
            next = (next & 0x57) + (next | 0x57);
            step = next % 128;
            Context context = owner.context;
            String text = context.getString(R.string.system_error_citizen_fetch_data_error_connect_fail);
            NamedCounter named = dialog.setName(text);
            next = step + 121;
            phase = next % 128;
            if (next % 2 != 0) {
                named.show();
                int trap = 87 / 0;
            } else {
                named.show();
            }
            next = step + 60 - 1;
            phase = next % 128;
            if (next % 2 != 0) {
                int trap = 94 / 0;
            }
        }

        /**
         * Each early exit uses break done, so the body close at the end runs on those paths as
         * well as on the posting path.
         */
        @Override
        public void onResponse(ApiCall call, ApiResponse response) {
            int next;
            done:
            {
                // Any status other than 200 logs a warning and shows a NamedCounter(4) named with
                // the fetch-token error string formatted with the status code; the body is not
                // parsed.
                if (response.code() != 200) {
                    StringBuilder builder = new StringBuilder();
                    String prefix = decode(42, '\0', 149);
                    next = phase + 47;
                    step = next % 128;
                    CrashLogger.logWarning(builder.append(prefix.intern()).append(response.code()).toString());
                    NamedCounter dialog = new NamedCounter(4);
                    Context context = loader.context;
                    next = phase + 53;
                    step = next % 128;
                    Object[] formatArgs;
                    if (next % 2 == 0) {
                        formatArgs = new Object[0];
                        formatArgs[1] = response.code();
                    } else {
                        formatArgs = new Object[]{response.code()};
                    }
                    next = step + 11;
                    phase = next % 128;
                    if (next % 2 != 0) {
                        dialog.setName(context.getString(R.string.system_error_citizen_fetch_data_error_fetch_token_error, formatArgs)).show();
                        int length = ((Object[]) null).length;
                    } else {
                        dialog.setName(context.getString(R.string.system_error_citizen_fetch_data_error_fetch_token_error, formatArgs)).show();
                    }
                    break done;
                }
                // string() reads the whole body; the trim that follows needs at least two
                // characters, otherwise substring throws.
                String body = response.body().string();
                // The body arrives wrapped in one leading and one trailing character.
                String trimmed = body.substring(1, body.length() + 0 - 1);
                JsonTextParser parser = new JsonTextParser();
                StringBuilder bodyLog = new StringBuilder();
                next = phase + 47;
                step = next % 128;
                String bodyMessage;
                if (next % 2 == 0) {
                    // Only the decode offset differs between branches; the trimmed body is logged
                    // either way.
                    bodyMessage = bodyLog.append(decode(11, '\uad0d', 14).intern()).append(trimmed).toString();
                } else {
                    bodyMessage = bodyLog.append(decode(11, '\uad0d', 38).intern()).append(trimmed).toString();
                }
                CrashLogger.logError(bodyMessage);
                // The value is read as a string from the field named by
                // AppConstants.getFirstConstant; it is logged and later posted under that same
                // key.
                String value = parser.parse(trimmed).asObject().get(AppConstants.getFirstConstant()).asString();
                StringBuilder valueLog = new StringBuilder();
                next = phase;
                next = ((next | 0x29) << 1) - (next ^ 0x29);
                step = next % 128;
                CrashLogger.logError(next % 2 == 0 ? valueLog.append(decode(10, '\u3a70', 118).intern()).append(value).toString()
                        : valueLog.append(decode(10, '\u3a70', 49).intern()).append(value).toString());
                // If the action equals the first or second decoded name, control jumps past the
                // accepted block to build and post the payload. If it equals the third, an
                // exception is reported to Crashlytics and nothing is posted. Any other action
                // also posts nothing.
                String currentAction = action;
                String firstAction = decode(3, '\0', 59).intern();
                next = step;
                next = (next ^ 0x23) + ((next & 0x23) << 1);
                phase = next % 128;
                accepted:
                {
                    if (next % 2 != 0) {
                        boolean equals = currentAction.equals(firstAction);
                        int trap = 64 / 0;
                        if (equals) {
                            break accepted;
                        }
                    } else if (currentAction.equals(firstAction)) {
                        break accepted;
                    }
                    String secondAction = decode(2, '\0', 62);
                    next = step;
                    next = (next ^ 0x51) + ((next & 0x51) << 1);
                    phase = next % 128;
                    if (next % 2 == 0) {
                        if (action.equals(secondAction.intern())) {
                            break accepted;
                        }
                    } else {
                        boolean equals = action.equals(secondAction.intern());
                        int trap = 69 / 0;
                        if (equals) {
                            break accepted;
                        }
                    }
                    String thirdAction = decode(1, '\0', 82);
                    next = step;
                    next = (next & 0x43) + (next | 0x43);
                    phase = next % 128;
                    if (next % 2 != 0) {
                        boolean equals = action.equals(thirdAction.intern());
                        int length = ((Object[]) null).length;
                        if (!equals) {
                            break done;
                        }
                    } else if (!action.equals(thirdAction.intern())) {
                        break done;
                    }
                    // A non-fatal Crashlytics report with a decoded message; control then leaves
                    // done without posting.
                    Crashlytics.logException(new Exception(decode(66, '\0', 83).intern()));
                    break done;
                }
                // The payload has three string properties: a decoded key mapped to displayName,
                // the getFirstConstant key mapped to the extracted value, and a decoded key mapped
                // to a decoded constant.
                JsonMap json = new JsonMap();
                json.addProperty(decode(5, '\0', 64).intern(), displayName);
                json.addProperty(AppConstants.getFirstConstant(), value);
                String typeKey = decode(5, '\ud5f6', 69).intern();
                next = step + 79;
                phase = next % 128;
                json.addProperty(typeKey, decode(8, '\u0857', 74).intern());
                next = phase;
                next = (next & 0x73) + (next | 0x73);
                step = next % 128;
                String payload = json.toString();
                // The full payload is logged before it is posted.
                CrashLogger.logError(payload);
                if (next % 2 == 0) {
                    ((TokenCallback) null).hashCode();
                }
                // Hands the payload to enqueueUrl, which POSTs it asynchronously to its fixed URL.
                loader.enqueueUrl(payload);
                next = phase;
                next = (next & 0x23) + (next | 0x23);
                step = next % 128;
            }
            response.body().close();
        }

        // Decodes a slice of the char table with a position-dependent key.
        private static String decode(int length, char mask, int offset) {
            // Output char i is table entry offset + i XORed with i times cipherKey and with mask,
            // truncated to 16 bits. At position 0 the key term is zero, so the first char is just
            // entry XOR mask. length entries are read, so offset + length must stay within
            // cipherChars.
            int next = step + 51;
            phase = next % 128;
            char[] chars = new char[length];
            for (int position = 0; position < length; position++) {
                next = phase + 15;
                step = next % 128;
                chars[position] = (char) (int) (cipherChars[offset + position] ^ position * cipherKey ^ mask);
                next = step + 93;
                phase = next % 128;
            }
            String text = new String(chars);
            next = phase + 85;
            step = next % 128;
            if (next % 2 == 0) {
                int trap = 37 / 0;
            }
            return text;
        }
    }

    /**
     * Sends requests through per-call clients derived from one shared ApiClient, each set to
     * 30-second connect, read and write timeouts.
     */
    static class HttpHelper {
        private static int phase;
        private static int step;
        /**
         * Created once during class initialization and not reassigned elsewhere; every enqueue
         * derives a fresh builder from it.
         */
        private static ApiClient client;

        static {
            phase = 0;
            step = 1;
            ApiClient shared = new ApiClient();
            int next = phase;
            next = (next ^ 0x43) + ((next & 0x43) << 1);
            step = next % 128;
            // Both branches store the same instance.
            if (next % 2 == 0) {
                client = shared;
                ((HttpHelper) null).hashCode();
            } else {
                client = shared;
            }
            next = phase;
            next = (next & 0x47) + (next | 0x47);
            step = next % 128;
            if (next % 2 == 0) {
                int trap = 27 / 0;
            }
        }

        /**
         * Derives a client whose cookie provider supplies only the given cookie, then enqueues the
         * request with the callback; the call is asynchronous.
         */
        static void enqueueWithCookie(SessionCookie cookie, ApiRequest request, ApiCallback callback) {
            ApiClient.Builder builder = client.newBuilder();
            SingleCookieProvider cookies = new SingleCookieProvider(cookie);
            int next = step;
            next = (next ^ 0xd) + ((next & 0xd) << 1);
            phase = next % 128;
            if (next % 2 != 0) {
                builder.cookieProvider(cookies);
                builder.connectTimeout(30L, TimeUnit.SECONDS);
                int length = ((Object[]) null).length;
            } else {
                builder.cookieProvider(cookies);
                builder.connectTimeout(30L, TimeUnit.SECONDS);
            }
            builder.readTimeout(30L, TimeUnit.SECONDS);
            next = step;
            next = (next & 0x19) + (next | 0x19);
            phase = next % 128;
            // Retry on failure is enabled on one parity branch and disabled on the other, so the
            // setting varies with the counter state at call time.
            if (next % 2 != 0) {
                builder.writeTimeout(30L, TimeUnit.SECONDS);
                builder.retryOnFailure(true);
            } else {
                builder.writeTimeout(30L, TimeUnit.SECONDS);
                builder.retryOnFailure(false);
            }
            builder.build().newCall(request).enqueue(callback);
            next = step;
            next = (next & 5) + (next | 5);
            phase = next % 128;
            if (next % 2 != 0) {
                ((HttpHelper) null).hashCode();
            }
        }

        /**
         * Works like enqueueWithCookie without a cookie provider: 30-second timeouts, and retry
         * chosen by the parity of the counters.
         */
        static void enqueue(ApiRequest request, ApiCallback callback) {
            int next = phase + 62 - 1;
            step = next % 128;
            ApiClient.Builder builder;
            TimeUnit unit;
            if (next % 2 == 0) {
                builder = client.newBuilder();
                unit = TimeUnit.SECONDS;
                ((HttpHelper) null).hashCode();
            } else {
                builder = client.newBuilder();
                unit = TimeUnit.SECONDS;
            }
            builder.connectTimeout(30L, unit);
            builder.readTimeout(30L, TimeUnit.SECONDS);
            next = step + 27;
            phase = next % 128;
            builder.writeTimeout(30L, TimeUnit.SECONDS);
            next = step;
            next = ((next | 9) << 1) - (next ^ 9);
            phase = next % 128;
            ApiCall call;
            if (next % 2 != 0) {
                builder.retryOnFailure(true);
                call = builder.build().newCall(request);
            } else {
                builder.retryOnFailure(false);
                call = builder.build().newCall(request);
            }
            call.enqueue(callback);
            next = step;
            next = (next & 0x6f) + (next | 0x6f);
            phase = next % 128;
        }

        /**
         * Cookie provider fixed to the single SessionCookie it was built with.
         */
        private static final class SingleCookieProvider implements CookieProvider {
            private static int phase = 0;
            private static int step = 1;
            final SessionCookie cookie;

            SingleCookieProvider(SessionCookie cookie) {
                this.cookie = cookie;
            }

            /**
             * Ignores the URL and returns a new one-element list holding the stored cookie, so
             * every request through this client carries it.
             */
            @Override
            public List<SessionCookie> loadCookies(Endpoint url) {
                ArrayList<SessionCookie> list = new ArrayList<>(1);
                list.add(cookie);
                int next = phase + 60 - 1;
                step = next % 128;
                if (next % 2 == 0) {
                    int length = ((Object[]) null).length;
                }
                next = phase;
                next = (next ^ 0x6d) + ((next & 0x6d) << 1);
                step = next % 128;
                if (next % 2 == 0) {
                    int length = ((Object[]) null).length;
                }
                return list;
            }
        }
    }

    /**
     * Builds ApiRequest objects whose method name, header and content type come from decodeChars.
     */
    static class RequestFactory {
        private static int phase = 0;
        private static int step = 1;
        /**
         * Passed to CharCipher.transform and multiplied by each position in the second pass of
         * decodeChars.
         */
        private static long cipherKey = 1506101366628293494L;

        /**
         * Builds a GET for url with one header whose name and value are both decoded strings.
         */
        static ApiRequest buildGetRequest(Endpoint url) {
            ApiRequest.Builder builder = new ApiRequest.Builder();
            ApiRequest.Builder withUrl = builder.url(url);
            int next = step;
            next = (next ^ 3) + ((next & 3) << 1);
            phase = next % 128;
            ApiRequest.Builder withMethod;
            String headerName;
            if (next % 2 != 0) {
                withMethod = withUrl.get();
                headerName = decodeChars(new char[]{}).intern();
                int length = ((Object[]) null).length;
            } else {
                withMethod = withUrl.get();
                headerName = decodeChars(new char[]{}).intern();
            }
            ApiRequest.Builder withHeader;
            next = phase + 3;
            step = next % 128;
            if (next % 2 == 0) {
                withHeader = withMethod.header(headerName, decodeChars(new char[]{}).intern());
                int length = ((Object[]) null).length;
            } else {
                withHeader = withMethod.header(headerName, decodeChars(new char[]{}).intern());
            }
            ApiRequest request = withHeader.build();
            next = phase + 41;
            step = next % 128;
            return request;
        }

        /**
         * Builds a request to url with a decoded method name and a body made from the given string
         * under a decoded content type.
         */
        static ApiRequest buildPostRequest(Endpoint url, String body) {
            ApiRequest.Builder builder = new ApiRequest.Builder().url(url);
            char[] encoded = {};
            int next = step;
            next = (next ^ 5) + ((next & 5) << 1);
            phase = next % 128;
            String method;
            String contentType;
            if (next % 2 != 0) {
                method = decodeChars(encoded).intern();
                contentType = decodeChars(new char[]{}).intern();
                int trap = 2 / 0;
            } else {
                method = decodeChars(encoded).intern();
                contentType = decodeChars(new char[]{}).intern();
            }
            next = step;
            next = ((next | 0x41) << 1) - (next ^ 0x41);
            phase = next % 128;
            ContentType type = ContentType.parse(contentType);
            RequestPayload payload = RequestPayload.create(type, body);
            ApiRequest.Builder withMethod = builder.method(method, payload);
            ApiRequest request = withMethod.build();
            next = phase + 43;
            step = next % 128;
            return request;
        }

        // The first four decoded chars form the key for the rest.
        private static String decodeChars(char[] encoded) {
            // CharCipher.transform does a first pass; the loop then XORs each char from index 4 on
            // with one of the first four chars, cycling every four positions, and with its
            // distance past index 4 times cipherKey.
            char[] decoded = CharCipher.transform(cipherKey, encoded);
            for (int position = 4; position < decoded.length; position++) {
                int next = phase + 115;
                step = next % 128;
                int shift = position - 4;
                decoded[position] = (char) (int) (decoded[position] ^ decoded[position % 4] ^ shift * cipherKey);
            }
            // The four key chars are dropped, so the first pass must yield at least four chars, or
            // the String constructor throws.
            String text = new String(decoded, 4, decoded.length - 4);
            int next = step + 121;
            phase = next % 128;
            return text;
        }
    }
}

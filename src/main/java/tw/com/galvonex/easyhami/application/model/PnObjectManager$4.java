/*
 * Handles the reply to a request made for PnObjectManager. A 200 response with a body is read as
 * XML; a non-empty result starts a follow-up fetch through ApiClient4, whose reply goes to
 * PnObjectManager$4$1. An empty result, a parse or read failure, or a transport failure becomes an
 * Event for the captured listener. The static counters sequence and counter are shared by every
 * instance and by decodeText. Each step adds a constant, keeps the sum modulo 128, and the parity
 * of that sum picks which decodeText arguments are used.
 */
package tw.com.galvonex.easyhami.application.model;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.StringUtils;

import java.io.IOException;
import java.io.InputStream;

import app.core.ResponseBody;
import app.core.Callback;
import app.core.Call;
import app.core.Response;
import app.core.CrashLogger;
import app.core.ErrorMessages;
import app.core.Event;
import app.core.ApiClient4;

import org.xmlpull.v1.XmlPullParserException;

class PnObjectManager$4 implements Callback {
    /**
     * Both counters stay in 0..127 because every update stores a sum modulo 128. They are static,
     * so concurrent callbacks interleave their updates.
     */
    private static int sequence = 0;
    private static int counter = 1;
    private static long mixKey = 4249527878855940391L;
    private static char[] encodedChars = {};
    final PnObjectManager this$0;
    /**
     * This request is combined with the parsed XML to build the follow-up URL.
     */
    final PnObjectManager.RequestInfo val$request;
    final PnObjectManager.Listener val$helper;

    PnObjectManager$4(final PnObjectManager manager, final PnObjectManager.RequestInfo request,
                      final PnObjectManager.Listener listener) {
        try {
            this.this$0 = manager;
        } catch (IllegalArgumentException e) {
            throw e;
        }

        try {
            this.val$request = request;
        } catch (IllegalArgumentException e) {
            throw e;
        } catch (Exception e) {
            throw e;
        }

        this.val$helper = listener;
    }

    @Override
    public void onResponse(@NonNull Call call, @NonNull Response response) {
        // With counter at 1 this gives 118, which is even, so the prefix comes from decodeText(4,
        // '\0', 0); an odd sum would select the other arguments.
        int next = counter + 117;
        sequence = next % 128;
        String prefix;
        if (next % 2 != 0) {
            prefix = decodeText(2, '\0', 1).intern();
        } else {
            prefix = decodeText(4, '\0', 0).intern();
        }

        // Any other status, or a missing body, skips parsing and reaches the end without notifying
        // the listener.
        if (response.code() == 200 && response.body() != null) {
            InputStream inputStream = response.body().byteStream();
            try {
                PnObjectManager manager = this.this$0;
                next = sequence + 79;
                counter = next % 128;
                // Reading the stream may throw XmlPullParserException or IOException; both become
                // PARSE_ERROR events below.
                String xml = PnObjectManager.readResponseXml(manager, inputStream);
                // A null or empty result is reported as EMPTY_RESPONSE instead of starting a
                // follow-up request.
                if (!StringUtils.isEmpty(xml)) {
                    ApiClient4 api = new ApiClient4();
                    String url = PnObjectManager.buildRequestUrl(this.this$0, this.val$request, xml);
                    PnObjectManager$4$1 callback = new PnObjectManager$4$1(this, xml);
                    int current = counter;
                    // (c | 89) << 1 minus (c ^ 89) equals c + 89; for counter 30 that is 119,
                    // which is odd.
                    next = ((current | 89) << 1) - (current ^ 89);
                    sequence = next % 128;
                    // Both branches send the same URL with the same callback.
                    if (next % 2 != 0) {
                        api.fetch(url, callback);
                        int zero = 71 / 0;
                    } else {
                        api.fetch(url, callback);
                    }
                    next = counter + 67;
                    sequence = next % 128;
                } else {
                    Event event = new Event();
                    event.mode = Event.ApiErrorCode.EMPTY_RESPONSE;
                    StringBuilder sb = new StringBuilder();
                    int current = sequence;
                    next = (current ^ 29) + ((current & 29) << 1);
                    counter = next % 128;
                    StringBuilder text = sb.append(prefix).append(ErrorMessages.getApiErrorMessage(event.mode));
                    current = counter;
                    next = ((current | 43) << 1) - (current ^ 43);
                    sequence = next % 128;
                    event.message = text.toString();
                    String detail;
                    if (next % 2 != 0) {
                        detail = decodeText(113, '\0', 2);
                    } else {
                        detail = decodeText(23, '\0', 4);
                    }
                    event.detail = detail.intern();
                    this.val$helper.onEvent(event);
                    current = counter;
                    next = (current ^ 43) + ((current & 43) << 1);
                    sequence = next % 128;
                }
            } catch (XmlPullParserException e) {
                e.printStackTrace();
                Event event = new Event();
                event.mode = Event.ApiErrorCode.PARSE_ERROR;
                event.message = prefix + ErrorMessages.getApiErrorMessage(event.mode);
                event.detail = e.getMessage();
                this.val$helper.onEvent(event);
            } catch (IOException e) {
                e.printStackTrace();
                Event event = new Event();
                event.mode = Event.ApiErrorCode.PARSE_ERROR;
                event.detail = e.getMessage();
                event.message = prefix + ErrorMessages.getApiErrorMessage(event.mode);
                this.val$helper.onEvent(event);
            } finally {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    // A failed close is only logged; this event is not delivered.
                    e.printStackTrace();
                    Event event = new Event();
                    event.mode = Event.ApiErrorCode.PARSE_ERROR;
                    event.detail = e.getMessage();
                    event.message = prefix + ErrorMessages.getApiErrorMessage(event.mode);
                }
            }
            ResponseBody body = response.body();
            body.close();
            next = sequence + 37;
            counter = next % 128;
        }

        int current = counter;
        // (c & 61) + (c | 61) equals c + 61, because AND plus OR of two values equals their sum.
        next = (current & 61) + (current | 61);
        sequence = next % 128;
        if (next % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }

    @Override
    public void onFailure(@NonNull Call call, @NonNull IOException e) {
        int next = sequence + 81;
        counter = next % 128;
        if (next % 2 == 0) {
            ((PnObjectManager$4) null).superHashCode();
        }

        String message;
        // The exception message is preferred. A null exception or a null message falls back to
        // text from decodeText, so the logged text and the detail are never null.
        if (e != null) {
            message = e.getMessage();
        } else {
            int current = sequence;
            next = ((current | 49) << 1) - (current ^ 49);
            counter = next % 128;
            if (next % 2 == 0) {
                message = decodeText(61, '\u1bac', 100).intern();
            } else {
                message = decodeText(16, '\u1bac', 27).intern();
            }
            current = counter;
            next = ((current | 13) << 1) - (current ^ 13);
            sequence = next % 128;
        }

        if (message == null) {
            next = counter + 5;
            sequence = next % 128;
            if (next % 2 != 0) {
                message = decodeText(126, '\u9bcf', 17).intern();
            } else {
                message = decodeText(19, '\u9bcf', 43).intern();
            }
            int current = counter;
            next = (current ^ 9) + ((current & 9) << 1);
            sequence = next % 128;
        }

        // The message is logged before the event is built, so it is recorded even if the listener
        // throws.
        CrashLogger.logError(message);
        Event event = new Event();
        int current = counter;
        next = (current & 59) + (current | 59);
        sequence = next % 128;
        if (next % 2 != 0) {
            event.message = decodeText(17, '\0', 55).intern();
        } else {
            event.message = decodeText(16, '\0', 62).intern();
        }
        current = counter;
        next = ((current | 43) << 1) - (current ^ 43);
        sequence = next % 128;
        event.mode = Event.ApiErrorCode.NETWORK_ERROR;
        event.detail = message;
        next = counter + 12 - 1;
        sequence = next % 128;
        if (next % 2 != 0) {
            this.val$helper.onEvent(event);
            int zero = 71 / 0;
            return;
        }
        this.val$helper.onEvent(event);
    }

    /**
     * Decodes a string from the encoded character table.
     * @param length String length
     * @param key Decryption key
     * @param offset Position offset in the table
     * @return Decoded string
     */
    private static String decodeText(int length, char key, int offset) {
        // The output has exactly length characters; any slots the loop skips stay '\0'.
        char[] result = new char[length];
        int index = 0;
        int next = counter + 105;
        sequence = next % 128;
        // counter does not change inside the loop, so counter + 83 has the same parity on every
        // pass and one branch handles the whole string. With counter at 1 the sum is 84, which is
        // even, so the XOR branch runs.
        while (index < length) {
            next = counter + 83;
            sequence = next % 128;
            if (next % 2 == 0) {
                long encoded = encodedChars[offset + index];
                long position = index;
                // Multiplication binds before XOR, so each char is the table entry XOR (index *
                // mixKey) XOR key, cut to 16 bits by the casts; at index 0 only entry XOR key
                // remains.
                result[index] = (char) (int) (encoded ^ position * mixKey ^ key);
                index++;
            } else {
                result[index] = (char) (int) ((encodedChars[offset - index] + (index & mixKey)) / key);
                // The index advances by 74, so for a length of 74 or less only slot 0 is written.
                index += 74;
            }
        }
        return new String(result);
    }

    private int superHashCode() {
        return super.hashCode();
    }
}

/*
 * Turns the result of a signed request into a callback on the handler's StoreListener. A
 * successful response with a body is parsed through ConfigState.findItem: an item with an accepted
 * status goes to notifyEvent, and every other outcome goes to notifyChange with a code, a message
 * and a detail string. onFailure reports transport errors with a resource message. Codes and
 * lookup keys come from decode, which reads the shared static table, and every method advances the
 * shared static counters, so concurrent calls interleave on that state.
 */
package app.core;

import android.text.TextUtils;

import java.io.IOException;
import com.google.gson.JsonObject;

/**
 * Callback run by ConfigState.executor for ResultHandler.onError; it keeps only the handler and
 * reads the handler's listener and configState.
 */
class RequestCallback implements Callback
{
    // Rolling counters whose parity selects the code path taken on each call.
    private static int sequence = 0;
    private static int nextIndex = 1;
    /**
     * Mixed into each decoded char together with the char's index; shared by every decode call.
     */
    private static long decodeKey = -1561685072270244677L;
    /**
     * decode reads this table from offset n onward, so n plus the requested length must stay
     * within its size.
     */
    private static char[] decodeTable = {};

    /**
     * Supplies the listener that receives every outcome and the configState used to parse the body
     * and resolve keys.
     */
    final ResultHandler resultHandler;

    RequestCallback(ResultHandler handler) {
        this.resultHandler = handler;
    }

    @Override
    public void onResponse(final Call call, final Response response) {
        // Each step adds a constant to one counter and stores it mod 128 in the other; e.g.
        // sequence 0 gives next 67, nextIndex becomes 67, and 67 is odd, so the else branch checks
        // isSuccessful.
        int next = sequence + 0x43;
        nextIndex = next % 128;
        checkResponse: {
            // Both branches break out of checkResponse on an unsuccessful response, which leads to
            // the 443 report at the end.
            if (next % 2 == 0) {
                boolean successful = response.isSuccessful();
                ((RequestCallback) null).superHashCode();
                if (!successful) {
                    break checkResponse;
                }
            } else if (!response.isSuccessful()) {
                break checkResponse;
            }
            // The body is checked only after the response is successful; a null body also breaks
            // out of checkResponse to the 443 report.
            next = nextIndex + 0x27;
            sequence = next % 128;
            if (next % 2 != 0) {
                ResponseBody body = response.body();
                int length = ((Object[]) null).length;
                if (body == null) {
                    break checkResponse;
                }
            } else if (response.body() == null) {
                break checkResponse;
            }
            // The body text is read once here and reused for parsing and for the detail of the
            // not-found report.
            String string = response.body().string();
            ConfigState configState = resultHandler.configState;
            next = nextIndex + 0x3b;
            sequence = next % 128;
            findItem: {
                JsonObject item;
                if (next % 2 == 0) {
                    // A null item breaks out of findItem, so the not-found report after that block
                    // runs instead.
                    item = ConfigState.findItem(configState, string);
                    if (item == null) {
                        break findItem;
                    }
                } else {
                    item = ConfigState.findItem(configState, string);
                    ((RequestCallback) null).superHashCode();
                    if (item == null) {
                        break findItem;
                    }
                }
                // The status is read from the item under a decoded key and is accepted if it
                // equals any of three decoded values, checked in order.
                String status = ConfigReader.getString(item, decode(6, '\0', 27).intern());
                boolean accepted = false;
                if (!TextUtils.isEmpty(status)) {
                    if (status.equals(decode(1, '\0', 33).intern())) {
                        accepted = true;
                    } else {
                        next = nextIndex + 0x17;
                        sequence = next % 128;
                        if (status.equals(decode(2, '\u68e2', 34).intern())) {
                            accepted = true;
                        } else {
                            String other = decode(2, '\0', 36).intern();
                            next = nextIndex + 0x4d;
                            sequence = next % 128;
                            if (next % 2 != 0) {
                                boolean equals = status.equals(other);
                                int trap = 15 / 0;
                                accepted = equals;
                            } else {
                                accepted = status.equals(other);
                            }
                        }
                    }
                }
                // An accepted item goes to notifyEvent with an empty name and the whole item, and
                // nothing else is reported.
                if (accepted) {
                    resultHandler.listener.notifyEvent("", item);
                    return;
                }
                // An empty or missing status is replaced by a decoded default code, so the
                // rejection report always carries a code.
                if (TextUtils.isEmpty(status)) {
                    next = nextIndex + 45;
                    sequence = next % 128;
                    if (next % 2 != 0) {
                        status = decode(3, '\u0d16', 1).intern();
                    } else {
                        status = decode(3, '\u0d16', 0).intern();
                    }
                }
                final StoreListener ct = resultHandler.listener;
                String messageKey = decode(3, '\0', 38).intern();
                next = sequence + 0x65;
                nextIndex = next % 128;
                // The message comes from the item, and the detail is the status mapped through
                // ConfigState.resolveKey; the listener gets code, message and detail in that
                // order.
                String message = ConfigReader.getString(item, messageKey);
                ConfigState state = resultHandler.configState;
                if (next % 2 == 0) {
                    ((RequestCallback) null).superHashCode();
                }
                next = nextIndex + 0x4f;
                sequence = next % 128;
                String detail = ConfigState.resolveKey(state, status);
                ct.notifyChange(status, message, detail);
                if (next % 2 != 0) {
                    int length = ((Object[]) null).length;
                }
                return;
            }
            // Reached when findItem returns null: reports a decoded code and title, with a detail
            // made of a decoded prefix followed by the raw body text.
            final StoreListener listener = resultHandler.listener;
            String code = decode(3, '\u0d16', 0).intern();
            String title = decode(8, '\0', 3).intern();
            final StringBuilder sb = new StringBuilder();
            next = sequence + 9;
            nextIndex = next % 128;
            listener.notifyChange(code, title, sb.append(decode(16, '\u7377', 11).intern()).append(string).toString());
            return;
        }
        // Reached for an unsuccessful response or a null body: the message is the sp_error_443
        // resource and the detail is a decoded prefix followed by response.message().
        final StoreListener ct = resultHandler.listener;
        final String decode = decode(3, '\u0d16', 0);
        next = sequence + 0x51;
        nextIndex = next % 128;
        String code = decode.intern();
        String text = MainApplication.getInstance().getApplicationContext()
                .getString(tw.com.galvonex.easyhami.R.string.sp_error_443_default_message);
        final StringBuilder sb = new StringBuilder();
        final String decode2 = decode(8, '\0', 41);
        next = nextIndex + 0x2b;
        sequence = next % 128;
        ct.notifyChange(code, text, sb.append(decode2.intern()).append(response.message()).toString());
    }

    @Override
    public void onFailure(final Call call, final IOException ex) {
        // nextIndex plus 43, mod 128; e.g. nextIndex 1 gives 44, which is even, so the three-char
        // decode at offset 49 supplies the code.
        int next = nextIndex + 44 - 1;
        sequence = next % 128;
        StoreListener listener;
        String code;
        if (next % 2 == 0) {
            listener = resultHandler.listener;
            code = decode(3, '\ub143', 49);
        } else {
            listener = resultHandler.listener;
            code = decode(4, '\ub143', 102);
        }
        String internedCode = code.intern();
        // Transport failures report the sp_error_444 resource text with a decoded code and detail.
        String text = MainApplication.getInstance().getApplicationContext()
                .getString(tw.com.galvonex.easyhami.R.string.sp_error_444_default_message);
        next = nextIndex + 0x4d;
        sequence = next % 128;
        String detail = decode(7, '\uf549', 52).intern();
        listener.notifyChange(internedCode, text, detail);
        next = sequence + 4 - 1;
        nextIndex = next % 128;
    }

    // Decodes an obfuscated string of the given length from the static table.
    private static String decode(final int length, final char c, final int n) {
        int nextIndex = sequence + 55;
        RequestCallback.nextIndex = nextIndex % 128;
        // The result has exactly length chars; with length 0 the loop is skipped and an empty
        // string comes back.
        final char[] array = new char[length];
        int n2 = 0;
        while (n2 < length) {
            nextIndex = RequestCallback.nextIndex + 99;
            sequence = nextIndex % 128;
            if (nextIndex % 2 == 0) {
                // For index i this takes decodeTable[n + i], XORs it with i * decodeKey and with
                // c, and keeps the low 16 bits; at i = 0 the key term is zero, so the char is
                // decodeTable[n] ^ c.
                array[n2] = (char) (int) (decodeTable[n + n2] ^ n2 * decodeKey ^ c);
                n2++;
            } else {
                array[n2] = (char) (int) (decodeTable[n << n2] + n2 % decodeKey - c);
                n2 += 31;
            }
            nextIndex = sequence + 41;
            RequestCallback.nextIndex = nextIndex % 128;
        }
        final String s = new String(array);
        nextIndex = RequestCallback.nextIndex + 91;
        sequence = nextIndex % 128;
        return s;
    }

    /**
     * Calls Object.hashCode for this instance, bypassing any override.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}

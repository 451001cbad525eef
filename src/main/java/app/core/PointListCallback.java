/*
 * Receives the outcome of the point list request for a PointCardController and turns it into
 * logging, controller calls and posted UI work. On failure it logs an API result event with the
 * controller's tracking info and reports the call with the list error title. On a successful HTTP
 * response it parses the JSON body and URL-decodes its message field. It then either hands the
 * whole object to the controller when the code matches an expected value, or posts a
 * HandlerCallback carrying the message and code. showErrorDetail and showListError build dialog
 * requests through submitRequest and are reached through the static access methods. Every literal
 * string here comes from decode, and the static counters it shares with all methods steer the
 * branch choices.
 */
package app.core;

import android.content.Context;
import android.os.Handler;

import java.io.IOException;
import java.net.URLDecoder;

import org.json.JSONException;
import org.json.JSONObject;

import tw.com.galvonex.easyhami.R;

// Handles the result of the point list request.
class PointListCallback implements Callback {
    // Bookkeeping counters; only their parity selects the branches below.
    static int counter = 0;
    /**
     * Every update sets one counter to (the other + a positive constant) % 128, so starting from 0
     * and 1 both stay within 0..127; being static, they are shared by every instance.
     */
    static int phase = 1;
    /**
     * Key mixed into each table character by decode, together with the per-call char argument.
     */
    private static long decodeKey = 16705870924520106L;
    private static char[] decodeTable = {};
    /**
     * Controller whose handler, context, logging and request helpers each method here goes
     * through.
     */
    final PointCardController outer;

    PointListCallback(final PointCardController outer) {
        this.outer = outer;
    }

    @Override
    public void onFailure(final Call call, final IOException e) {
        PointListCallback.phase = (PointListCallback.counter + 81) % 128;
        // The same event name is logged again in onResponse's finally block, so the success and
        // failure paths report under one event, each with an empty second argument.
        final String event = decode(22, '\0', 0).intern();
        PointListCallback.phase = (PointListCallback.counter + 0x33) % 128;
        this.outer.logApiResult(event, "", PointCardController.access$4200(this.outer).getTrackingInfo());
        PointListCallback.counter = (PointListCallback.phase + 0x79) % 128;
        PointCardController.access$3800(this.outer, call, R.string.str_point_get_list_error_title);
        PointListCallback.phase = (PointListCallback.counter + 87) % 128;
    }

    @Override
    public void onResponse(final Call call, final Response response) {
        try {
            int n = PointListCallback.counter + 3;
            PointListCallback.phase = n % 128;
            // requestInitialData runs before the success check, so it is triggered even for
            // non-2xx responses.
            this.outer.requestInitialData();
            final boolean successful = response.isSuccessful();
            if (n % 2 == 0) {
                final int length = ((Object[]) null).length;
            }
            // For an unsuccessful response nothing is parsed or logged; only the phase counter
            // advances.
            if (successful) {
                // string() reads the whole body, and a malformed body makes the JSONObject
                // constructor throw into the JSONException handler.
                final String body = response.body().string();
                boolean parsed = false;
                try {
                    final JSONObject object = new JSONObject(body);
                    n = PointListCallback.phase + 0x39;
                    PointListCallback.counter = n % 128;
                    final String code;
                    // Parity of n chooses which decoded key is read as the code; for example, if
                    // phase were 1, n = 1 + 57 = 58 is even and the first key is used.
                    if (n % 2 == 0) {
                        code = object.getString(decode(9, '\ua20e', 22).intern());
                    } else {
                        code = object.getString(decode(44, '\ua20e', 12).intern());
                    }
                    // getString throws JSONException for a missing key, which skips the rest of
                    // the block and posts ParseErrorRunnable.
                    final String value = object.getString(decode(8, '\0', 31).intern());
                    n = PointListCallback.counter + 93;
                    PointListCallback.phase = n % 128;
                    final String key;
                    if (n % 2 != 0) {
                        URLDecoder.decode(value, decode(5, '\0', 39).intern());
                        key = decode(15, '\u364e', 44);
                    } else {
                        URLDecoder.decode(value, decode(5, '\0', 39).intern());
                        key = decode(119, '\u364e', 71);
                    }
                    URLDecoder.decode(object.getString(key.intern()), decode(5, '\0', 39).intern());
                    PointListCallback.counter = (PointListCallback.phase + 0x25) % 128;
                    // The message is the only URL-decoded value kept, and it travels to
                    // HandlerCallback together with the raw code.
                    final String message = object.getString(decode(13, '\0', 59).intern());
                    n = PointListCallback.counter + 91;
                    PointListCallback.phase = n % 128;
                    final String decodedMessage;
                    final int codeLength;
                    // Both branches decode the message; they differ in the table offset for the
                    // charset argument and in the length of the expected code compared below.
                    if (n % 2 != 0) {
                        decodedMessage = URLDecoder.decode(message, decode(5, '\0', 39).intern());
                        codeLength = 5;
                    } else {
                        decodedMessage = URLDecoder.decode(message, decode(5, '\0', 106).intern());
                        codeLength = 4;
                    }
                    // A code equal to the decoded expected value sends the parsed object to the
                    // controller. Any other code is wrapped in a HandlerCallback and posted to the
                    // controller's handler, so it runs on that handler's thread.
                    if (!code.equals(decode(codeLength, '\ubb93', 72).intern())) {
                        final Handler handler = PointCardController.access$3600(this.outer);
                        final HandlerCallback callback = new HandlerCallback(this, decodedMessage, code);
                        PointListCallback.phase = (PointListCallback.counter + 0x1f) % 128;
                        handler.post(callback);
                        PointListCallback.counter = (PointListCallback.phase + 45) % 128;
                    } else {
                        PointListCallback.phase = (PointListCallback.counter + 3) % 128;
                        PointCardController.access$4300(this.outer, object);
                        PointListCallback.phase = (PointListCallback.counter + 0x69) % 128;
                    }
                    // parsed becomes true only when the whole block finishes without an exception.
                    parsed = true;
                } catch (JSONException e) {
                    // A JSON error posts ParseErrorRunnable to the handler instead of showing
                    // anything from this callback.
                    PointCardController.access$3600(this.outer).post(new ParseErrorRunnable(this));
                } catch (Exception e) {
                    // Any other exception, for example from URL decoding, is only logged with its
                    // message, and no UI work is posted.
                    ErrorLog.log(decode(2, '\0', 114).intern(), decode(9, '\0', 116).intern(), e.getMessage());
                } finally {
                    // Runs after success and after both handlers: it ends request tracking, then
                    // logs the same event as onFailure.
                    RequestTracker.finish(decode(37, '\0', 77).intern());
                    final String event = decode(22, '\0', 0).intern();
                    int check = 0;
                    if (parsed) {
                        check = PointListCallback.phase + 0x75;
                        PointListCallback.counter = check % 128;
                    }
                    this.outer.logApiResult(event, "", PointCardController.access$4200(this.outer).getTrackingInfo());
                    if (check % 2 != 0) {
                        final int length = ((Object[]) null).length;
                    }
                }
            }
            PointListCallback.phase = (PointListCallback.counter + 0x35) % 128;
        } catch (Throwable t) {
            // Any throwable, checked ones included, is rethrown unchanged through sneakyThrow, so
            // onResponse needs no throws clause.
            throw sneakyThrow(t);
        }
    }

    /**
     * Builds an error dialog request. The title is the list error title, the message is the list
     * label string followed by s, and the detail is a decoded prefix followed by s2. For example,
     * s = "X" gives a message of the label plus "X".
     */
    private void showErrorDetail(final String s, final String s2) {
        int n = PointListCallback.phase + 0x61;
        PointListCallback.counter = n % 128;
        final Context current = PointCardController.access$3300(this.outer);
        if (n % 2 != 0) {
            final int trap = 8 / 0;
        }
        // With no controller context, the method returns before any request is built.
        if (current == null) {
            return;
        }
        final String tag = decode(7, '\u3c91', 125).intern();
        final Context context = PointCardController.access$3300(this.outer);
        final String title = context.getString(R.string.str_point_get_list_error_title);
        final StringBuilder builder = new StringBuilder();
        n = PointListCallback.counter + 0x29;
        PointListCallback.phase = n % 128;
        builder.append(PointCardController.access$3300(this.outer).getString(R.string.str_point_get_list));
        if (n % 2 == 0) {
            final int trap = 6 / 0;
        }
        final String message = builder.append(s).toString();
        final StringBuilder detail = new StringBuilder();
        PointListCallback.counter = (PointListCallback.phase + 0x49) % 128;
        detail.append(decode(7, '\uc7e3', 144).intern());
        n = PointListCallback.counter + 0x63;
        PointListCallback.phase = n % 128;
        // Passes true in the same argument position that showListError uses.
        this.outer.submitRequest(tag, title, message, true, detail.append(s2).toString());
        if (n % 2 == 0) {
            final int trap = 45 / 0;
        }
        PointListCallback.phase = (PointListCallback.counter + 67) % 128;
    }

    /**
     * Submits the generic list error dialog, built from the error title and message resources and
     * a decoded detail string; nothing is submitted when the controller context is null.
     */
    final void showListError() {
        int n = PointListCallback.counter + 59;
        PointListCallback.phase = n % 128;
        final Context current = PointCardController.access$3300(this.outer);
        if (n % 2 == 0) {
            final int trap = 19 / 0;
        }
        if (current != null) {
            PointListCallback.counter = (PointListCallback.phase + 35) % 128;
            final String s = decode(7, '\u3c91', 125);
            n = PointListCallback.counter + 15;
            PointListCallback.phase = n % 128;
            final String tag = s.intern();
            final Context context = PointCardController.access$3300(this.outer);
            if (n % 2 == 0) {
                ((PointListCallback) null).superHashCode();
            }
            final String title = context.getString(R.string.str_point_get_list_error_title);
            final Context context1 = PointCardController.access$3300(this.outer);
            n = PointListCallback.counter + 0x37;
            PointListCallback.phase = n % 128;
            final String message = context1.getString(R.string.str_point_get_list_error_msg);
            final int length;
            final int offset;
            // Parity of n picks the table length and offset used for the detail text.
            if (n % 2 != 0) {
                length = 12;
                offset = 132;
            } else {
                length = 28;
                offset = 25653;
            }
            this.outer.submitRequest(tag, title, message, true, decode(length, '\0', offset).intern());
            PointListCallback.counter = (PointListCallback.phase + 0x27) % 128;
        }
        n = PointListCallback.counter + 69;
        PointListCallback.phase = n % 128;
        if (n % 2 == 0) {
            final int length = ((Object[]) null).length;
        }
    }

    // Decodes an obfuscated string from the lookup table.
    private static String decode(final int n, final char c, final int i) {
        // Builds an n-character string. In the odd branch, character index is table[i + index] XOR
        // index * decodeKey XOR c, advancing one at a time; for example, n = 5 and i = 39 reads
        // entries 39 to 43. An n of zero returns an empty string without touching the table.
        final char[] value = new char[n];
        int index = 0;
        while (index < n) {
            // Each character also rewrites phase, so every decode call shifts the parity seen by
            // the branches that follow it.
            final int step = PointListCallback.counter + 93;
            PointListCallback.phase = step % 128;
            if (step % 2 == 0) {
                value[index] = (char) (int) ((decodeTable[i - index] - (index - decodeKey)) / c);
                index += 101;
            } else {
                value[index] = (char) (int) (decodeTable[i + index] ^ index * decodeKey ^ c);
                index++;
            }
            PointListCallback.phase = (PointListCallback.counter + 125) % 128;
        }
        return new String(value);
    }

    /**
     * Static bridge that runs showListError for the given callback.
     */
    static void access$2300(final PointListCallback callback) {
        int n = PointListCallback.phase + 59;
        PointListCallback.counter = n % 128;
        callback.showListError();
        if (n % 2 != 0) {
            final int trap = 25 / 0;
        }
        n = PointListCallback.phase + 85;
        PointListCallback.counter = n % 128;
        if (n % 2 != 0) {
            ((PointListCallback) null).superHashCode();
        }
    }

    /**
     * Static bridge to showErrorDetail, passing s and s2 through unchanged.
     */
    static void access$3300(final PointListCallback callback, final String s, final String s2) {
        final int n = PointListCallback.phase + 19;
        PointListCallback.counter = n % 128;
        callback.showErrorDetail(s, s2);
        if (n % 2 != 0) {
            final int trap = 5 / 0;
        }
        PointListCallback.phase = (PointListCallback.counter + 5) % 128;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        // The cast to T is unchecked, so the original throwable propagates as is and the declared
        // RuntimeException is never returned; callers write throw sneakyThrow(t) so that their
        // path ends in a throw.
        throw (T) thrown;
    }

    /**
     * Calls Object's hashCode directly, bypassing any override.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}

/*
 * Turns the outcome of a remote call into notifications on the owning RemoteCallback's
 * StoreListener. onResponse sends a successful response that carries an error object through
 * ConfigState parsing. A non-empty array in the parsed JSON gets one shared value on each item and
 * goes out through notifyEvent; otherwise a title, message and detail go out through notifyChange.
 * Unsuccessful responses, and successful ones without an error object, produce a notifyChange
 * built from a resource message and the response body, while onFailure sends a resource message.
 * Labels and texts come from decodeString, and every method advances the two shared static fields
 * counter and phase, choosing branches by their parity.
 */
package app.core;

import android.text.TextUtils;

import java.io.IOException;
import com.google.gson.JsonObject;
import com.google.gson.JsonArray;

/**
 * Holds only the RemoteCallback reference per instance, so both callbacks can reach its listener
 * and configState; all other state is the shared static fields below.
 */
class ResponseHandler implements Callback {
    /**
     * Shared across all instances and calls; each step stores a non-negative sum modulo 128, so it
     * stays in 0..127, and the next step reads it back to pick a branch by parity.
     */
    private static int counter = 0;
    /**
     * Paired with counter: methods alternate writing one from the other plus a constant, e.g.
     * onResponse sets phase to (counter + 71) % 128, so from counter 0 phase becomes 71.
     */
    private static int phase = 1;
    /**
     * Multiplied by the character position and XORed into each decoded char in decodeString; only
     * the low 16 bits survive the final cast.
     */
    private static long key = -5895571155127146163L;
    /**
     * Source table for decodeString; callers address it by offset, and a call reads entries offset
     * through offset + length - 1.
     */
    private static char[] encoded = {};
    // Rebuilds a string from the encoded table using the given length, mask and offset.
    private static String decodeString(int length, char mask, int offset) {
        int unused = 2 % 2;
        // Reads phase plus one and stores it into counter modulo 128; the parity of that value
        // decides where decoding starts.
        int next = phase + 1;
        counter = next % 128;
        char[] chars;
        int index;
        // An odd value starts at index 1, leaving chars[0] as the zero character; an even value
        // fills every position from 0.
        switch (next % 2 != 0 ? 0 : 1) {
            case 0:
                chars = new char[length];
                index = 1;
                break;
            default:
                chars = new char[length];
                index = 0;
                break;
        }
        int unused2 = 2 % 2;
        // Loops until index reaches length, then builds the String from the filled array.
        while (true) {
            switch (index < length ? 1 : 0) {
                case 0:
                    {
                        String result = new String(chars);
                        // After decoding, phase becomes counter + 33 modulo 128, so the shared
                        // state moves on for the next call.
                        int step = counter + 33;
                        phase = step % 128;
                        if (step % 2 == 0) {}
                        return result;
                    }
                default:
                    {
                        // Each char is encoded[offset + index] XOR (index * key) XOR mask; the
                        // long result is cast to int and then to char, keeping its low 16 bits. At
                        // index 0 the key term is zero, so that char is the table entry XOR mask.
                        chars[index] = (char) (int) (encoded[offset + index] ^ index * key ^ mask);
                        index++;
                        // Every decoded character also moves phase to counter + 121 modulo 128.
                        int step = counter + 121;
                        phase = step % 128;
                        if (step % 2 == 0) {}
                        int unused3 = 2 % 2;
                        continue;
                    }
            }
        }
    }
    /**
     * Owner of this handler; its listener receives every notification and its configState parses
     * error messages and supplies fallback details.
     */
    final RemoteCallback remoteCallback;

    /**
     * Stores the owner; the catch only rethrows the same exception, so construction behaves like a
     * plain assignment.
     */
    ResponseHandler(RemoteCallback remoteCallback) {
        try {
            this.remoteCallback = remoteCallback;
        } catch (UnsupportedOperationException e) {
            throw e;
        }
    }

    /**
     * Runs once per completed call. It checks isSuccessful first and getError second; a successful
     * response with a null error leaves the inner switch and reaches the same body-based
     * notification as an unsuccessful one.
     */
    @Override
    public void onResponse(Call call, Response response) {
        int unused = 2 % 2;
        int current = counter;
        // (c | 0x47) << 1 minus (c ^ 0x47) equals c + 0x47, because OR plus AND equals the sum;
        // with counter 10 this gives 81, so phase becomes 81 and the odd branch runs.
        int next = ((current | 0x47) << 1) - (current ^ 0x47);
        phase = next % 128;
        RuntimeException failure;
        // Exceptions caught by the narrow handlers below are parked in failure or failure1 and
        // rethrown unchanged after their labeled block, so none are swallowed.
        outerFailure: {
            RuntimeException failure1;
            innerFailure: {
                // Leaving this block early means the response was not successful, and control
                // jumps to the body-based notification after it.
                unsuccessful: {
                    if (next % 2 == 0) {
                        boolean success = response.isSuccessful();
                        int branch;
                        try {
                            int unused2 = 97 / 0;
                            branch = success ? 16 : 83;
                        } catch (Throwable e2) {
                            throw e2;
                        }
                        switch (branch) {
                            case 16:
                                break;
                            default:
                                break unsuccessful;
                        }
                    } else {
                        // Codes 17 and 40 only encode the boolean; 40, the unsuccessful case,
                        // exits the block.
                        switch (response.isSuccessful() ? 17 : 40) {
                            case 40:
                                break unsuccessful;
                            default:
                                break;
                        }
                    }
                    // A missing error object falls through with no action, ending this block
                    // without returning.
                    switch (response.getError() != null ? 1 : 0) {
                        case 0:
                            break;
                        default:
                            {
                                // The error message text is what ConfigState parses into a JSON
                                // object.
                                String message = response.getError().getMessage();
                                RemoteCallback outer = this.remoteCallback;
                                int step = phase + 35;
                                counter = step % 128;
                                if (step % 2 != 0) {}
                                // A null result means the message did not yield a config object,
                                // so the raw message is forwarded instead.
                                JsonObject config = ConfigState.access$3300(outer.configState, message);
                                if (config == null) {
                                    int pending = phase;
                                    // (p & 0x13) + (p | 0x13) is p + 19; its parity selects which
                                    // of two tag decodings is used, and both go to the same
                                    // listener.
                                    int mixed = (pending & 0x13) + (pending | 0x13);
                                    counter = mixed % 128;
                                    StoreListener listener;
                                    String tag;
                                    switch (mixed % 2 != 0 ? 1 : 0) {
                                        case 0:
                                            listener = this.remoteCallback.listener;
                                            tag = decodeString(3, '\u7cce', 0);
                                            break;
                                        default:
                                            listener = this.remoteCallback.listener;
                                            tag = decodeString(4, '\u7cce', 1);
                                            break;
                                    }
                                    String tagKey = tag.intern();
                                    // Title and body prefix are decoded separately; the error
                                    // message is appended after the prefix so the listener
                                    // receives it in full.
                                    String title = decodeString(8, '\0', 3).intern();
                                    StringBuilder builder = new StringBuilder();
                                    String body;
                                    try {
                                        body = decodeString(24, '\0', 11);
                                    } catch (IllegalArgumentException e2) {
                                        failure1 = e2;
                                        break innerFailure;
                                    }
                                    // This notification ends handling for the response; nothing
                                    // else runs.
                                    listener.notifyChange(tagKey, title, builder.append(body.intern()).append(message).toString());
                                    return;
                                }
                                // dataKey is read from the config and later passed as the first
                                // argument of notifyEvent.
                                String dataKey = ConfigReader.getString(config, decodeString(2, '\u7430', 35).intern());
                                // arrayKey names the JSON array whose items get the shared value
                                // and are forwarded.
                                String arrayKey = decodeString(6, '\u0589', 37).intern();
                                int pendingState;
                                try {
                                    pendingState = phase;
                                } catch (NullPointerException e2) {
                                    failure = e2;
                                    break outerFailure;
                                }
                                // Same sum identity: phase + 0x6b, i.e. phase + 107, stored into
                                // counter modulo 128.
                                int mixed2 = ((pendingState | 0x6b) << 1) - (pendingState ^ 0x6b);
                                int mixedMod = mixed2 % 128;
                                try {
                                    counter = mixedMod;
                                } catch (IllegalArgumentException e2) {
                                    failure1 = e2;
                                    break innerFailure;
                                }
                                // Leaving this block, or falling out of it, means there is no
                                // array under arrayKey or it is empty; control then builds a title
                                // and detail notification instead.
                                noItems: {
                                    JsonArray array;
                                    if (mixed2 % 2 != 0) {
                                        array = ConfigReader.getHandle(config, arrayKey);
                                        int check;
                                        try {
                                            ((ResponseHandler) null).hashCode();
                                            check = array != null ? 34 : 88;
                                        } catch (Throwable e2) {
                                            throw e2;
                                        }
                                        switch (check) {
                                            case 34:
                                                break;
                                            default:
                                                break noItems;
                                        }
                                    } else {
                                        // A null array skips the item path entirely.
                                        array = ConfigReader.getHandle(config, arrayKey);
                                        if (array == null) {
                                            break noItems;
                                        }
                                    }
                                    // Moves counter to phase + 67 modulo 128.
                                    int step2 = phase + 68 - 1;
                                    counter = step2 % 128;
                                    if (step2 % 2 != 0) {}
                                    // Only a non-empty array takes the item path; an empty one
                                    // falls through to the title and detail notification.
                                    switch (array.size() > 0 ? 69 : 18) {
                                        case 69:
                                            {
                                                // itemKey is decoded once to read a value from the
                                                // top-level config; the loop decodes the same
                                                // arguments again as the field written on each item.
                                                String itemKey = decodeString(6, '\udcb4', 43).intern();
                                                int step3 = counter + 92 - 1;
                                                phase = step3 % 128;
                                                if (step3 % 2 == 0) {}
                                                // The same itemValue is copied into every item, so
                                                // all elements end up with an identical field.
                                                String itemValue = ConfigReader.getString(config, itemKey);
                                                int index = 0;
                                                int held = counter;
                                                // (h & 0x7b) + (h | 0x7b) is h + 123, stored into
                                                // phase; neither parity case changes what follows.
                                                int mixed3 = (held & 0x7b) + (held | 0x7b);
                                                phase = mixed3 % 128;
                                                switch (mixed3 % 2 == 0 ? 1 : 0) {
                                                    case 0:
                                                        {
                                                            int unused3 = 2 % 2;
                                                            break;
                                                        }
                                                    default:
                                                        break;
                                                }
                                                int adjusted;
                                                // The update works out to index + 1: adjusted is
                                                // index + 88, and adding 0xffffffa9, which is -87,
                                                // leaves one more. From 0 the loop visits every
                                                // position up to size - 1.
                                                for (; index < array.size(); index = ((adjusted | 0xffffffa9) << 1) - (adjusted ^ 0xffffffa9)) {
                                                    // Writes itemValue into each element's object under
                                                    // the decoded item key.
                                                    array.get(index).getObject().put(decodeString(6, '\udcb4', 43).intern(), itemValue);
                                                    // (index | 0x58) + (index & 0x58) equals index + 88.
                                                    adjusted = (index | 0x58) + (index & 0x58);
                                                }
                                                // The whole modified array is delivered once, after
                                                // every item has been written, and handling ends.
                                                this.remoteCallback.listener.notifyEvent(dataKey, array);
                                                int unused4 = 2 % 2;
                                                return;
                                            }
                                        default:
                                            break;
                                    }
                                }
                                // titleKey serves twice: as the notification's first argument and
                                // as the lookup key for a fallback detail.
                                String titleKey = ConfigReader.getString(config, decodeString(10, '\uf40f', 49).intern());
                                String detail = ConfigReader.getString(config, decodeString(9, '\u0efb', 59).intern());
                                // TextUtils.isEmpty is true for null or zero length, so a missing
                                // or blank detail is replaced by ConfigState's value for titleKey;
                                // a non-empty one is kept.
                                switch (TextUtils.isEmpty(detail) ? 0 : 1) {
                                    case 0:
                                        {
                                            int held2;
                                            try {
                                                held2 = phase;
                                            } catch (IndexOutOfBoundsException e2) {
                                                failure1 = e2;
                                                break innerFailure;
                                            }
                                            // phase + 0x55, i.e. 85, modulo 128 goes into counter,
                                            // and its parity picks one of two cases that both
                                            // fetch the fallback.
                                            int mixed4 = (held2 & 0x55) + (held2 | 0x55);
                                            int mixedMod2 = mixed4 % 128;
                                            try {
                                                counter = mixedMod2;
                                            } catch (RuntimeException e2) {
                                                failure1 = e2;
                                                break innerFailure;
                                            }
                                            switch (mixed4 % 2 != 0 ? 0 : 1) {
                                                case 1:
                                                    detail = ConfigState.access$3500(this.remoteCallback.configState, titleKey);
                                                    break;
                                                default:
                                                    detail = ConfigState.access$3500(this.remoteCallback.configState, titleKey);
                                                    try {
                                                        int unused5 = 33 / 0;
                                                        break;
                                                    } catch (Throwable e2) {
                                                        throw e2;
                                                    }
                                            }
                                            break;
                                        }
                                    default:
                                        break;
                                }
                                // The final notification passes titleKey, a further string read
                                // from config, and the detail chosen above.
                                StoreListener target = this.remoteCallback.listener;
                                // Moves phase to counter + 69 modulo 128 before the notification
                                // is sent.
                                int step4 = counter + 69;
                                phase = step4 % 128;
                                switch (step4 % 2 == 0 ? 48 : 95) {
                                    case 95:
                                        target.notifyChange(titleKey, ConfigReader.getString(config, decodeString(9, '\u19fa', 68).intern()), detail);
                                        break;
                                    default:
                                        target.notifyChange(titleKey, ConfigReader.getString(config, decodeString(9, '\u19fa', 68).intern()), detail);
                                        try {
                                            int unused6 = 71 / 0;
                                            break;
                                        } catch (Throwable e2) {
                                            throw e2;
                                        }
                                }
                                int unused7 = 2 % 2;
                                int unused8 = 2 % 2;
                                return;
                            }
                    }
                }
                // Reached when the response is unsuccessful, or successful without an error
                // object; the owner's listener gets a tag, a resource message and the response
                // body.
                RemoteCallback outer2;
                try {
                    outer2 = this.remoteCallback;
                } catch (RuntimeException e2) {
                    failure = e2;
                    break outerFailure;
                }
                StoreListener listener2;
                try {
                    try {
                        listener2 = outer2.listener;
                    } catch (RuntimeException e2) {
                        failure = e2;
                        break outerFailure;
                    }
                } catch (NullPointerException e2) {
                    failure1 = e2;
                    break innerFailure;
                }
                String rawTag;
                try {
                    try {
                        try {
                            // Decoded with the same arguments as the even-parity tag in the path
                            // where the config is null.
                            rawTag = decodeString(3, '\u7cce', 0);
                        } catch (RuntimeException e2) {
                            failure = e2;
                            break outerFailure;
                        }
                    } catch (NullPointerException e2) {
                        failure1 = e2;
                        break innerFailure;
                    }
                } catch (IndexOutOfBoundsException e2) {
                    failure = e2;
                    break outerFailure;
                }
                String tagName;
                try {
                    try {
                        try {
                            tagName = rawTag.intern();
                        } catch (RuntimeException e2) {
                            failure = e2;
                            break outerFailure;
                        }
                    } catch (NullPointerException e2) {
                        failure1 = e2;
                        break innerFailure;
                    }
                } catch (IllegalArgumentException e2) {
                    failure = e2;
                    break outerFailure;
                }
                // The message is the string resource sp_error_443_default_message, read through
                // the application singleton's context, so it follows the app's resource
                // configuration.
                String string = MainApplication.getInstance().getApplicationContext()
                        .getString(tw.com.galvonex.easyhami.R.string.sp_error_443_default_message);
                StringBuilder builder = new StringBuilder();
                int held3 = counter;
                // (c ^ 0x2b) + ((c & 0x2b) << 1) is another form of c + 43, stored into phase.
                int mixed5 = (held3 ^ 0x2b) + ((held3 & 0x2b) << 1);
                phase = mixed5 % 128;
                if (mixed5 % 2 == 0) {}
                // The decoded prefix is followed by getBody, so the detail carries the raw
                // response body.
                StringBuilder builder1 = builder.append(decodeString(8, '\0', 77).intern());
                int step5 = phase + 81;
                counter = step5 % 128;
                // Moves counter to phase + 81 modulo 128; both branches send the same
                // notification.
                if (step5 % 2 != 0) {
                    listener2.notifyChange(tagName, string, builder1.append(response.getBody()).toString());
                    try {
                        int length = ((Object[]) null).length;
                    } catch (Throwable e2) {
                        throw e2;
                    }
                } else {
                    listener2.notifyChange(tagName, string, builder1.append(response.getBody()).toString());
                }
                int unused9 = 2 % 2;
                return;
            }
            // Rethrows whatever a handler parked in failure1; rethrowing keeps the original type
            // and stack trace.
            throw failure1;
        }
        throw failure;
    }

    /**
     * Runs when the call fails with an IOException; the exception is not passed on, and only a
     * resource message and a decoded detail reach the listener.
     */
    @Override
    public void onFailure(Call call, IOException e) {
        // Any Throwable escaping the body is rethrown through sneakyThrow, which lets checked
        // exceptions leave a method that declares none.
        try {
            int unused = 2 % 2;
            Exception failure;
            failed: {
                int held;
                int next;
                try {
                    int current = counter;
                    // Sum identity again: counter + 15, then stored into phase modulo 128.
                    held = ((current | 0xf) << 1) - (current ^ 0xf);
                    next = held % 128;
                } catch (ArrayStoreException e2) {
                    failure = e2;
                    break failed;
                }
                RuntimeException wrapped;
                try {
                    try {
                        phase = next;
                        int unused2 = held % 2;
                    } catch (ArrayStoreException e3) {
                        failure = e3;
                        break failed;
                    }
                } catch (IllegalArgumentException e3) {
                    wrapped = e3;
                    throw wrapped;
                }
                RemoteCallback outer;
                try {
                    outer = this.remoteCallback;
                } catch (NumberFormatException e3) {
                    failure = e3;
                    break failed;
                }
                StoreListener listener;
                try {
                    listener = outer.listener;
                } catch (Exception e3) {
                    failure = e3;
                    break failed;
                }
                String tagName;
                try {
                    // The failure tag uses its own mask and offset, different from those
                    // onResponse uses.
                    tagName = decodeString(3, '\ua8a8', 85).intern();
                } catch (NumberFormatException e3) {
                    wrapped = e3;
                    throw wrapped;
                }
                int step;
                int stepMod;
                try {
                    // phase + 75 modulo 128 goes into counter before the resource message is read.
                    step = phase + 75;
                    stepMod = step % 128;
                } catch (ClassCastException e3) {
                    failure = e3;
                    break failed;
                }
                try {
                    try {
                        counter = stepMod;
                    } catch (ClassCastException e3) {
                        failure = e3;
                        break failed;
                    }
                } catch (ArrayStoreException e3) {
                    failure = e3;
                    break failed;
                }
                try {
                    int unused3 = step % 2;
                } catch (ClassCastException e3) {
                    failure = e3;
                    break failed;
                }
                // Reads the string resource sp_error_444_default_message through the application
                // singleton's context.
                String string = MainApplication.getInstance().getApplicationContext()
                        .getString(tw.com.galvonex.easyhami.R.string.sp_error_444_default_message);
                int current2 = counter;
                // (c & 0x49) + (c | 0x49) is c + 73, stored into phase.
                int mixed = (current2 & 0x49) + (current2 | 0x49);
                phase = mixed % 128;
                if (mixed % 2 == 0) {}
                String rawMessage;
                try {
                    rawMessage = decodeString(7, '\0', 88);
                } catch (UnsupportedOperationException e3) {
                    wrapped = e3;
                    throw wrapped;
                }
                String message;
                try {
                    message = rawMessage.intern();
                } catch (ArrayStoreException e3) {
                    failure = e3;
                    break failed;
                }
                try {
                    // The only notification for a failed call; an exception thrown by the listener
                    // is parked and rethrown at the end of the block.
                    listener.notifyChange(tagName, string, message);
                } catch (Exception e3) {
                    failure = e3;
                    break failed;
                }
                int current3 = counter;
                // Sets phase to counter + 115 modulo 128, since 0x73 is 115.
                int mixed2 = (current3 & 0x73) + (current3 | 0x73);
                phase = mixed2 % 128;
                switch (mixed2 % 2 == 0 ? 8 : 29) {
                    case 29:
                        return;
                    default:
                        try {
                            int unused4 = 36 / 0;
                            return;
                        } catch (Throwable e3) {
                            throw e3;
                        }
                }
            }
            // Rethrows whichever exception a handler parked; the outer catch then passes it
            // through sneakyThrow.
            throw failure;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }
    /**
     * Erasure makes the cast to T unchecked, so any Throwable, checked or not, is thrown as is;
     * the RuntimeException return type only lets callers write throw sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

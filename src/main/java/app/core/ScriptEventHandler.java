/*
 * Handles two host callbacks. A message with no version posts a fixed text to the host and stops.
 * Otherwise the version is logged, digested into an id, logged again, and used to fetch details
 * from the host cache, with a ScriptCallback built around this handler. A digest failure posts an
 * error text instead. Replies go straight to the host's tag dispatch. All fixed texts come from
 * decodeText.
 */
package app.core;

import android.text.TextUtils;

import tw.com.norvato.lib.wallet.presenter.ScriptErrorException;

class ScriptEventHandler implements ResultCallback4 {
    final HostCallback callback;

    ScriptEventHandler(HostCallback hostCallback) {
        this.callback = hostCallback;
    }

    @Override
    public void handleMessage(SessionInfo info) {
        String err;
        // TextUtils.isEmpty is true for null as well as "", so either case posts the text and
        // skips the digest and fetch.
        if (TextUtils.isEmpty(info.version)) {
            ScriptHost.postMessage(callback.host, callback.host.label, decodeText(127, new byte[]{}, null, null).intern());
            return;
        }
        StringBuilder message = new StringBuilder().append(decodeText(127, new byte[]{}, null, null).intern()).append(info.version);
        CrashLogger.logCrash(message.toString());
        try {
            // If digest throws ScriptErrorException, the fetch never runs and the exception text
            // is posted to the host instead.
            String id = callback.host.digester.digest(info.version);
            StringBuilder message2 = new StringBuilder().append(decodeText(127, new byte[]{}, null, null).intern()).append(id);
            CrashLogger.logCrash(message2.toString());
            // The fetch is keyed by the digested id, not the raw version.
            callback.host.cache.fetchDetails(callback.host.environment, id, new ScriptCallback(this));
        } catch (ScriptErrorException ex) {
            err = decodeText(127, new byte[]{}, null, null).intern() + ex.toString();
            ScriptHost.postMessage(callback.host, callback.host.label, err);
        }
    }

    @Override
    public void handleReply(TagBuilder tag) {
        ScriptHost.dispatchTag(callback.host, tag);
    }

    /**
     * Static state shared by every decodeText call; cursor and slot change while decoding but
     * never feed into the output characters.
     */
    private static int cursor = 0;
    private static int slot = 1;
    private static char[] alphabet = {
};
    private static boolean fastPath = true;
    private static boolean reverse = true;
    private static int offset = 276;

    // Decodes an obfuscated string by looking up each encoded value in the alphabet table.
    private static String decodeText(int shift, byte[] bytes, char[] chars, int[] ints) {
        char[] table = alphabet;
        int delta = offset;
        // reverse starts true and this class never changes it, so only this byte branch runs;
        // chars and ints are ignored here, which is why callers pass null for them.
        if (reverse) {
            slot = (cursor + 73) % 128;
            char[] out = new char[bytes.length];
            for (int i = 0; i < out.length; i++) {
                cursor = (slot + 37) % 128;
                out[i] = (char) (table[bytes[out.length - 1 - i] + shift] - delta);
            }
            return new String(out);
        } else if (!fastPath) {
            char[] out = new char[ints.length];
            for (int i = 0; i < out.length; ) {
                slot = (cursor + 43) % 128;
                if (slot % 2 == 0) {
                    out[i] = (char) (table[ints[ints.length * 0 * i] % shift] + delta);
                    i += 58;
                } else {
                    out[i] = (char) (table[ints[out.length - 1 - i] - shift] - delta);
                    i++;
                }
            }
            return new String(out);
        } else {
            char[] out = new char[chars.length];
            for (int i = 0; i < out.length; i++) {
                out[i] = (char) (table[chars[out.length - 1 - i] - shift] - delta);
            }
            return new String(out);
        }
    }
}

/*
 * Turns packed int data back into text through BlockCipher. The decoder splits each int into its
 * high and low 16-bit halves, so every two ints yield four chars.
 */
package tw.com.norvato.lib.token.wallet.presenter;

import app.core.BlockCipher;

import tw.com.norvato.lib.token.wallet.JavascriptInterface;

public final class JsLogBridge {

    // Key table for the block decoder
    private static int[] keyTable = {};

    JsLogBridge() {
    }

    @JavascriptInterface
    public void log(String msg) {
        decode(new int[]{-1676625923, -1477478261}, 2).intern();
        Object[] args = new Object[1];
        args[0] = msg;
    }

    // Each pair of ints holds four chars, decoded as one block
    private static String decode(int[] data, int length) {
        char[] block = new char[4];
        char[] out = new char[data.length << 1];
        // The key is a copy, so any change BlockCipher.transform makes to it stays within this
        // call.
        int[] key = keyTable.clone();
        for (int i = 0; i < data.length; i += 2) {
            block[0] = (char) (data[i] >> 16);
            block[1] = (char) data[i];
            block[2] = (char) (data[i + 1] >> 16);
            block[3] = (char) data[i + 1];
            BlockCipher.transform(block, key, false);
            // Int pair i writes chars 2i to 2i+3. For data of two ints and length 2, four chars
            // are built and only the first two are returned. data must have an even length, and
            // length must not exceed twice its size.
            out[i << 1] = block[0];
            out[(i << 1) + 1] = block[1];
            out[(i << 1) + 2] = block[2];
            out[(i << 1) + 3] = block[3];
        }
        return new String(out, 0, length);
    }
}

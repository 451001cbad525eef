package tw.com.norvato.lib.token.utils;

import android.util.Base64;

/**
 * Base64 text for byte data; the flags are those of {@link Base64} (0 default, 2 no line wraps).
 */
final class ByteCodec {

    private ByteCodec() {
    }

    static byte[] decode(String text, int flags) {
        return Base64.decode(text, flags);
    }

    static String encode(byte[] data, int flags) {
        return Base64.encodeToString(data, flags);
    }
}

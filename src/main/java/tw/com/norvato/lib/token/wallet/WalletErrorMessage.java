/*
 * Turns a TokenResponse into an error message. A non-200 status gives a decoded text followed by
 * the status code. A 200 with an empty signature gives another decoded text, and a 200 with a
 * signature leaves message null. All texts come from static tables and flags set in the static
 * initializer.
 */
package tw.com.norvato.lib.token.wallet;

import java.io.UnsupportedEncodingException;

import javax.net.ssl.HttpsURLConnection;

import tw.com.norvato.lib.token.utils.TextUtils2;
import tw.com.norvato.lib.token.utils.clock.TokenResponse;

final class WalletErrorMessage extends AdditionalErrorInfo {

    static {
        // initEngine must come first, since xorDecode needs xorTable and engineKey.
        initEngine();
        engineErrored = true;
        tableKey = 45;
        // With engineReady true, decrypt always takes its keyword branch, so the other two inputs
        // may be null.
        engineReady = true;
        tableCipher = new char[]{};
    }

    private final TokenResponse response;
    private final String message;

    WalletErrorMessage(TokenResponse response) {
        this.response = null;
        // Clears token and headers on the caller's own response object, so the caller sees them
        // emptied; a null response throws NullPointerException here.
        response.token = null;
        response.headers = null;

        final int statusCode = response.statusCode;
        // Only an exact 200 counts as success; any other code, such as 404, has its number
        // appended to the text.
        if (HttpsURLConnection.HTTP_OK != statusCode)
            message = decrypt(null, null, defaultKey, xorDecode(15, '\u88b0', 0).intern()).intern() + response.statusCode;
        else
            message = TextUtils2.isEmpty(response.signature) ?
                    decrypt(null, null, defaultKey, xorDecode(15, '\0', 15).intern()).intern() : null;
    }

    private static final int defaultKey = 127;
    private static int tableKey;
    private static char[] tableCipher;
    private static char[] xorTable;
    private static long engineKey;
    private static boolean engineReady;
    private static boolean engineErrored;

    /**
     * Picks a source sequence: the keyword bytes when engineReady is true, offsets when it is
     * false and engineErrored is false, and code chars otherwise. It walks that sequence in
     * reverse, adjusts each element by shift, looks it up in tableCipher and subtracts tableKey.
     * For a three-element keyword, output[0] comes from keywordBytes[2].
     */
    private static String decrypt(String code, int[] offsets, int shift, String keyword) {
        byte[] keywordBytes = null;
        char[] codeChars = null;
        char[] baseTable;
        int tableMask;
        char[] outputChars;
        int length;
        if (null != keyword) {
            try {
                // The charset name is itself decoded; an UnsupportedEncodingException is rethrown
                // unchecked.
                keywordBytes = keyword.getBytes(xorDecode(10, '\uedae', 30).intern());
            } catch (UnsupportedEncodingException e) {
                throw sneakyThrow(e);
            }
        }
        if (null != code)
            codeChars = code.toCharArray();
        baseTable = tableCipher;
        tableMask = tableKey;
        if (engineReady) {
            // Here keyword must be non-null, or keywordBytes stays null and this throws
            // NullPointerException.
            outputChars = new char[length = keywordBytes.length];
            for (int i = 0; i < length; ++i)
                outputChars[i] = (char) (baseTable[keywordBytes[length - 1 - i] + shift] - tableMask);
        } else if (!engineErrored) {
            outputChars = new char[length = offsets.length];
            for (int i = 0; i < length; ++i)
                outputChars[i] = (char) (baseTable[offsets[length - 1 - i] - shift] - tableMask);
        } else {
            outputChars = new char[length = codeChars.length];
            for (int i = 0; i < length; ++i)
                outputChars[i] = (char) (baseTable[codeChars[length - 1 - i] - shift] - tableMask);
        }
        return new String(outputChars);
    }

    /**
     * Each char is the xorTable entry XOR i*engineKey XOR key, read from offset for length chars.
     */
    private static String xorDecode(int length, char key, int offset) {
        char[] result = new char[length];
        for (int i = 0; i < length; ++i)
            result[i] = (char) (int) (xorTable[offset + i] ^ i * engineKey ^ key);
        return new String(result);
    }

    static void initEngine() {
        engineKey = -5014602555728730004L;
        xorTable = new char[]{};
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

/*
 * Handles the HTTP response of a wallet token request. It scans the headers for one named field,
 * takes the first value with a given prefix, and cuts the payload from character 9 up to an
 * optional terminator. It then hex-decodes and decrypts the payload through the session's
 * cryptoHelper and parses it as a BaseResponse. A success is checked against the connection by the
 * session's responseValidator. Each failure stores a WalletResult with its own byte code (9, 10,
 * 11 or 12) on helper.session.context and returns the shared error string. All literal text is
 * built at runtime by decodeChars and then decodePair, so the static key fields must be set first,
 * which the static block does.
 */
package tw.com.norvato.lib.token.wallet.mdes.v2;

import android.util.Log;

import java.net.HttpURLConnection;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

import app.core.CharPairCipher;
import app.core.CipherUtil;

import tw.com.norvato.lib.token.utils.HexCodec;
import tw.com.norvato.lib.token.utils.TextUtils2;
import tw.com.norvato.lib.token.utils.clock.TokenService;
import tw.com.norvato.lib.token.wallet.WalletResult;
import tw.com.norvato.lib.token.wallet.WalletErrorCode;

import tw.com.norvato.lib.token.utils.ReportUtils;
import tw.com.norvato.lib.token.wallet.mdes.v2.cipher.oaep.BaseResponse;
class ResponseHandler implements TokenService.Callback {

    /**
     * Keys for CharPairCipher in decodePair; they are set only by initPairKeys.
     */
    private static char pairKey1;
    private static char pairKey2;
    private static char pairKey3;
    private static char pairKey4;

    /**
     * Keys for CipherUtil in decodeChars; they are set only by initCharKeys.
     */
    private static char charKey1;
    private static char charKey2;
    private static char charKey3;
    private static char charKey4;

    /**
     * Byte source for decodeName, which reads class and method names from it.
     */
    private static final byte[] encodedNames;
    /**
     * Gives the class index 89 & 7 = 1 for the second reflective call.
     */
    private static int nameSeed;

    static {
        // Both key sets must be assigned before any decode call reads them.
        initCharKeys();
        initPairKeys();
        encodedNames = new byte[]{};
        nameSeed = 89;
    }

    final MdesHelper helper;

    /**
     * Epoch milliseconds at the start of the request, used to time the round trip once validation
     * passes.
     */
    final long startMillis;
    final String requestId;

    ResponseHandler(MdesHelper helper, String requestId, long startMillis) {
        this.helper = helper;
        this.requestId = requestId;
        this.startMillis = startMillis;
    }

    @Override
    public String handleResponse(HttpURLConnection connection) {
        // Every failure path below returns this same decoded string.
        String errorMessage = decodePair(decodeChars(new char[]{}).intern()).intern();
        String apiResponse = null;
        Map<String, List<String>> responseHeaders = connection.getHeaderFields();
        for (String fieldName : responseHeaders.keySet()) {
            // Header names are matched case-insensitively, because HTTP header names ignore case.
            if (decodePair(decodeChars(new char[]{}).intern()).intern().equalsIgnoreCase(fieldName)) {
                for (String value : HexCodec.nonNullList(responseHeaders.get(fieldName))) {
                    // log message and arguments are built but not used
                    decodePair(decodeChars(new char[]{}).intern()).intern();
                    (new Object[1])[0] = value;
                    if (value.startsWith(decodePair(decodeChars(new char[]{}).intern()).intern())) {
                        int endIndex = value.indexOf(decodePair(decodeChars(new char[]{}).intern()).intern());
                        if (endIndex != -1) {
                            // The first nine characters are dropped; for example, a 20-character
                            // value with the terminator at 15 yields characters 9 to 14.
                            apiResponse = value.substring(9, endIndex);
                        } else {
                            apiResponse = value.substring(9);
                        }
                        // only the first matching value of this header is used
                        break;
                    }
                }
            }
        }
        // Code 9 means no matching header value was found, or the value it held was empty.
        if (TextUtils2.isEmpty(apiResponse)) {
            helper.session.context.setResult(new WalletResult(helper.session.context, helper, (byte) 9, WalletErrorCode.INVALID_RESPONSE, ""));
            return errorMessage;
        }

        decodePair(decodeChars(new char[]{}).intern()).intern();
        (new Object[1])[0] = apiResponse;
        byte[] responseBytes = null;
        try {
            // The inner handler catches any decrypt or hex-decoding failure. The outer handler
            // sees only IllegalArgumentExceptions that escape the inner handler's reflective call.
            try {
                responseBytes = helper.session.context.cryptoHelper.decrypt(HexCodec.decodeBytes(apiResponse));
            } catch (Exception ex) {
                // invokes a no-argument method, named in encodedNames, on the caught exception
                try {
                    byte nameIndex = encodedNames[4];
                    Exception.class.getMethod(decodeName(nameIndex, (byte) (nameIndex + 1), encodedNames[4]), (Class<?>[]) null)
                            .invoke(ex, (Object[]) null);
                } catch (Throwable reflectionError) {
                    // If the reflected method itself threw, its cause is rethrown; otherwise the
                    // reflection failure is rethrown.
                    Throwable cause = reflectionError.getCause();
                    if (cause == null) {
                        throw sneakyThrow(reflectionError);
                    }
                    throw sneakyThrow(cause);
                }
                ReportUtils.reportEvent(decodePair(decodeChars(new char[]{}).intern()).intern(), Log.getStackTraceString(ex));
            }
            // Code 10 covers both a decrypt that returned null and one that threw and was
            // reported.
            if (responseBytes == null) {
                helper.session.context.setResult(new WalletResult(helper.session.context, helper, (byte) 10, WalletErrorCode.INVALID_RESPONSE, ""));
                return errorMessage;
            }
        } catch (IllegalArgumentException ex) {
            // invokes a no-argument method, named in encodedNames, on the caught exception
            try {
                // Both the class name and the method name are read from encodedNames before the
                // method is invoked on the caught exception.
                byte classIndex = (byte) (nameSeed & 7);
                byte classLength = encodedNames[4];
                Class<?> exceptionType = Class.forName(decodeName(classIndex, classLength, (byte) (classLength + 1)));
                byte methodIndex = encodedNames[4];
                exceptionType.getMethod(decodeName(methodIndex, (byte) (methodIndex + 1), encodedNames[4]), (Class<?>[]) null)
                        .invoke(ex, (Object[]) null);
            } catch (Throwable reflectionError) {
                Throwable cause = reflectionError.getCause();
                if (cause != null) {
                    throw sneakyThrow(cause);
                }
                throw sneakyThrow(reflectionError);
            }
            ReportUtils.reportEvent(decodePair(decodeChars(new char[]{}).intern()).intern(), Log.getStackTraceString(ex));
            // Code 11 is the only result that carries the exception itself instead of an empty
            // message.
            helper.session.context.setResult(new WalletResult(helper.session.context, helper, (byte) 11, WalletErrorCode.INVALID_ARGUMENT, ex));
            return errorMessage;
        }

        // The bytes are decoded with the platform default charset.
        BaseResponse response = BaseResponse.fromJson(new String(responseBytes));
        if (response == null) {
            helper.session.context.setResult(new WalletResult(helper.session.context, helper, (byte) 12, WalletErrorCode.INVALID_RESPONSE, ""));
            return errorMessage;
        }
        // A parsed error response goes back to the caller as-is: it skips validation and stores no
        // WalletResult.
        if (response.isError) {
            return response.toString();
        }

        // A passed validation maps to 78; any other outcome falls to the default branch and
        // returns the error string.
        byte finalStatus = helper.session.context.responseValidator.validate(requestId, (HttpsURLConnection) connection) ? (byte) 78 : 12;
        switch (finalStatus) {
            case 78:
                decodePair(decodeChars(new char[]{}).intern()).intern();
                // The elapsed time is in seconds; for example, 2500 ms gives 2.5.
                double elapsedSeconds = (Calendar.getInstance().getTimeInMillis() - startMillis) / 1000.0;
                (new Object[1])[0] = elapsedSeconds;
                // onValidated runs only after validation has passed.
                helper.session.context.responseValidator.onValidated();
                return response.toString();
            default:
                return errorMessage;
        }
    }

    static void initPairKeys() {
        pairKey4 = '\uc981';
        pairKey3 = '\ubce3';
        pairKey2 = '\uc1b6';
        pairKey1 = '\uf967';
    }

    // Decodes an obfuscated string; the first decoded char holds the length
    private static String decodePair(String text) {
        // The object is turned into a char array before decoding; the cast below expects that
        // array.
        Object source = text;
        if (text != null) {
            source = text.toCharArray();
        }

        char[] input = (char[]) source;
        char[] output = new char[input.length];
        int i = 0;
        char[] pair = new char[2];
        // Characters are decrypted in place two at a time, so the input length must be even.
        for (; i < input.length; i += 2) {
            pair[0] = input[i];
            pair[1] = input[i + 1];
            CharPairCipher.decrypt(pair, pairKey1, pairKey2, pairKey3, pairKey4);
            output[i] = pair[0];
            output[i + 1] = pair[1];
        }
        // The first decrypted character holds the length; for example, if output[0] is 3, the
        // result is characters 1 to 3.
        char length = output[0];
        return new String(output, 1, length);
    }

    static void initCharKeys() {
        charKey2 = '\u2788';
        charKey4 = '\u116e';
        charKey3 = '\u65f0';
        charKey1 = '\u0c31';
    }

    // Decodes an obfuscated string; the first decoded char holds the length
    private static String decodeChars(char[] input) {
        char[] output = new char[input.length];
        int i = 0;
        char[] pair = new char[2];
        // This uses the same pair layout as decodePair, but with CipherUtil and the char keys.
        for (; i < input.length; i += 2) {
            pair[0] = input[i];
            pair[1] = input[i + 1];
            CipherUtil.decrypt(pair, charKey1, charKey2, charKey3, charKey4);
            output[i] = pair[0];
            output[i + 1] = pair[1];
        }
        char length = output[0];
        return new String(output, 1, length);
    }

    // Decodes a class or method name from encodedNames
    private static String decodeName(int index, byte length, short start) {
        byte[] data = encodedNames;
        int position = 0;
        // The first byte is 112 - start*6; with start 2 it is 100.
        int value = 112 - start * 6;
        int offset = index * 14 + 4;
        // The buffer size is 34 - length*19; with length 1 it is 15 bytes.
        int size = 34 - length * 19;
        byte[] buffer = new byte[size];
        int last = size - 1;
        if (data == null) {
            value = offset + -last + 2;
            offset++;
        }
        while (true) {
            buffer[position] = (byte) value;
            if (position == last) {
                // This String constructor sets each char's high byte to 0, so each byte maps to
                // one char.
                return new String(buffer, 0);
            }
            position++;
            byte next = data[offset];
            // Each next byte is the previous byte minus data[offset] plus 2, so every step depends
            // on the one before it.
            value = value + -next + 2;
            offset++;
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Type erasure makes this cast unchecked, so checked throwables pass through undeclared.
        // The RuntimeException return type lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }

}

/*
 * Handles the outcome of an asynchronous API call. onFailure and onResponse each log the time
 * elapsed since startTime, build an ApiError.ErrorDetail, turn the outcome into an ApiError and
 * run a new Dispatcher with it, the client and the handler. Transport failures and unsuccessful
 * HTTP responses map to status 408, a parsed result that reports failure maps to 503, and success
 * maps to 0. Message texts come from decodeString, which reads fixed slices of one shared
 * character table.
 */
package app.core;

import java.io.IOException;

import tw.com.galvonex.easyhami.cards.credit_card_lib.CreditCardException;

class ApiCallback implements Callback {
    private static long xorKey = -2743068654110318108L;
    private static char[] encodedChars = {
    };

    final ApiClient3 client;
    /**
     * This is the start point from which both callbacks log elapsed time through
     * CrashLogger.formatElapsed.
     */
    final long startTime;
    final Handler3 handler;

    ApiCallback(ApiClient3 client, long startTime, Handler3 handler) {
        this.client = client;
        this.startTime = startTime;
        this.handler = handler;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        ApiError.ErrorDetail detail = new ApiError.ErrorDetail(decodeString(24, '\u70fe', 0).intern(), decodeString(20, '\u100f', 24).intern());
        HceHelper.handleCardError(detail, CrashLogger.formatElapsed(decodeString(15, '\ub0ac', 44).intern(), startTime));
        // The transport exception's localized message is kept as the error text under status 408.
        ApiError error = new ApiError(detail, 408, e.getLocalizedMessage());
        HceHelper.logCardError(detail, new StringBuilder().append(decodeString(2, '\ud328', 59).intern()).append(error.describe()).toString());
        new Dispatcher(client, error, handler).run();
    }

    @Override
    public void onResponse(Call call, Response response) {
        ApiError.ErrorDetail detail = new ApiError.ErrorDetail(decodeString(24, '\u70fe', 0).intern(), decodeString(21, '\u77f6', 61).intern());
        HceHelper.handleCardError(detail, CrashLogger.formatElapsed(decodeString(15, '\ub0ac', 44).intern(), startTime));
        try {
            // A null response is thrown so that the catch below wraps and dispatches it the same
            // way as any other failure.
            if (response == null) {
                throw new ApiError(detail, 408, decodeString(16, '\uf92d', 82).intern()).toException();
            }
            boolean successful = response.isSuccessful();
            String bodyDetail = String.format(decodeString(35, '\0', 98).intern(), response.getStatus(), response.getBody());
            HceHelper.handleCardError(detail, String.format(decodeString(21, '\0', 133).intern(), successful, bodyDetail));
            if (!successful) {
                // An unsuccessful HTTP status is reported as 408 with the formatted status and
                // body, and return skips the parsing path.
                new Dispatcher(client, new ApiError(detail, 408, bodyDetail, null, decodeString(2, '\0', 154).intern()), handler).run();
                return;
            }
            ApiResult result = client.parseResult(response, decodeString(10, '\u1929', 156).intern());
            if (result == null) {
                throw new ApiError(detail, 408, decodeString(23, '\0', 166).intern()).toException();
            }
            if (!result.isSuccessful()) {
                // The HTTP call succeeded but the parsed result did not, so 503 carries the
                // result's message and headers.
                new Dispatcher(client, new ApiError(detail, 503, result.getMessage(), result.getHeaders(), decodeString(2, '\0', 154).intern()), handler).run();
                return;
            }
            // Code 0 marks success.
            new Dispatcher(client, new ApiError(detail, 0), handler).run();
        } catch (Exception e) {
            // Any failure while handling the response is reported to the handler as a card error
            CreditCardException exception = CreditCardException.wrap(e, detail);
            HceHelper.logCardError(detail, decodeString(17, '\uc145', 189).intern() + exception.buildMessage());
            new Dispatcher(client, exception.getDetail(), handler).run();
        }
    }

    // Decodes an obfuscated string from the shared character table
    private static String decodeString(int length, char key, int offset) {
        char[] decoded = new char[length];
        int i = 0;
        while (i < length) {
            // The char is promoted to long, XORed with i times xorKey and with key, and cast back
            // to its low 16 bits. At i = 0 the xorKey term is zero, so decoded[0] is
            // encodedChars[offset] ^ key. Offset plus length must stay within encodedChars.
            decoded[i] = (char) (encodedChars[offset + i] ^ (i * xorKey) ^ key);
            i = i + 1;
        }
        return new String(decoded);
    }

}

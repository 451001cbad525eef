package tw.com.norvato.lib.token.utils.network.http;

import java.io.IOException;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;

import tw.com.norvato.lib.token.utils.clock.TokenResponse;
import tw.com.norvato.lib.token.utils.net.http.HttpClient;

/**
 * Posts a request to the token server: the request goes through {@link HttpClient#send}, which
 * takes the same arguments, and the callback is told of the reply.
 */
public final class TokenApi {

    /** Told of the reply to a request. */
    public interface Callback {
        void onTokenCallback(TokenResponse response);
    }

    /** The request could not be made; the cause tells why. */
    public static class TokenException extends Exception {
        public TokenException(HttpClient.HttpException cause) {
            super(cause.getMessage(), cause);
        }
    }

    private TokenApi() {
    }

    public static TokenResponse post(String server, String path, String method, String contentType, String body,
                                     String authorization, Callback callback, HttpClient.Options options)
            throws IOException, TokenException, NoSuchAlgorithmException, KeyManagementException {
        TokenResponse response;
        try {
            response = HttpClient.send(server, path, method, contentType, body, authorization, null, options);
        } catch (HttpClient.HttpException e) {
            throw new TokenException(e);
        }
        if (callback != null) {
            callback.onTokenCallback(response);
        }
        return response;
    }
}

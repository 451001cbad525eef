package tw.com.norvato.lib.token.utils.clock;

import java.util.List;
import java.util.Map;

/**
 * The reply to one request of the token server: its HTTP status, the reply's headers, its body
 * text (token) and the signature header that came with it.
 */
public final class TokenResponse {

    public int statusCode;
    public Map<String, List<String>> headers;
    public String token;
    public String signature;

    public TokenResponse(int statusCode, Map<String, List<String>> headers, String token, String signature) {
        this.statusCode = statusCode;
        this.headers = headers;
        this.token = token;
        this.signature = signature;
    }
}

package tw.com.norvato.lib.token.wallet.mdes.v2;

import tw.com.norvato.lib.token.wallet.AdditionalErrorInfo;
import tw.com.norvato.lib.token.wallet.PublicAPI;
import tw.com.norvato.lib.token.wallet.mdes.v2.cipher.oaep.BaseResponse;

/**
 * Error detail that carries the token server's error reply, so callers can read its cause.
 */
@PublicAPI
public final class ResponseWrapper extends AdditionalErrorInfo {
    private final BaseResponse response;

    ResponseWrapper(BaseResponse response) {
        this.response = response;
    }

    /** The server's reply that reported the error. */
    public BaseResponse getResponse() {
        return response;
    }

    /** The cause the server gave for the error, or null. */
    public String getErrorCause() {
        return response == null ? null : response.errorCause;
    }
}

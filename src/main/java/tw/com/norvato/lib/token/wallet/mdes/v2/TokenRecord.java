/*
 * Holds one token record that JsonBinder binds from reply JSON: label, token value, config, OTP
 * info and security-code flags. getId exposes the token value, and the two callbacks store an
 * error or result string into otpTokenInfo.
 */
package tw.com.norvato.lib.token.wallet.mdes.v2;

import tw.com.norvato.lib.token.wallet.mdes.v2.payload.SecurityCodeFlags;
import tw.com.norvato.lib.token.wallet.mdes.v2.model.token.request.payload.TokenConfig;

import tw.com.norvato.lib.token.utils.JsonBinder;
final class TokenRecord implements ResultCallback, TokenReference {

    String label;

    String token;

    TokenConfig config;

    OtpTokenInfo otpTokenInfo;

    SecurityCodeFlags meta;

    /** The record that a token server reply holds, or null when the text holds none. */
    static TokenRecord parse(String json) {
        return JsonBinder.parse(json, TokenRecord.class);
    }

    // TokenReference

    @Override
    public String getId() {
        return token;
    }

    // ResultCallback

    @Override
    public void onError(String s) {

        // otpTokenInfo must already be set before either callback runs, or this write throws
        // NullPointerException.
        otpTokenInfo.alias = s;
    }

    @Override
    public void onResult(String s) {

        otpTokenInfo.additionalData = s;
    }
}

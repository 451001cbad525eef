/*
 * Response model for one-time-password limits; parseOtpConfig hands the JSON text to
 * JsonBinder.parse for this class and returns the result unchanged.
 */
package tw.com.norvato.lib.token.wallet.mdes.v2.A0001001.A0110100.provisioning;

import tw.com.norvato.lib.token.utils.JsonBinder;
import tw.com.norvato.lib.token.utils.dom.FieldName;
import tw.com.norvato.lib.token.wallet.mdes.v2.cipher.oaep.BaseResponse;

public final class OtpConfig extends BaseResponse {
    /**
     * These three fields are boxed Integer, not int, so each can stay null.
     */
    public @FieldName(name = "maxOTPRequestsAllowed") Integer maxOTPRequestsAllowed;
    public @FieldName(name = "codeExpiration") Integer codeExpiration;
    public @FieldName(name = "maxOTPVerificationAllowed") Integer maxOTPVerificationAllowed;


    public static OtpConfig parseOtpConfig(String json) {
        return JsonBinder.parse(json,OtpConfig.class);
    }
}

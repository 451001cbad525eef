/*
 * Gson-mapped auth response carrying a token, its expiry and an OTP, filled only by
 * deserialization since it has no setters.
 */
package app.core;
import com.google.gson.annotations.SerializedName;

public class AuthToken {

    /**
     * The expiry stays the raw JSON string, and nothing here parses it.
     */
    @SerializedName("expired_at")
    private String expiredAt;

    @SerializedName("token")
    private String token;

    @SerializedName("otp")
    private String otp;

    public final String getOtp() {
        return otp;
    }

    public final String getToken() {
        return token;
    }

    public final String getExpiredAt() {
        return expiredAt;
    }
}

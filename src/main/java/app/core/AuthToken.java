package app.core;
import flexjson.JSON;

public class AuthToken {

    /**
     * Kept as an unparsed string; its format is never checked here.
     */
    @JSON(name = "expired_at")
    private String expiredAt;

    @JSON(name = "token")
    private String token;

    @JSON(name = "otp")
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

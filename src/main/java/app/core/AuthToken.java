package app.core;

public class AuthToken {

    /**
     * Kept as an unparsed string; its format is never checked here.
     */
    @JsonKey(name = "expired_at")
    private String expiredAt;

    @JsonKey(name = "token")
    private String token;

    @JsonKey(name = "otp")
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

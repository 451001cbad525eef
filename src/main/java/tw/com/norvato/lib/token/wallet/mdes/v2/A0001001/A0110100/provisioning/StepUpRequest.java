/*
 * Step-up request for a provisioned token that stamps itself with CertificateClock's current time
 * in whole seconds when it is built; the nested holders for an issuer auth code and an OTP value
 * inherit the same kind of stamp from Timestamped.
 */
package tw.com.norvato.lib.token.wallet.mdes.v2.A0001001.A0110100.provisioning;

import tw.com.norvato.lib.token.utils.clock.CertificateClock;
import tw.com.norvato.lib.token.utils.dom.FieldName;
import tw.com.norvato.lib.token.utils.dom.NotNull;
import tw.com.norvato.lib.token.wallet.mdes.v2.cipher.oaep.ProtocolHeader;

public final class StepUpRequest extends ProtocolHeader {
    public @FieldName(name = "provisionedTokenID") @NotNull String provisionedTokenID;
    public @FieldName(name = "stepUpRequestID")
   @NotNull String stepUpRequestID;
    private @FieldName(name = "date") @NotNull String requestDate;

    /**
     * Integer division drops the milliseconds, so 12999 ms is stored as the string "12", unlike
     * the long kept in Timestamped.
     */
    public StepUpRequest() {this.requestDate = String.valueOf(CertificateClock.getCalendar().getTimeInMillis()/1000L);}

    @FieldName(name = "validateMethod")
    public String validateMethod;

    @FieldName(name = "validateStepUpOptions")
    public String stepUpOptions;

    public static class IssuerAuthCodeHolder extends Timestamped {
        @FieldName(name = "issuerAuthCode")
        public String issuerAuthCode;

    }

    public static class OtpValue extends Timestamped {
        @FieldName(name = "otpValue")
        public String otpValue;

        public OtpValue(String otp) {
            otpValue = otp;
        }
    }

    static class Timestamped {
        /**
         * The initializer runs before each subclass constructor body, so every holder records the
         * second it was created.
         */
        @FieldName(name = "date")
        private long date = CertificateClock.getCalendar().getTimeInMillis() / 1000;

    }
}

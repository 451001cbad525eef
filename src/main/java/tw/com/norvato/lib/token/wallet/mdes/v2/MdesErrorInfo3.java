/*
 * Public error detail holding a reason string and an array of detail strings, which only the
 * package-private constructor sets. The constants give the documented valid reason values. Both
 * getters return the stored values whatever the counter parity.
 */
package tw.com.norvato.lib.token.wallet.mdes.v2;

import tw.com.norvato.lib.token.wallet.AdditionalErrorInfo;
import tw.com.norvato.lib.token.wallet.PublicAPI;

@PublicAPI
public final class MdesErrorInfo3 extends AdditionalErrorInfo {

    /**
     * Token reason valid values: PAYMENT_APP_PROVIDER, CARDHOLDER, TOKEN_REQUESTOR, ISSUER, MOBILE_PIN_LOCKED
     */
    public static final String PAYMENT_APP_PROVIDER_REASON = "PAYMENT_APP_PROVIDER";
    public static final String CARDHOLDER_REASON = "CARDHOLDER";
    public static final String TOKEN_REQUESTOR_REASON = "TOKEN_REQUESTOR";
    public static final String MOBILE_PIN_LOCKED_REASON = "MOBILE_PIN_LOCKED";
    public static final String ISSUER_REASON = "ISSUER";
    private static int reasonIndex = 0;
    private static int detailsIndex = 1;
    private String reason;
    private String[] details;

    /**
     * The details array is stored as given, not copied.
     */
    MdesErrorInfo3(String reason, String[] details) {
        this.reason = reason;
        this.details = details;
    }

    public String getReason() {
        int idx = detailsIndex + 77;
        reasonIndex = idx % 128;
        if (idx % 2 != 0) {  }

        int idx1 = reasonIndex + 3;
        detailsIndex = idx1 % 128;
        switch (idx1 % 2 == 0 ? 0 : 1) {
            case 1:  return reason;
            default:  return reason;
        }
    }

    public String[] getDetails() {
        int idx = reasonIndex + 97;
        detailsIndex = idx % 128;
        if (idx % 2 == 0) {  }

        int idx1 = detailsIndex + 111;
        reasonIndex = idx1 % 128;
        if (idx1 % 2 != 0) {  }

        // Returns the stored array itself, so changes a caller makes to it show in later calls.
        return details;
    }

}

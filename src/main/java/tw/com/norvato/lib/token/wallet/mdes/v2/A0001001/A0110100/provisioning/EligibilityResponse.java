/*
 * Response model that adds an eligibility receipt ID and a terms-and-conditions ID and text to
 * BaseResponse; instances come from passing JSON text to JsonBinder.parse.
 */
package tw.com.norvato.lib.token.wallet.mdes.v2.A0001001.A0110100.provisioning;

import tw.com.norvato.lib.token.utils.JsonBinder;
import tw.com.norvato.lib.token.utils.dom.FieldName;
import tw.com.norvato.lib.token.wallet.mdes.v2.cipher.oaep.BaseResponse;

public final class EligibilityResponse extends BaseResponse {

    public @FieldName(name = "eligibilityReceiptID") String eligibilityReceiptID;
    public @FieldName(name = "termsAndConditionsID") String termsAndConditionsID;
    public @FieldName(name = "termsAndConditions") String termsAndConditions;

    /**
     * The class is final, so protected only opens this constructor to the package; elsewhere
     * instances come from parseEligibilityResponse.
     */
    protected EligibilityResponse() {
    }


    /**
     * Returns whatever JsonBinder.parse yields, with no further checks.
     */
    public static EligibilityResponse parseEligibilityResponse(String json) {
        final EligibilityResponse eligibilityResponse = JsonBinder.parse(json,EligibilityResponse.class);
        return eligibilityResponse;
    }
}

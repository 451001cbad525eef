/*
 * Response model built from JSON through fromJson, holding the issuer certificate, session key,
 * encrypted credential and the payment app instance and provider ids.
 */
package tw.com.norvato.lib.token.wallet.mdes.v2.provisioning.payment.model;

import tw.com.norvato.lib.token.utils.JsonBinder;
import tw.com.norvato.lib.token.utils.dom.FieldName;
import tw.com.norvato.lib.token.wallet.mdes.v2.annotations.Sensitive;
import tw.com.norvato.lib.token.wallet.mdes.v2.cipher.oaep.BaseResponse;

public final class ProvisionInfo extends BaseResponse {
    /**
     * None of these fields carries NotNull, so each may be absent, unlike the request models.
     */
    @Sensitive
    @FieldName(name = "issuerCertificate")
    public String issuerCertificate;
    @Sensitive
    @FieldName(name = "sessionKey")
    public String sessionKey;
    @Sensitive
    @FieldName(name = "encryptedCredential")
    public String encryptedCredential;
    @Sensitive
    @FieldName(name = "paymentAppInstanceId")
    public String paymentAppInstanceId;
    @Sensitive
    @FieldName(name = "paymentAppProviderId")
    public String paymentAppProviderId;

    /**
     * With the class final, only code in this package can call this constructor, so other callers
     * obtain instances through fromJson.
     */
    protected ProvisionInfo() { }

    /**
     * Delegates to JsonBinder.parse with this class as the target type.
     */
    public static ProvisionInfo fromJson(String json) {
        return JsonBinder.parse(json, ProvisionInfo.class);
    }
}

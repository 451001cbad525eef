/*
 * Same shape as ServiceCatalog, but each wallet_services entry is a TokenServiceInfo carrying
 * provisionedTokenID, panEnrollmentId and presentation types.
 */
package tw.com.norvato.lib.token.wallet.mdes.v2.provisioning.service;

import java.util.List;

import tw.com.norvato.lib.token.utils.JsonBinder;
import tw.com.norvato.lib.token.utils.dom.FieldName;

/**
 * wallet services
 */
public final class ServiceResponse {

    @FieldName(name = "wallet_services")
    public List<TokenServiceInfo> walletServices;

    public static ServiceResponse fromJson(String json) {

        return JsonBinder.parse(json, ServiceResponse.class);

    }

    @Override
    public String toString() {

        return JsonBinder.toJson(this).toString();

    }

}

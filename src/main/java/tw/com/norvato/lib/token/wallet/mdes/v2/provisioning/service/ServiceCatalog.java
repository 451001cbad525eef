/*
 * Wraps the wallet_services list of TokenReference entries, where fromJson reads it and toString
 * writes it back out as JSON through JsonBinder.
 */
package tw.com.norvato.lib.token.wallet.mdes.v2.provisioning.service;

import java.util.List;

import tw.com.norvato.lib.token.utils.JsonBinder;
import tw.com.norvato.lib.token.utils.dom.FieldName;

/**
 * wallet services
 */
public final class ServiceCatalog {

    /**
     * Shares this key with ServiceResponse, which binds it to TokenServiceInfo entries instead.
     */
    @FieldName(name = "wallet_services")
    public List<TokenReference> walletServices;

    public static ServiceCatalog fromJson(String json) {

        return JsonBinder.parse(json, ServiceCatalog.class);

    }

    @Override
    public String toString() {

        return JsonBinder.toJson(this).toString();

    }

}

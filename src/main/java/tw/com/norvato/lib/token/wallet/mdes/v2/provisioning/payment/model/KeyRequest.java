/*
 * Declares no fields of its own, so every value that fromJson binds lands in the inherited
 * BaseResponse fields.
 */
package tw.com.norvato.lib.token.wallet.mdes.v2.provisioning.payment.model;

import tw.com.norvato.lib.token.utils.JsonBinder;
import tw.com.norvato.lib.token.wallet.mdes.v2.cipher.oaep.BaseResponse;

/**
 * Key Request
 */
public final class KeyRequest extends BaseResponse {

    protected KeyRequest() {

    }

    /**
     * The constructor is protected on a final class, so outside the package this is the way to get
     * an instance.
     */
    public static KeyRequest fromJson(String json) {

        return JsonBinder.parse(json, KeyRequest.class);

    }
    

}

/*
 * Maps a JSON message onto the inherited BaseResponse fields plus one encrypted
 * device-personalization string, encDevicePerso, and fromJson is the entry point that builds it.
 */
package tw.com.norvato.lib.token.wallet.mdes.v2.provisioning.payment.model;

import tw.com.norvato.lib.token.utils.JsonBinder;
import tw.com.norvato.lib.token.utils.dom.FieldName;
import tw.com.norvato.lib.token.wallet.mdes.v2.cipher.oaep.BaseResponse;

/**
 * Device Perso
 */
public final class DevicePersoRequest extends BaseResponse {

    @FieldName(name = "encDevicePerso")
    public String encDevicePerso; //加密後的資料

    /**
     * The constructor is protected on a final class, so code outside this package obtains
     * instances through fromJson.
     */
    protected DevicePersoRequest() {

    }

    public static DevicePersoRequest fromJson(String json) {

        return JsonBinder.parse(json, DevicePersoRequest.class);

    }
}

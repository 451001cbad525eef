/*
 * Gathers the data sent when provisioning a card: device info and fingerprint, the registration
 * wrapper, user id, phone number, client public key and two authentication fields. It has no
 * parser, so callers fill the public fields, and toString renders the whole object as JSON through
 * JsonBinder.
 */
package tw.com.norvato.lib.token.wallet.mdes.v2.provisioning.payment.model;

import tw.com.norvato.lib.token.utils.JsonBinder;
import tw.com.norvato.lib.token.utils.dom.FieldName;
import tw.com.norvato.lib.token.utils.dom.NotNull;
import tw.com.norvato.lib.token.wallet.mdes.v2.annotations.Sensitive;
import tw.com.norvato.lib.token.wallet.utils.oshelper.android.DeviceFingerprint;

/**
 * 卡片佈署資訊
 *
 */
public final class ProvisionRequest {

    @FieldName(name = "deviceInfo")
    @NotNull
    public DeviceFingerprint deviceInfo;

    @FieldName(name = "deviceFingerprint")
    @NotNull
    @Sensitive
    public String deviceFingerprint;

    @FieldName(name = "rnsInfo")
    @NotNull
    public GcmRegistration rnsInfo;

    @FieldName(name = "userId")
    @NotNull
    public String userId; //使用者帳號

    @FieldName(name = "msisdn")
    @NotNull
    public String msisdn; //行動電話號碼

    @FieldName(name = "clientPublicKey")
    @NotNull
    @Sensitive
    public String clientPublicKey;

    /**
     * These two keys use capitalized, underscore-separated names unlike the camelCase keys above,
     * so the JSON names must be kept exactly as written.
     */
    @FieldName(name = "Auth_Type")
    @NotNull
    public String authType;

    @FieldName(name = "Authenticate_Parameters")
    @NotNull
    public String authenticateParameters;


    /**
     * Returns JsonBinder.toJson(this).toString(), so string concatenation or logging of this
     * object yields its JSON form.
     */
    @Override
    public String toString() {

        return JsonBinder.toJson(this).toString();

    }



}

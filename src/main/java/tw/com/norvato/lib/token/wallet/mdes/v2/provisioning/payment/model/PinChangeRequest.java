/*
 * Request body for changing the mobile PIN: alongside the ProtocolHeader fields it carries three
 * required, Sensitive-marked strings, namely rgk, the new PIN and a public key fingerprint.
 */
package tw.com.norvato.lib.token.wallet.mdes.v2.provisioning.payment.model;

import tw.com.norvato.lib.token.utils.dom.FieldName;
import tw.com.norvato.lib.token.utils.dom.NotNull;
import tw.com.norvato.lib.token.wallet.mdes.v2.annotations.Sensitive;
import tw.com.norvato.lib.token.wallet.mdes.v2.cipher.oaep.ProtocolHeader;

public final class PinChangeRequest extends ProtocolHeader {
    @NotNull
    @Sensitive
    @FieldName(name = "rgk")
    public String rgk;
    @NotNull
    @Sensitive
    @FieldName(name = "newMobilePin")
    public String newMobilePin;
    @NotNull
    @Sensitive
    @FieldName(name = "publicKeyFingerprint")
    public String publicKeyFingerprint;
}

/*
 * Adds one required registration id to the ProtocolHeader fields, and ProvisionRequest carries it
 * as rnsInfo under the key walletGCMRegisterId.
 */
package tw.com.norvato.lib.token.wallet.mdes.v2.provisioning.payment.model;

import tw.com.norvato.lib.token.utils.dom.FieldName;
import tw.com.norvato.lib.token.utils.dom.NotNull;
import tw.com.norvato.lib.token.wallet.mdes.v2.cipher.oaep.ProtocolHeader;

public final class GcmRegistration extends ProtocolHeader {
    @NotNull
    @FieldName(name = "walletGCMRegisterId")
    public String walletGCMRegisterId;
}

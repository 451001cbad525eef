/*
 * Request body that adds two required, Sensitive-marked strings to the ProtocolHeader fields: an
 * encrypted temporary request and an encrypted credential.
 */
package tw.com.norvato.lib.token.wallet.mdes.v2.provisioning.payment.model;

import tw.com.norvato.lib.token.utils.dom.FieldName;
import tw.com.norvato.lib.token.utils.dom.NotNull;
import tw.com.norvato.lib.token.wallet.mdes.v2.annotations.Sensitive;
import tw.com.norvato.lib.token.wallet.mdes.v2.cipher.oaep.ProtocolHeader;

public final class TempProvisionRequest extends ProtocolHeader {
    @NotNull
    @Sensitive
    @FieldName(name = "encryptedTempRequest")
    public String encryptedTempRequest;
    /**
     * Same serialized name and annotations as the single field of EncryptedCredentialHolder.
     */
    @NotNull
    @Sensitive
    @FieldName(name = "encryptedCredential")
    public String encryptedCredential;
}

/*
 * Request body pairing the ProtocolHeader fields with one required encrypted credential string,
 * which is marked Sensitive; the class is final and has no behaviour.
 */
package tw.com.norvato.lib.token.wallet.mdes.v2.provisioning.payment.model;

import tw.com.norvato.lib.token.utils.dom.FieldName;
import tw.com.norvato.lib.token.utils.dom.NotNull;
import tw.com.norvato.lib.token.wallet.mdes.v2.annotations.Sensitive;
import tw.com.norvato.lib.token.wallet.mdes.v2.cipher.oaep.ProtocolHeader;

public final class EncryptedCredentialHolder extends ProtocolHeader {
    @NotNull
    @Sensitive
    @FieldName(name = "encryptedCredential")
    public String encryptedCredential;
}

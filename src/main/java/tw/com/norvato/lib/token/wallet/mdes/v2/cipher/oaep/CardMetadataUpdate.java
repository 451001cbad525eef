/*
 * Binds a JSON message carrying a provisioned token ID, a payment app instance ID and a card
 * metadata update response string; the private constructor leaves fromJson as the only way to
 * obtain one.
 */
package tw.com.norvato.lib.token.wallet.mdes.v2.cipher.oaep;

import tw.com.norvato.lib.token.utils.JsonBinder;
import tw.com.norvato.lib.token.utils.dom.FieldName;
import tw.com.norvato.lib.token.utils.dom.NotNull;

public final class CardMetadataUpdate {
    @FieldName(name = "vProvisionedTokenID")
    @NotNull
    public String provisionedTokenId;

    @FieldName(name = "paymentAppInstanceId")
    @NotNull
    public String paymentAppInstanceId;

    @FieldName(name = "cardMetadataUpdateResponse")
    @NotNull
    public String cardMetadataUpdateResponse;

    private CardMetadataUpdate() {
    }

    public static CardMetadataUpdate fromJson(String string) {
        return JsonBinder.parse(string, CardMetadataUpdate.class);
    }
}

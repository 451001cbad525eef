/*
 * Request body for submitting card details: a ProtocolHeader subclass carrying the device name,
 * the consumer's language and a nested CardInfo payload, all three marked @NotNull with explicit
 * field names.
 */
package tw.com.norvato.lib.token.wallet.mdes.v2.A0001001.A0110100.provisioning;

import tw.com.norvato.lib.token.utils.dom.FieldName;
import tw.com.norvato.lib.token.utils.dom.NotNull;
import tw.com.norvato.lib.token.wallet.mdes.v2.cipher.oaep.ProtocolHeader;
import tw.com.norvato.lib.token.wallet.mdes.v2.payload.CardInfo;

public final class CardInfoRequest extends ProtocolHeader {
    @FieldName(name = "deviceName")
    @NotNull
    public String deviceName;

    @FieldName(name = "consumerLanguage")
    @NotNull
    public String consumerLanguage;

    @FieldName(name = "cardInfoData")
    @NotNull
    public CardInfo cardInfoData;
}

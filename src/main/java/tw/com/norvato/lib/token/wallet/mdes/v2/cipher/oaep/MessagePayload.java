/*
 * Carries a message for a payment app instance as a type string and a payload string; fromJson
 * binds it from JSON through JsonBinder, and toString serialises it back through the same
 * annotated fields.
 */
package tw.com.norvato.lib.token.wallet.mdes.v2.cipher.oaep;

import tw.com.norvato.lib.token.utils.JsonBinder;
import tw.com.norvato.lib.token.utils.dom.FieldName;
import tw.com.norvato.lib.token.utils.dom.NotNull;

public final class MessagePayload {
    @FieldName(name = "paymentAppInstanceId")
    @NotNull
    public String paymentAppInstanceId;

    @FieldName(name = "messageType")
    @NotNull
    public String messageType;

    @FieldName(name = "payload")
    @NotNull
    public String payload;

    private MessagePayload() {
    }

    public static MessagePayload fromJson(String string) {
        return JsonBinder.parse(string, MessagePayload.class);
    }

    @Override
    public String toString() {
        return JsonBinder.toJson(this).toString();
    }
}

/*
 * Reads a single sender id from JSON, and the private constructor leaves fromJson as the way to
 * get an instance.
 */
package tw.com.norvato.lib.token.wallet.mdes.v2.provisioning.payment.model;

import tw.com.norvato.lib.token.utils.JsonBinder;
import tw.com.norvato.lib.token.utils.dom.FieldName;
import tw.com.norvato.lib.token.utils.dom.NotNull;

/**
 * Sender ID 資訊
 *
 */
public final class SenderIdInfo {

    /**
     * The JSON key is all lowercase senderid while the Java field is senderId.
     */
    @FieldName(name = "senderid")
    @NotNull
    public String senderId;

    private SenderIdInfo() {

    }

    public static SenderIdInfo fromJson(String json) {

        return JsonBinder.parse(json, SenderIdInfo.class);

    }

}

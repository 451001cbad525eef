/*
 * Binds a JSON status event for a payment app instance, with the event details parsed into the
 * nested StatusEventInfo.
 */
package tw.com.norvato.lib.token.wallet.mdes.v2.cipher.oaep;

import tw.com.norvato.lib.token.utils.JsonBinder;
import tw.com.norvato.lib.token.utils.dom.FieldName;
import tw.com.norvato.lib.token.utils.dom.NotNull;

public final class TokenStatusEvent {
    @FieldName(name = "tokenStatusEventInfo")
    @NotNull
    public StatusEventInfo tokenStatusEventInfo;

    @FieldName(name = "paymentAppInstanceId")
    @NotNull
    public String paymentAppInstanceId;

    private TokenStatusEvent() {
    }

    public static TokenStatusEvent fromJson(String string) {
        return JsonBinder.parse(string, TokenStatusEvent.class);
    }

    /**
     * Holds the token ID, API name and date strings under the keys vProvisionedTokenID, api and
     * date; only the token ID is public.
     */
    public static final class StatusEventInfo {
        @FieldName(name = "vProvisionedTokenID")
        public String provisionedTokenId;

        @FieldName(name = "api")
        private String apiName;

        @FieldName(name = "date")
        private String date;
    }
}

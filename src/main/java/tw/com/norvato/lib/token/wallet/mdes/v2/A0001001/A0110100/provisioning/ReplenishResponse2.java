/*
 * Response model with a single replenish payload string; parseReplenishResponse hands the JSON
 * text to JsonBinder.parse for this class and returns the result without checks.
 */
package tw.com.norvato.lib.token.wallet.mdes.v2.A0001001.A0110100.provisioning;

import tw.com.norvato.lib.token.utils.JsonBinder;
import tw.com.norvato.lib.token.utils.dom.FieldName;
import tw.com.norvato.lib.token.wallet.mdes.v2.cipher.oaep.BaseResponse;

public final class ReplenishResponse2 extends BaseResponse {
    public @FieldName(name="replenishResponse") String replenishResponse;

    public static ReplenishResponse2 parseReplenishResponse(String json) {
        ReplenishResponse2 replenishResponse2 = JsonBinder.parse(json,ReplenishResponse2.class);
        return replenishResponse2;
    }
}

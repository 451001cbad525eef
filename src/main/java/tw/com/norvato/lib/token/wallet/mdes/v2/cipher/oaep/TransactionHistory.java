/*
 * Binds a JSON transaction history reply for a provisioned token and a payment app instance; the
 * history itself stays an unparsed string, and none of the three fields is marked @NotNull.
 */
package tw.com.norvato.lib.token.wallet.mdes.v2.cipher.oaep;

import tw.com.norvato.lib.token.utils.JsonBinder;
import tw.com.norvato.lib.token.utils.dom.FieldName;

public final class TransactionHistory {
    @FieldName(name = "vProvisionedTokenID")
    public String provisionedTokenId;

    @FieldName(name = "paymentAppInstanceId")
    public String paymentAppInstanceId;

    @FieldName(name = "retrieveTransactionHistoryResponse")
    public String transactionHistoryResponse;

    private TransactionHistory() {
    }

    public static TransactionHistory fromJson(String string) {
        return JsonBinder.parse(string, TransactionHistory.class);
    }
}

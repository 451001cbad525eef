/*
 * Extends BaseResponse with an array of Transaction objects; its fromJson hides
 * BaseResponse.fromJson and parses into this subclass, and it inherits toString.
 */
package tw.com.norvato.lib.token.wallet.mdes.v2.cipher.oaep;

import tw.com.norvato.lib.token.utils.JsonBinder;
import tw.com.norvato.lib.token.utils.dom.FieldName;
import tw.com.norvato.lib.token.wallet.mdes.v2.payload.Transaction;

public final class TransactionList extends BaseResponse {
    @FieldName(name = "transactions")
    public Transaction[] transactions;

    public static TransactionList fromJson(String string) {
        TransactionList transactionList = JsonBinder.parse(string, TransactionList.class);
        return transactionList;
    }
}

/*
 * TransactionList holds a @NotNull array of Transaction objects and is created through fromJson,
 * which passes the JSON string and this class to JsonBinder.parse.
 */
package tw.com.norvato.lib.token.wallet.mdes.v2.payload;

import tw.com.norvato.lib.token.utils.JsonBinder;
import tw.com.norvato.lib.token.utils.dom.FieldName;
import tw.com.norvato.lib.token.utils.dom.NotNull;

public final class TransactionList
{
  @FieldName(name = "transactions")
  @NotNull
  public Transaction[] transactions;

  private TransactionList(){}

  public static TransactionList fromJson(String json)
  {
    return JsonBinder.parse(json, TransactionList.class);
  }
}

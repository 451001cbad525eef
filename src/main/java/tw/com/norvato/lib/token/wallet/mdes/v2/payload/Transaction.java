package tw.com.norvato.lib.token.wallet.mdes.v2.payload;

import tw.com.norvato.lib.token.utils.dom.FieldName;

/**
 * One transaction of a token as the token server lists it.
 */
public final class Transaction {

    /** Authorization status, the name of a {@code CardEntry.Kind}. */
    @FieldName(name = "authorizationStatus")
    public String status;

    /** Transaction type, the name of a {@code CardEntry.Category}. */
    @FieldName(name = "transactionType")
    public String state;

    /** ISO 4217 currency code. */
    @FieldName(name = "currencyCode")
    public String currency;

    @FieldName(name = "transactionTimestamp")
    public String date;

    @FieldName(name = "amount")
    public String amount;

    @FieldName(name = "transactionIdentifier")
    public String referenceId;

    @FieldName(name = "merchantName")
    public String label;

    @FieldName(name = "merchantType")
    public String description;

    @FieldName(name = "tokenUniqueReference")
    public String cardNumber;
}

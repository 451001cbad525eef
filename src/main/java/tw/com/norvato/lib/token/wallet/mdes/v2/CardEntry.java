package tw.com.norvato.lib.token.wallet.mdes.v2;

import java.util.Currency;

import tw.com.norvato.lib.token.wallet.PublicAPI;

/**
 * One transaction made with a token: a record of the server's list, one the payment SDK logged
 * on the device, or one of a Visa token. A getter that a kind of record has no value for returns
 * null.
 */
@PublicAPI
public interface CardEntry {

    /** Where a record comes from, or its authorization status. */
    enum Kind {
        LOCAL,
        AUTHORIZED,
        DECLINED,
        CLEARED,
        REVERSED,
        FIRST,
        SECOND,
        THIRD,
        FOURTH
    }

    /** The transaction type of a server record. */
    enum Category {
        PURCHASE,
        REFUND,
        PAYMENT,
        ATM_WITHDRAWAL,
        CASH_DISBURSEMENT,
        ATM_DEPOSIT,
        ATM_TRANSFER
    }

    /** The outcome of a transaction logged on the device. */
    enum State {
        APPROVED,
        DECLINED,
        CANCELLED,
        REFUNDED,
        OTHER
    }

    /** The type of a Visa transaction. */
    enum Type {
        DEFAULT
    }

    /** The transaction type code of a Visa transaction. */
    enum Status {
        ZERO,
        ONE
    }

    Currency getCurrency();

    double getAmount();

    /** Milliseconds since the epoch, 0 when unknown. */
    long getTimestamp();

    String getLabel();

    Kind getKind();

    default Category getCategory() {
        return null;
    }

    default State getState() {
        return null;
    }

    default String getReferenceId() {
        return null;
    }

    default String getDescription() {
        return null;
    }

    default String getCardNumber() {
        return null;
    }

    default Type getType() {
        return null;
    }

    default Status getStatus() {
        return null;
    }

    default String getReference() {
        return null;
    }

    default String getMerchantName() {
        return null;
    }

    default String getTokenRef() {
        return null;
    }
}

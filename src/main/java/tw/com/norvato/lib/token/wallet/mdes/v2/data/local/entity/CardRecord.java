package tw.com.norvato.lib.token.wallet.mdes.v2.data.local.entity;

/** The stored record of a token card: whether the card was verified, and whether it is selected. */
public class CardRecord {

    /** Whether the card still waits for its verification. */
    public enum Status {
        PENDING,
        VERIFIED
    }

    public Status status = Status.PENDING;
    public boolean selected;
}

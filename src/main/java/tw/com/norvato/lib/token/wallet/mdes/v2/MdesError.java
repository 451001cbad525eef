package tw.com.norvato.lib.token.wallet.mdes.v2;

import tw.com.norvato.lib.token.wallet.AdditionalErrorInfo;
import tw.com.norvato.lib.token.wallet.PublicAPI;

/**
 * Why a token operation of the MDES module failed.
 */
@PublicAPI
public final class MdesError extends AdditionalErrorInfo {

    /** The reasons a token operation fails. */
    public enum Reason {
        /** The card is not the one selected for payment. */
        NOT_SELECTED
    }

    private final Reason reason;

    MdesError(Reason reason) {
        this.reason = reason;
    }

    public Reason getReason() {
        return reason;
    }
}

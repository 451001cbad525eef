package tw.com.norvato.lib.wallet;

import app.core.ErrorEvent;
import app.core.WalletResult;

/**
 * Base unchecked exception that keeps the ErrorEvent behind a wallet failure and hands it back as
 * a WalletResult.
 */
public class WalletException extends RuntimeException {

    private final ErrorEvent error;

    WalletException(final ErrorEvent error) {
        // Concatenating with an empty string turns a null message into the text "null".
        super("" + error.getMessage());

        this.error = error;
    }

    public WalletResult getError() {
        return error;
    }

}

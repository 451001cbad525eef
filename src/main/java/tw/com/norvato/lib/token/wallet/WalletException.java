/*
 * Unchecked wallet exception that carries a WalletResult and uses that result's message as its own
 * message.
 */
package tw.com.norvato.lib.token.wallet;

@PublicAPI
public class WalletException extends RuntimeException {

    private final WalletResult result;

    WalletException(WalletResult result) {
        // String concatenation makes a null message appear as the text null.
        super("" + result.getMessage());
        this.result = result;
    }

    public Result getResult() {
        return result;
    }

}

/*
 * Checked exception whose only content is the message text the caller supplies.
 */
package tw.com.norvato.lib.wallet.presenter;

/**
 * 腳本錯誤
 */
public final class ScriptErrorException extends Exception {

    public ScriptErrorException(final String message) {
        super(message);
    }

}

/*
 * Checked exception for script failures; it carries only a detail message and is marked as public
 * API.
 */
package tw.com.norvato.lib.token.wallet.presenter;

import tw.com.norvato.lib.token.wallet.PublicAPI;

@PublicAPI
public final class ScriptErrorException extends Exception {
    public ScriptErrorException(String detailMessage) {
        super(detailMessage);
    }
}

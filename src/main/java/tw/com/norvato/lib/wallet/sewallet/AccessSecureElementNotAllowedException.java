/*
 * IOException subtype that carries only a message, so any catch of IOException also receives it.
 */
package tw.com.norvato.lib.wallet.sewallet;

import java.io.IOException;

/**
 * 存取安全元件不允許
 */
public final class AccessSecureElementNotAllowedException extends IOException {

    public AccessSecureElementNotAllowedException(final String message) {
        super(message);
    }

}

/*
 * Base type for validators that report validity through a single no-argument check.
 */
package tw.com.norvato.lib.token.wallet.presenter;

public abstract class FieldValidator {
    public abstract boolean isValid();
}

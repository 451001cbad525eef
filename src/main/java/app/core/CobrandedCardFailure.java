/*
 * Serves only as a namespace for the Reason enum; its private constructor prevents instances.
 */
package app.core;

/** Why adding a co-branded card failed. */
public final class CobrandedCardFailure {

    public enum Reason {
        COBRANDED_CARD_FAIL_NO_OTA_MORE_TRY, COBRANDED_CARD_FAIL_TERMINATE_SE, COBRANDED_CARD_FAIL_BINDING,
        COBRANDED_CARD_FAIL_BINDING_REQUEST_MISSING
    }

    private CobrandedCardFailure() {
    }
}

/*
 * A concrete LocalizedText that adds no fields or behavior of its own.
 */
package tw.com.norvato.lib.token.wallet.mdes.v2.provisioning.response.model;

public final class DefaultLocalizedText extends LocalizedText {
}

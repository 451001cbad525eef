/*
 * Adds nothing to LocalizedText; text, lang, lookup and check are all inherited.
 */
package tw.com.norvato.lib.token.wallet.mdes.v2.localized;

public final class LongText extends LocalizedText {

}

/*
 * Public final class with no members, state or behavior.
 */
package tw.com.norvato.lib.token.wallet;

public final class WalletHelper {
}

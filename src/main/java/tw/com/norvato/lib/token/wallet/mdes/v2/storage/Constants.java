/*
 * Final package-private class with no members.
 */
package tw.com.norvato.lib.token.wallet.mdes.v2.storage;

final class Constants {
}

/*
 * Final class with no members, so it holds no state.
 */
package tw.com.norvato.lib.token;

public final class TokenHolder {
}
